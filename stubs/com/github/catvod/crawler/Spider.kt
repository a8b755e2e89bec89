// Stand-in for the TVBox spider API com.github.catvod.crawler.Spider (no public artifact). Real spiders
// subclass it inside downloaded jars loaded at run time (com.github.catvod.spider.<Name>), so the
// names and signatures must stay as they are.
package com.github.catvod.crawler

import android.content.Context

open class Spider {
    @Throws(Exception::class)
    open fun init(context: Context, extend: String?) {
    }

    @Throws(Exception::class)
    open fun homeContent(filter: Boolean): String = ""

    @Throws(Exception::class)
    open fun categoryContent(tid: String, pg: String, filter: Boolean, extend: HashMap<String, String>): String = ""

    @Throws(Exception::class)
    open fun detailContent(ids: List<String?>): String = ""

    @Throws(Exception::class)
    open fun searchContent(key: String, quick: Boolean): String = ""

    @Throws(Exception::class)
    open fun playerContent(flag: String, id: String, vipFlags: List<String>): String = ""
}
