/*
 * Checks how PlayParser picks a parse source. Each saved source's api is a local server path under
 * its key, and the server answers only chosen pages. A known blocked address counts as no answer.
 * Keys in the list of earlier failures are skipped without a request, and the search stops at the
 * first usable address.
 */
package app.elmevel

import app.database.DbRepository
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.okhttp.NetTestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testutil.AppTestRunner

/** Job 14: choosing a parse source for a page URL (PlayParser is the detail screen's parse.ParseManager). */
@RunWith(AppTestRunner::class)
class PlayParserTest : NetTestServer() {

    private fun source(key: String, sort: Int) = DbParseSource().apply {
        this.key = key; name = key; api = "$base/$key/?url="; this.sort = sort
    }.also { DbRepository.saveParseSource(it) }

    @Test
    fun allSourcesAreTriedInOrderUntilOneGivesAnAddress() = runBlocking {
        source("a", 4); source("b", 3); source("c", 2); source("d", 1)
        local("/b/?url=http://site/p.html", json("""{"code":200,"url":"http://real/blocked.m3u8"}"""))
        DbRepository.addErrorPlayUrl("http://real/blocked.m3u8")
        local("/c/?url=http://site/p.html", json("""{"code":200,"url":"http://real/p.m3u8"}"""))

        // "a" already failed for this title: skipped; "b" answers a blocked address; "c" wins; "d" is never asked
        val result = PlayParser.parseAllSources("http://site/p.html", mutableListOf("a"))

        // Per source a to d: 2 for the skipped a and the blocked b, 1 for c, which gave the
        // address, and 0 for d, never asked.
        assertEquals(listOf(2, 2, 1, 0), result.map { it.parseResult })
        assertEquals(listOf(false, false, true, false), result.map { it.sel })
        assertEquals("http://real/p.m3u8", result[2].parseResultUrl)
        assertEquals(listOf("/b/?url=http://site/p.html", "/c/?url=http://site/p.html"),
            List(server.requestCount) { server.takeRequest().path })
    }

    @Test
    fun oneChosenSourceGivesItsAddressOrEmpty() = runBlocking {
        source("jx", 1)
        local("/jx/?url=http://site/p.html", json("""{"code":200,"url":"http://real/p.m3u8"}"""))

        assertEquals("http://real/p.m3u8", PlayParser.parseSource("jx", "http://site/p.html"))
        // An unknown key and a page the server does not answer both give an empty string.
        assertEquals("", PlayParser.parseSource("none", "http://site/p.html"))
        assertEquals("", PlayParser.parseSource("jx", "http://site/other.html"))
    }
}
