// Stand-in for the QuickJS spider com.fongmi.quickjs.crawler.Spider (no public artifact): no JS engine
// here, so a .js site answers like the base spider ("").
package com.fongmi.quickjs.crawler

class Spider(key: String, api: String, loader: Any?) : com.github.catvod.crawler.Spider()
