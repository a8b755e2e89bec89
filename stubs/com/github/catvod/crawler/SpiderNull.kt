// Stand-in for the TVBox spider API com.github.catvod.crawler.SpiderNull (no public artifact): the
// spider that answers nothing.
package com.github.catvod.crawler

class SpiderNull : Spider()
