/*
 * Exercises the search bar and result screens against the NetTestServer fixture. storeThreeSources
 * seeds sources whose keys the assertions name hit, none and bad. A keyword is typed and submitted
 * through the editor action, and the result activity is rebuilt from the intent the search screen
 * started. resultScreenFor waits until finishedCount reaches totalCount, so every assertion on
 * grouped results sees all sources done. Search history, search mode and traceless browsing all
 * live in preferences, which is why they are cleared before each test.
 */
package com.lanritor.video.ui.activity.search

import android.view.View
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import app.database.DbRepository
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.blankj.utilcode.util.SPStaticUtils
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.ui.view.pop.storeThreeSources
import com.lanritor.video.ui.view.pop.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.AppTestRunner

/** Jobs 8 and 9: search from the search bar, results group by group, a long press stops a source. */
@RunWith(AppTestRunner::class)
class SearchScreensJobTest : NetTestServer() {

    // utilcode keeps its preferences object across tests
    @Before
    fun clearPrefs() = SPStaticUtils.clear()

    /**
     * Robolectric's setup() runs create, start and resume, so the screen's views and listeners
     * exist on return.
     */
    private fun searchScreen() = Robolectric.buildActivity(SearchVideoActivity::class.java).setup().get()

    private fun SearchVideoActivity.searchFromKeyboard(text: String) {
        mViewBinding.etKeywords.setText(text)
        // Fires IME_ACTION_SEARCH as the keyboard's search key would, rather than clicking a
        // button.
        mViewBinding.etKeywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun resultScreenFor(keyword: String): SearchResultNewActivity {
        val search = searchScreen()
        search.searchFromKeyboard(keyword)
        // Robolectric only records started activities, so the recorded intent is replayed into a
        // new SearchResultNewActivity to carry the same extras.
        val intent = shadowOf(search).nextStartedActivity
        return Robolectric.buildActivity(SearchResultNewActivity::class.java, intent).setup().get()
            .also { screen -> waitUntil { screen.finishedCount == screen.totalCount } }
    }

    @Test
    fun keyboardSearchOpensResultsThatFillFromEverySource() {
        storeThreeSources()
        // The spaces around the keyword check trimming: searchContent and the stored history both
        // hold 甲传 without them.
        val screen = resultScreenFor(" 甲传 ")

        assertEquals("甲传", screen.searchContent)
        assertEquals(3, screen.totalCount)
        assertEquals(listOf("甲传"), screen.adapter.data.map { it.name })
        // Only one source returns a title, so the groups are the all-results entry plus 源hit, its
        // name with a 源 prefix.
        assertEquals(listOf("全部显示", "源hit"), screen.groupAdapter.data.map { it.name })
        assertEquals("搜索完毕(3/3)", screen.tv_base_title.text.toString())
        // History is stored as a JSON array string under this key.
        assertEquals("[\"甲传\"]", SPStaticUtils.getString("wbg.search.history.keyword"))
    }

    @Test
    fun pickingTheSourceGroupShowsOnlyItsTitles() {
        // With this mode false, results differ from the default: 甲传外篇 appears alongside 甲传.
        SPStaticUtils.put("wbg.video.search.mode", false)
        storeThreeSources()
        val screen = resultScreenFor("甲传")

        assertEquals(listOf("甲传", "甲传外篇"), screen.adapter.data.map { it.name })
        // Calls the group adapter's click listener directly; position 1 is the 源hit group.
        screen.groupAdapter.getOnItemClickListener()!!.onItemClick(screen.groupAdapter, View(screen), 1)
        assertEquals(setOf("hit"), screen.adapter.data.map { it.sourceKey }.toSet())
    }

    @Test
    fun longPressOnAGroupStopsSearchingThatSource() {
        storeThreeSources()
        val screen = resultScreenFor("甲传")

        // the 全部显示 group stands for no source, so confirming it stops none
        screen.groupAdapter.getOnItemLongClickListener()!!.onItemLongClick(screen.groupAdapter, View(screen), 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // All three keys still come back in order, so confirming on group 0 changed no source.
        assertEquals(listOf("hit", "none", "bad"), DbRepository.findVideoSourcesByGroup("").map { it.key })

        screen.groupAdapter.getOnItemLongClickListener()!!.onItemLongClick(screen.groupAdapter, View(screen), 1)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        // Stopping a source sets searchable to 0 and drops it from the group query, leaving the
        // other two in order.
        assertEquals(0, DbRepository.findVideoSourceByKey("hit")!!.searchable)
        assertEquals(listOf("none", "bad"), DbRepository.findVideoSourcesByGroup("").map { it.key })
    }

    @Test
    fun emptyKeywordIsRefused() {
        val search = searchScreen()
        search.searchFromKeyboard("   ")
        // The test waits for a toast to appear instead of reading one at once.
        waitUntil { ShadowToast.getLatestToast() != null }

        // utilcode's toast shows its text in its own view
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("请输入搜索内容", toast.text.toString())
        // A blank keyword starts no result screen.
        assertNull(shadowOf(search).nextStartedActivity)
    }

    @Test
    fun tracelessModeKeepsTheKeywordOutOfHistory() {
        // Traceless browsing still starts the search with the keyword but writes nothing to
        // history, so the key reads back as getString's default.
        SPStaticUtils.put("wbg.video.browse.traceless", true)
        val search = searchScreen()
        search.searchFromKeyboard("甲传")

        assertEquals("甲传", shadowOf(search).nextStartedActivity.getStringExtra("searchContent"))
        assertEquals("", SPStaticUtils.getString("wbg.search.history.keyword"))
    }

    @Test
    fun historyChipsSearchAgainAndCanBeRemoved() {
        // Seeds two history entries in the same JSON array form; each becomes one chip in the flex
        // layout, in stored order.
        SPStaticUtils.put("wbg.search.history.keyword", "[\"甲传\",\"乙记\"]")
        val search = searchScreen()
        val flex = search.mViewBinding.searchHistoryFlex
        assertEquals(2, flex.childCount)

        flex.getChildAt(1).performClick()
        assertEquals("乙记", shadowOf(search).nextStartedActivity.getStringExtra("searchContent"))
        // Removing chip 0 drops 甲传 and rewrites the array with only 乙记.
        flex.getChildAt(0).findViewById<View>(com.lanritor.video.R.id.iv_close).performClick()
        assertEquals("[\"乙记\"]", SPStaticUtils.getString("wbg.search.history.keyword"))
    }
}
