/*
 * Exercises DoubanApi's title suggestions, short-comment parsing and movie lists against canned
 * replies that the NetTestServer base serves from its routes map, keyed by host, path and query.
 * Each test fills routes first, calls the API inside runBlocking, then compares the parsed fields
 * with the values written in the JSON or HTML.
 */
package douban.fetch

import com.lanritor.video.okhttp.NetTestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Home job 4: the Douban calls other areas use, and the hot lists of job 5, on replies served locally. */
@RunWith(testutil.AppTestRunner::class)
class DoubanApiTest : NetTestServer() {

    /**
     * The first title is a prefix of the second, so an exact-title match and a first-entry
     * fallback give different ids.
     */
    private val suggest = """[{"id":"11","title":"长安","year":"2020"},{"id":"22","title":"长安十二时辰","year":"2019"}]"""

    @Test
    fun findDoubanIdTakesTheExactTitleElseTheFirst() = runBlocking {
        routes["movie.douban.com/j/subject_suggest?q=长安十二时辰"] = json(suggest)
        routes["movie.douban.com/j/subject_suggest?q=长"] = json(suggest)
        routes["movie.douban.com/j/subject_suggest?q=无"] = json("[]")

        // The title 长安十二时辰 matches entry 22 exactly, even though 11 comes first in the reply.
        assertEquals("22", DoubanApi.findDoubanId("长安十二时辰", "2019"))
        // No suggestion is titled 长, so the id of the first entry, 11, is taken.
        assertEquals("11", DoubanApi.findDoubanId("长", ""))
        // An empty suggestion array gives the empty string rather than null or an exception.
        assertEquals("", DoubanApi.findDoubanId("无", ""))
        // searchSuggestions keeps the reply's order; the !! fails the test if it returns null.
        assertEquals(listOf("长安", "长安十二时辰"), DoubanApi.searchSuggestions("长")!!.map { it.title })
    }

    @Test
    fun commentsAreReadFromThePage() = runBlocking {
        // One comment-item block that carries every field the parser reads: the avatar link title
        // and img, the vote count, the allstar class, the comment-time title and the short text.
        routes["movie.douban.com/subject/5/comments?start=0&limit=50&status=P&sort=new_score"] = text(
            """<html><body><div class="comment-item">
              <div class="avatar"><a title="小王" href="#"><img src="http://img/a.jpg"></a></div>
              <span class="votes vote-count">12</span><span class="allstar40 rating"></span>
              <span class="comment-time" title="2024-01-02 10:00:00">2024-01-02</span>
              <p class=" comment-content"><span class="short">好看</span></p></div></body></html>""", "text/html")
        // A page with no comment-item block, which must yield an empty list.
        routes["movie.douban.com/subject/6/comments?start=0&limit=50&status=P&sort=new_score"] =
            text("<html>还没有人写过短评</html>", "text/html")

        // Page 1 is asked for as start=0 with limit=50, the only URL routed for subject 5.
        val comments = DoubanApi.getComments("5", 1)

        assertEquals(1, comments.size)
        with(comments[0]) {
            assertEquals("小王", name)
            assertEquals("http://img/a.jpg", headUrl)
            // The class allstar40 becomes rating 4, so the number in the class is taken in tens.
            assertEquals(4, rating)
            assertEquals(12, endorse)
            assertEquals("好看", detail)
            // The time comes from the title attribute, which holds the clock time, not from the
            // shorter date text shown.
            assertEquals("2024-01-02 10:00:00", time)
        }
        assertTrue(DoubanApi.getComments("6", 1).isEmpty())
    }

    @Test
    fun hotListsBecomeVideoItems() = runBlocking {
        routes["movie.douban.com/j/search_subjects?type=movie&tag=热门&page_start=0"] = json(
            """{"subjects":[{"title":"甲","cover":"http://img/1.jpg","rate":"8.1","episodes_info":""}]}""")
        // The showing list is read from the rexxar endpoint, where cover and rating are nested
        // objects, unlike the flat cover and rate of search_subjects.
        routes["m.douban.com/rexxar/api/v2/subject_collection/movie_showing/items?count=12"] = json(
            """{"subject_collection_items":[{"id":"9","title":"乙","year":"2024","cover":{"url":"http://img/2.jpg"},
            "rating":{"value":"7.5"},"actors":["丙"],"directors":["丁"]}]}""")

        val hot = DoubanApi.getHotMovies()
        val showing = DoubanApi.getShowingMovies()

        assertEquals("甲", hot[0].name)
        assertEquals("http://img/1.jpg", hot[0].pic)
        // The score stays the rate string exactly as given, "8.1".
        assertEquals("8.1", hot[0].score)
        assertEquals("乙", showing[0].name)
        assertEquals("7.5", showing[0].score)
        assertEquals("2024", showing[0].year)
        assertEquals("9", showing[0].doubanId)
        // an error reply (no route: 404) reaches the caller as a failure
        assertTrue(runCatching { DoubanApi.getHotTvSubjects() }.isFailure)
    }
}
