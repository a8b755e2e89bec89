/*
 * Checks importing web sources from a URL, where only a JSON array in the app's own format
 * succeeds. Also checks checkSuperSource, which sends one search to the source and reports whether
 * it was answered.
 */
package app.source

import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.okhttp.NetTestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testutil.AppTestRunner

/** The web-source calls the source screens make: import from a URL and the one-argument check. */
@RunWith(AppTestRunner::class)
class WebSourceChecksTest : NetTestServer() {

    @Test
    fun importReadsTheAppsOwnFormatAndFailsOnOtherText() = runBlocking {
        local("/web.json", json("""[{"key":"w","name":"网页","baseUrl":"http://w","searchUrl":"/s?wd={wd}","detailPlayLineNameRule":"//h3"}]"""))
        val sources = SourceRepository.fetchSuperSourceFromUrl("$base/web.json").getOrThrow()
        assertEquals("网页", sources.single().name)
        assertEquals("//h3", sources.single().detailPlayLineNameRule)

        // A JSON object instead of an array gives a failed Result rather than an exception.
        local("/bad.json", json("""{"oops":1}"""))
        assertTrue(SourceRepository.fetchSuperSourceFromUrl("$base/bad.json").isFailure)
    }

    @Test
    fun checkSearchesTheTestKeyword() = runBlocking {
        local("/s", text("<html></html>", "text/html"))
        val web = DbSuperVideoSource().apply { baseUrl = base; searchUrl = "/s?wd={wd}"; userAgentType = 1 }
        assertTrue(SourceRepository.checkSuperSource(web))
        // The {wd} placeholder is filled with the URL-encoded test keyword.
        assertEquals("/s?wd=%E6%88%91%E7%9A%84", server.takeRequest().path)
        // Nothing answers /gone on the local server, so the check reports false.
        assertFalse(SourceRepository.checkSuperSource(DbSuperVideoSource().apply { baseUrl = base; searchUrl = "/gone?wd={wd}"; userAgentType = 1 }))
    }
}
