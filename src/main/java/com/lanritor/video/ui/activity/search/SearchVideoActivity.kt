/*
 * Runs a search screen where typed text, a saved history chip, a hot word chip or a suggestion row
 * each lead to search(), which records the keyword and opens SearchResultNewActivity with the
 * keyword and the chosen group. History is a JSON string list kept in SPStaticUtils; it is loaded
 * into recentlySearchList and redrawn as chips after every change. Hot words come from four stored
 * JSON lists and are merged into hotWords once, in initView. While the user types, suggestions
 * filter those two lists in memory. A popup built from enabled video sources sets groupName.
 */
package com.lanritor.video.ui.activity.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivitySearchVideoBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.adapter.SearchListAdapter
import app.database.DbRepository
import com.lanritor.video.ext.ConfirmDialogs as DialogUtilsKt
import ext.ViewScrollHelper
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup.Builder
import util.ErrorLogUtil
import ext.IntentBuilder

/**
 * 全网搜索界面
 */
class SearchVideoActivity : MyBaseActivity() {

    /**
     * Binds against the view with id rl_main inside the layout from getLayoutId.
     */
    val mViewBinding by viewBinding(ActivitySearchVideoBinding::bind, R.id.rl_main)

    /**
     * Holds the latest suggestion coroutine so each new keystroke can cancel the previous one.
     */
    private var searchJob: Job? = null
    lateinit var mAdapter: SearchListAdapter

    /**
     * Newest entries come first, because new keywords are inserted at index 0; the list is
     * persisted under "wbg.search.history.keyword".
     */
    private var recentlySearchList = ArrayList<String>()

    /**
     * Filled only by loadHotWords, which adds to it and never clears it; searchSuggestions reads
     * it too.
     */
    private var hotWords = ArrayList<String>()

    private var sourceNames: List<String> = mutableListOf()
    /**
     * Starts as the first entry that getSourceNames returns, and is passed to the result screen as
     * "groupName".
     */
    private var groupName: String = "全部"

    override fun getLayoutId(): Int = R.layout.activity_search_video
    override fun initParams(extras: Bundle?) {}
    override fun getTitleText(): String = ""

    override fun initView() {
        setStatusBar()
        // Opens the keyboard with the screen and resizes the layout so the suggestion list stays
        // above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        loadSearchHistory()
        loadHotWordsSafely()
        ErrorLogUtil.setClickListener(this, mViewBinding.ivDelete)
        // The listener is attached before the stored mode is applied below, so if that assignment
        // changes the box it also updates the label and writes the same value back.
        mViewBinding.preciseCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            SPStaticUtils.put("wbg.video.search.mode", isChecked)
            if (isChecked) {
                mViewBinding.searchText.text = "精确搜索"
            } else mViewBinding.searchText.text = "模糊搜索"
        }
        mViewBinding.preciseCheckBox.isChecked = SPStaticUtils.getBoolean("wbg.video.search.mode", true)

        mAdapter = SearchListAdapter()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val s = mAdapter.data[position] as String
            search(s)
        }
        mViewBinding.rvContent.adapter = mAdapter

        mViewBinding.etKeywords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Reads the field instead of s and trims it, so text made only of spaces hides the
            // suggestion list.
            override fun afterTextChanged(s: Editable?) {
                val wd = mViewBinding.etKeywords.text.toString().trim()
                searchSuggestions(wd)
            }
        })

        mViewBinding.etKeywords.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // Only the IME search action is consumed; returning false lets other editor
                // actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val trim = mViewBinding.etKeywords.text.toString().trim()
                    if (TextUtils.isEmpty(trim)) {
                        ErrorLogUtil.showToast("请输入搜索内容")
                        return true
                    }
                    search(trim)
                    return true
                }
                return false
            }

        })
        // Posted so focus is requested after the view is attached and laid out.
        mViewBinding.etKeywords.post(object : Runnable {
            override fun run() {
                mViewBinding.etKeywords.requestFocus()
            }
        })
        ViewScrollHelper.onSingleClick(mViewBinding.ivBack) { finish() }
        mViewBinding.searchLayout.setOnClickListener {
            val trim = mViewBinding.etKeywords.text.toString().trim()
            if (TextUtils.isEmpty(trim)) {
                ErrorLogUtil.showToast("请输入搜索内容")
                return@setOnClickListener
            }
            search(trim)
        }

        // Read once here, so sources enabled later only show up when the screen is reopened.
        sourceNames = getSourceNames()

        ViewScrollHelper.onSingleClick(mViewBinding.rlGroup) { showGroupPopup() }
    }

    override fun initData() {}
    override fun initListener() {}
    fun onResumed() {}

    /**
     * Each subclass captures its generic type, which lets Gson know the element type; without one,
     * Gson would have to fall back to a raw ArrayList read.
     */
    private class HistoryKeywordType : TypeToken<List<String?>?>()
    private class HotWordMovieArrayType : TypeToken<ArrayList<String>>()
    private class HotWordMovieTokenType : TypeToken<ArrayList<String>>()
    private class HotWordTvArrayType : TypeToken<ArrayList<String>>()
    private class HotWordTvTokenType : TypeToken<ArrayList<String>>()
    private class HotWordAnimeArrayType : TypeToken<ArrayList<String>>()
    private class HotWordAnimeTokenType : TypeToken<ArrayList<String>>()
    private class StringListTypeToken : TypeToken<ArrayList<String>>()
    private class StringListTypeToken2 : TypeToken<ArrayList<String>>()

    fun loadSearchHistory() {
        try {
            val recentStr = SPStaticUtils.getString("wbg.search.history.keyword", "")
            // With an empty string, Gson is never called and the history block is hidden; a parse
            // exception is only printed and the list keeps its previous contents.
            if (recentStr.isNotEmpty()) {
                mViewBinding.searchHistoryLayout.visibility = View.VISIBLE
                recentlySearchList = Gson().fromJson<ArrayList<String>>(recentStr, HistoryKeywordType().type)
                if (recentlySearchList.size == 0) mViewBinding.searchHistoryLayout.visibility = View.GONE
                else mViewBinding.searchHistoryLayout.visibility = View.VISIBLE
                renderHistory()
            } else mViewBinding.searchHistoryLayout.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadHotWordsSafely() {
        try {
            loadHotWords()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadHotWords() {
        val hotWordMovie = SPStaticUtils.getString("wbg.video.hot.word.movie", "")
        val hotWordTv = SPStaticUtils.getString("wbg.video.hot.word.tv", "")
        val hotWordAnime = SPStaticUtils.getString("wbg.video.hot.word.anime", "")
        val hotWordVariety = SPStaticUtils.getString("wbg.video.hot.word.variety", "")
        // Each stored value is a JSON array of strings; a null parse result of a typed read throws and ends loading
        if (!hotWordMovie.isEmpty()) {
            // isArray is false for the ArrayList class, so the else branch runs; its token's raw
            // type is ArrayList, so the typed fromJson call with the token is the one used. The
            // same pattern repeats for each category below.
            val hotWordList = if (ArrayList::class.java.isArray) {
                Gson().fromJson<Any>(hotWordMovie, HotWordMovieArrayType().type) as ArrayList<String>
            } else {
                val type = HotWordMovieTokenType().type
                val rawType = (type as? ParameterizedType)?.rawType
                if (rawType == List::class.java || rawType == ArrayList::class.java) Gson().fromJson<Any>(hotWordMovie, type) as ArrayList<String>
                else Gson().fromJson(hotWordMovie, ArrayList::class.java) as ArrayList<String>?
            }
            if (hotWordList != null) hotWords.addAll(hotWordList)
        }
        if (!hotWordTv.isEmpty()) {
            val hotWordList = if (ArrayList::class.java.isArray) {
                Gson().fromJson<Any>(hotWordTv, HotWordTvArrayType().type) as ArrayList<String>
            } else {
                val type = HotWordTvTokenType().type
                val rawType = (type as? ParameterizedType)?.rawType
                if (rawType == List::class.java || rawType == ArrayList::class.java) Gson().fromJson<Any>(hotWordTv, type) as ArrayList<String>
                else Gson().fromJson(hotWordTv, ArrayList::class.java) as ArrayList<String>?
            }
            if (hotWordList != null) hotWords.addAll(hotWordList)
        }
        if (!hotWordAnime.isEmpty()) {
            val hotWordList = if (ArrayList::class.java.isArray) {
                Gson().fromJson<Any>(hotWordAnime, HotWordAnimeArrayType().type) as ArrayList<String>
            } else {
                val type = HotWordAnimeTokenType().type
                val rawType = (type as? ParameterizedType)?.rawType
                if (rawType == List::class.java || rawType == ArrayList::class.java) Gson().fromJson<Any>(hotWordAnime, type) as ArrayList<String>
                else Gson().fromJson(hotWordAnime, ArrayList::class.java) as ArrayList<String>?
            }
            if (hotWordList != null) hotWords.addAll(hotWordList)
        }
        if (!hotWordVariety.isEmpty()) {
            val hotWordList = if (ArrayList::class.java.isArray) {
                Gson().fromJson<Any>(hotWordVariety, StringListTypeToken().type) as ArrayList<String>
            } else {
                val type = StringListTypeToken2().type
                val rawType = (type as? ParameterizedType)?.rawType
                if (rawType == List::class.java || rawType == ArrayList::class.java) Gson().fromJson<Any>(hotWordVariety, type) as ArrayList<String>
                else Gson().fromJson(hotWordVariety, ArrayList::class.java) as ArrayList<String>?
            }
            if (hotWordList != null) hotWords.addAll(hotWordList)
        }
        // Chips are added in the order movie, tv, anime, variety, with duplicates kept; their
        // close buttons are hidden because hot words cannot be removed here.
        if (!hotWords.isEmpty()) {
            mViewBinding.searchHotFlex.visibility = View.VISIBLE
            mViewBinding.searchHotFlex.removeAllViews()
            for (i in hotWords.indices) {
                val hotWordView = LayoutInflater.from(mContext)!!.inflate(R.layout.layout_find_search_history, null, false)
                val tvContent = hotWordView.findViewById<TextView>(R.id.tv_content)
                val closeBtn = hotWordView.findViewById<ImageView>(R.id.iv_close)
                tvContent.text = hotWords[i]
                mViewBinding.searchHotFlex.addView(hotWordView)
                closeBtn.visibility = View.GONE
                // Searches the chip's displayed text, which equals hotWords[i] when the chip was
                // built.
                hotWordView.setOnClickListener { search(tvContent.text.toString()) }
            }
        } else mViewBinding.searchHotFlex.visibility = View.GONE
    }

    fun saveSearchHistory(searchContent: String) {
        // The keyboard is hidden even when nothing is saved, because this runs at the start of
        // every search.
        ErrorLogUtil.hideSoftInput(this)
        // In traceless browsing mode the keyword is neither stored nor added to the list.
        if (SPStaticUtils.getBoolean("wbg.video.browse.traceless", false)) return
        if (TextUtils.isEmpty(searchContent)) return
        // An existing keyword is not moved to the front, so repeated searches leave the order
        // unchanged.
        if (!recentlySearchList.contains(searchContent)) recentlySearchList.add(0, searchContent)
        // Keep at most 15 entries
        if (recentlySearchList.size > 15) {
            // Walks from the tail and removes every index above 14. Example: with 16 entries,
            // index 15 is removed and the loop stops at index 14. remove(content) removes the
            // right item because the contains check keeps entries unique.
            for (i in recentlySearchList.size - 1 downTo 0) {
                val content = recentlySearchList[i]
                if (i > 14) recentlySearchList.remove(content)
                else break
            }
        }
        SPStaticUtils.put(
            "wbg.search.history.keyword",
            Gson().toJson(recentlySearchList)
        )
        // Reloads from storage so the visibility and chips follow what was just written.
        loadSearchHistory()
    }

    fun search(searchContent: String) {
        // The history is written before the result screen starts, so the new chip is already there
        // when the user comes back.
        saveSearchHistory(searchContent)
        startActivity(
            IntentBuilder.putExtras(
                Intent(this, SearchResultNewActivity::class.java),
                "searchContent" to searchContent,
                "groupName" to groupName
            )
        )
    }

    fun searchSuggestions(wd: String) {
        // Cancelling first means an empty field also stops a pending suggestion run before the
        // list is hidden.
        searchJob?.cancel()
        if (!TextUtils.isEmpty(wd)) {
            // lifecycleScope runs on the main thread, so the adapter and view updates here happen
            // on the UI thread, and the job ends when the activity is destroyed.
            searchJob = lifecycleScope.launch {
                // History comes before hot words, and distinct keeps the first copy; matching is a
                // case-sensitive substring test. Example: history ["abc"], hot ["abc","xbd"], wd
                // "b" gives ["abc","xbd"].
                val tips = (recentlySearchList + hotWords).distinct().filter { it.contains(wd) }
                mAdapter.setList(tips)
                mViewBinding.rvContent.visibility = View.VISIBLE
            }
        } else {
            ViewScrollHelper.gone(mViewBinding.rvContent)
        }
    }

    /**
     * ivDelete is the only view handled here; it was registered in initView.
     */
    override fun onClick(v: View) {
        if (v == mViewBinding.ivDelete) {
            DialogUtilsKt.showConfirmDialog(this, "操作", "确认删除搜索记录吗") {
                // The preference is removed before the reload, so loadSearchHistory reads an empty
                // string and hides the history block.
                SPStaticUtils.remove("wbg.search.history.keyword")
                recentlySearchList.clear()
                loadSearchHistory()
            }
        }
    }

    fun renderHistory() {
        // Rebuilt from scratch on each call, so chip order always matches recentlySearchList.
        mViewBinding.searchHistoryFlex.removeAllViews()
        for (i in 0..<recentlySearchList.size) {
            val historyWordView = LayoutInflater.from(mContext)!!.inflate(
                R.layout.layout_find_search_history, null, false
            )
            val tvContent: TextView = historyWordView.findViewById<TextView>(R.id.tv_content)
            val closeBtn: ImageView = historyWordView.findViewById<ImageView>(R.id.iv_close)
            tvContent.setText(recentlySearchList.get(i))
            mViewBinding.searchHistoryFlex.addView(historyWordView)
            // Removes the chip directly instead of calling renderHistory, and removes the entry by
            // its text, which is unique in the list.
            closeBtn.setOnClickListener {
                mViewBinding.searchHistoryFlex.removeView(historyWordView)
                recentlySearchList.remove(tvContent.getText().toString())
                SPStaticUtils.put(
                    "wbg.search.history.keyword",
                    Gson().toJson(recentlySearchList)
                )
                // The block is hidden once the last chip is removed.
                if (recentlySearchList.size == 0) mViewBinding.searchHistoryLayout.visibility =
                    View.GONE
                else mViewBinding.searchHistoryLayout.visibility = View.VISIBLE
            }
            // The keyword is unique, so saveSearchHistory leaves the list unchanged; it still
            // calls loadSearchHistory, which rebuilds all chips.
            historyWordView.setOnClickListener { v: View? ->
                search(
                    tvContent.getText().toString()
                )
            }
        }
    }

    fun showGroupPopup() {
        // The popup is anchored under rlGroup and destroyed on dismiss, so each open builds a new
        // one from sourceNames.
        val builder = Builder(mContext).hasShadowBg(false).isDestroyOnDismiss(true)
            .atView(mViewBinding.rlGroup)
        val popupView: BasePopupView = builder.asAttachList(sourceNames.toTypedArray<String>(), intArrayOf(),
            { position, text ->
                groupName = text
                mViewBinding.groupText.text = text
            }, 0, 0
        )
        popupView.show()
    }

    fun getSourceNames(): List<String> {
        // A null result leaves only the two fixed entries.
        val videoSources = DbRepository.findEnabledVideoSources()
        val names = java.util.ArrayList<String>()
        names.add("全部")
        names.add("网页源")
        if (videoSources != null) {
            for (source in videoSources) {
                val group = source.group
                if (group != null && !group.isEmpty()) {
                    names.add(group)
                }
            }
        }
        // distinct keeps the first occurrence of each name and skips blank groups. Example: groups
        // ["A", "", "A", "B"] give ["全部", "网页源", "A", "B"].
        return names.distinct() as MutableList<String>
    }
}
