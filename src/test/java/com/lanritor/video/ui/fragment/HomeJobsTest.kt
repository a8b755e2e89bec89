/*
 * Hosts HomeFragment, CategoryActivity and RecentActivity under Robolectric, answers their
 * requests from routes keyed by host, path and query, and checks what each section shows and where
 * taps lead. subjects and sogou build the reply bodies, and waitFor drains the main looper until
 * the loaders' results reach the adapters. Each test fills routes before it builds the screen, so
 * the first requests find their replies. Started activities are read back one intent per tap
 * through the host's Robolectric shadow.
 */
package com.lanritor.video.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.lanritor.video.R
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.ui.activity.classify.CategoryActivity
import com.lanritor.video.ui.activity.recent.RecentActivity
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.CategoryListAdapter
import com.lanritor.video.ui.adapter.VideoListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Home jobs 5 (hot lists), 6 (category browsing) and 7 (recent list), as the Home tab opens them. */
@RunWith(testutil.AppTestRunner::class)
class HomeJobsTest : NetTestServer() {

    /**
     * Builds a subjects array of n items named prefix followed by 1 to n, each with a cover and a
     * rate of 7 point its index; for prefix 影 and n = 3 the titles are 影1, 影2 and 影3.
     */
    private fun subjects(prefix: String, n: Int) =
        (1..n).joinToString(",", """{"subjects":[""", "]}") { """{"title":"$prefix$it","cover":"http://img/$it.jpg","rate":"7.$it"}""" }

    /**
     * Builds a reply with status 0 and one result per name. filters is raw JSON spliced in ahead
     * of results, so it must end with a comma, as the filters string in the category test does.
     */
    private fun sogou(names: List<String>, filters: String = "") = json("""{"status":0,"listData":{$filters"results":[""" +
            names.joinToString(",") { """{"name":"$it","year":"2024","score":"8.0","v_picurl":"http://img/s.jpg"}""" } + "]}}")

    /** Runs the main looper until [done] holds (the loaders' replies come from another thread). */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // Collects every request the server received without waiting: takeRequest with a timeout
        // of 0 gives null once none are left, which ends generateSequence. Each request is shown
        // as X-Host plus path and query, so the failure names the URLs that were asked for.
        val asked = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }
            .map { "${it.getHeader("X-Host")}${it.requestUrl!!.encodedPath}?${it.requestUrl!!.query}" }.toList()
        throw AssertionError("timed out; requests: $asked")
    }

    /**
     * Each call pops the next recorded intent, so calls must follow the taps in order.
     */
    private fun startedActivity(activity: FragmentActivity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun homeShowsTheHotListsPagesThemAndOpensWhatIsTapped() {
        // Eight hot items, 热1 to 热8, which is enough for one full page and a partial second page.
        routes["m.douban.com/rexxar/api/v2/subject_collection/movie_showing/items?count=12"] = json(
            """{"subject_collection_items":""" + (1..8).joinToString(",", "[", "]") { """{"id":"$it","title":"热$it"}""" } + "}")
        routes["movie.douban.com/j/search_subjects?type=movie&tag=热门&page_start=0"] = json(subjects("影", 3))
        routes["movie.douban.com/j/search_subjects?type=tv&tag=热门&page_start=0"] = json(subjects("剧", 2))
        routes["movie.douban.com/j/search_subjects?type=movie&tag=日本动画&page_start=0&sort=recommend"] = json(subjects("漫", 1))
        routes["m.v.sogou.com/napi/video/classlist/?&listTab=tvshow&start=0&len=18&order=time"] = sogou(listOf("综1", "综2"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment.newInstance("首页")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        waitFor { home.hotAdapter.data.isNotEmpty() && home.varietyAdapter.data.isNotEmpty() && home.animeAdapter.data.isNotEmpty() }

        // six to a page; "换一换" shows the next page and wraps back to the first
        assertEquals((1..6).map { "热$it" }, home.hotAdapter.data.map { it.name })
        assertEquals(View.VISIBLE, home.mViewBinding.llHotExchange.visibility)
        // The movie row has only three items and its exchange control stays hidden, while the hot
        // row's eight make that row's control visible.
        assertEquals(View.GONE, home.mViewBinding.llMovieExchange.visibility)
        home.mViewBinding.llHotExchange.performClick()
        // Eight items at six a page leave 热7 and 热8 for the second page.
        assertEquals(listOf("热7", "热8"), home.hotAdapter.data.map { it.name })
        home.mViewBinding.llHotExchange.performClick()
        assertEquals("热1", home.hotAdapter.data[0].name)
        assertEquals(listOf("影1", "影2", "影3"), home.movieAdapter.data.map { it.name })
        assertEquals(listOf("剧1", "剧2"), home.televisionAdapter.data.map { it.name })
        assertEquals(listOf("综1", "综2"), home.varietyAdapter.data.map { it.name })
        assertEquals(View.VISIBLE, home.mViewBinding.rlVariety.visibility)

        // hot words kept for the search screen
        assertTrue(SPStaticUtils.getString("wbg.video.hot.word.tv").contains("剧2"))
        // The TV words come from the 剧 reply, the variety words from the classlist reply and the
        // anime words from the tagged movie query; only containment is checked, not the stored
        // format.
        assertTrue(SPStaticUtils.getString("wbg.video.hot.word.variety").contains("综1"))
        assertTrue(SPStaticUtils.getString("wbg.video.hot.word.anime").contains("漫1"))

        // a tap opens the detail screen with that item
        home.movieAdapter.getOnItemClickListener()!!.onItemClick(home.movieAdapter, View(activity), 1)
        // Position 1 in the movie row is 影2, which the VideoDetail extra of the intent must carry.
        val detail = startedActivity(activity)
        assertEquals(VideoDetailNewActivity::class.java.name, detail.component!!.className)
        assertEquals("影2", detail.getParcelableExtra<VideoDetail>("videoDetail")!!.name)

        // row "more" opens the category screen with its type; the hot row's opens the recent list
        home.mViewBinding.llTelevisionMore.performClick()
        val category = startedActivity(activity)
        assertEquals(CategoryActivity::class.java.name, category.component!!.className)
        // Type 2 belongs to the TV row; the category test opens type 1 and expects the 电影 title.
        assertEquals(2, category.getIntExtra("type", 0))
        // Unlike the TV row, the hot row's more control starts RecentActivity, and no type extra
        // is checked.
        home.mViewBinding.llHotMore.performClick()
        assertEquals(RecentActivity::class.java.name, startedActivity(activity).component!!.className)
    }

    @Test
    fun aSectionWithoutAnswerStaysHidden() {
        // Only the movie query has a route; the hot and variety sections have none and are
        // expected to stay GONE.
        routes["movie.douban.com/j/search_subjects?type=movie&tag=热门&page_start=0"] = json(subjects("影", 1))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment.newInstance("首页")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        waitFor { home.movieAdapter.data.isNotEmpty() }

        assertEquals(View.VISIBLE, home.mViewBinding.rlMovie.visibility)
        assertEquals(View.GONE, home.mViewBinding.rlHot.visibility)
        assertEquals(View.GONE, home.mViewBinding.rlVariety.visibility)
    }

    @Test
    fun categoryScreenLoadsPagesAndReloadsWhenAFilterIsPicked() {
        // Four filter groups for type, region, year and sort; the trailing comma lets sogou splice
        // the string directly ahead of results.
        val filters = """"list":{"filter_list":[{"name":"类型","option_list":["全部","喜剧","爱情"]},
            {"name":"地区","option_list":["全部","内地"]},{"name":"年代","option_list":["全部","2024"]},{"name":"排序","option_list":["最热","最新"]}]},"""
        // the first load and a filter pick both ask page 0
        routes["m.v.sogou.com/napi/video/classlist/?&listTab=movie&style=&zone=&year=&order=U&start=0&len=24"] =
            sogou(listOf("甲", "乙"), filters)
        // Picking 喜剧 fills style and replaces the first load's order U with 最热, the first 排序
        // option, while start stays 0 and the length stays 24.
        routes["m.v.sogou.com/napi/video/classlist/?&listTab=movie&style=喜剧&zone=&year=&order=最热&start=0&len=24"] =
            sogou(listOf("丙"))

        // Type 1 in the intent leads to the movie listTab and the 电影 title.
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        // The child fragment is created by the activity in R.id.rl_main and fetched from there,
        // not added by the test.
        val child = activity.supportFragmentManager.findFragmentById(R.id.rl_main) as CategoryChildFragment
        waitFor { child.videoAdapter.data.isNotEmpty() && child.sortAdapter.data.isNotEmpty() }

        assertEquals("电影", activity.tv_base_title.text)
        assertEquals(listOf("甲", "乙"), child.videoAdapter.data.map { it.name })
        assertEquals(listOf("全部", "喜剧", "爱情"), child.typeAdapter.data.map { it.name })
        // Before any pick, the first option, 全部, is marked.
        assertTrue(child.typeAdapter.data[0].sel)

        val type: CategoryListAdapter = child.typeAdapter
        // Position 1 picks 喜剧. The reload is awaited by comparing names, because the adapter is
        // already non-empty before the new reply lands.
        type.getOnItemClickListener()!!.onItemClick(type, View(activity), 1)
        waitFor { child.videoAdapter.data.map { it.name } == listOf("丙") }
        // The pick moves the mark from 全部 to 喜剧 instead of adding a second mark.
        assertTrue(type.data[1].sel && !type.data[0].sel)
    }

    @Test
    fun recentListOpensWithTheListItsCodeFills() {
        val activity = Robolectric.buildActivity(RecentActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)

        assertEquals("最近更新", activity.tv_base_title.text)
        assertTrue(list.adapter is VideoListAdapter)
        // No routes are set and the screen starts with an empty adapter; the adapter's type and
        // title are all that opening fixes.
        assertEquals(0, list.adapter!!.itemCount)
    }
}
