/*
 * Shows a centered list of search suggestions for videoName and reports the tapped entry to the
 * caller before closing. Callers set videoName, doubanId and the click callback before showing it.
 * onCreate then builds the adapter with doubanId as its selected id, wires the click handling and
 * starts the fetch, which fills the list asynchronously.
 */
package com.lanritor.video.ui.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopSearchCommentBinding
import com.lanritor.video.entity.DoubanAuthoritySearchItem
import com.lanritor.video.ui.adapter.SearchCommentAdapter
import ext.doClick
import douban.fetch.DoubanApi
import kotlinx.coroutines.launch

class SearchCommentPop(context: Context) : CenterPopupView(context) {

    // In edit mode the popup itself is bound; otherwise the binding is created lazily from the popup root
    private val viewBindingDelegate: ViewBindingProperty<SearchCommentPop, PopSearchCommentBinding> =
        if (isInEditMode) {
            EagerViewBindingProperty(PopSearchCommentBinding.bind(this))
        } else {
            LazyViewBindingProperty<ViewGroup, PopSearchCommentBinding>({ }) { viewGroup ->
                PopSearchCommentBinding.bind(ViewCompat.requireViewById(viewGroup, R.id.pop_root))
            }
        }
    private val mViewBinding: PopSearchCommentBinding by viewBindingDelegate

    override fun getImplLayoutId() = R.layout.pop_search_comment

    lateinit var adapter: SearchCommentAdapter

    lateinit var onItemClick: (DoubanAuthoritySearchItem) -> Unit

    var videoName = ""

    var doubanId = ""

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        super.onCreate()
        adapter = SearchCommentAdapter()
        // doubanId is read only here, so changing it after onCreate does not reach the adapter.
        adapter.selID = doubanId
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick.invoke(adapter.data[position])
            // The id is asserted non-null, so an item without an id throws here, after the
            // callback has already received it.
            adapter.selID = adapter.data[position].id!!
            refreshList()
            dismiss()
        }
        mViewBinding.rvContent.adapter = adapter

        mViewBinding.ivClose.doClick { dismiss() }

        loadDoubanData()

    }

    fun loadDoubanData(){
        // A null result leaves the list unchanged, and because addData appends, a second call adds
        // another batch after the first.
        lifecycleScope.launch {
            val data = DoubanApi.searchSuggestions(videoName)
            data?.let { adapter.addData(it) }
        }
    }

    // Re-submits the current data so the changed selection is redrawn
    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(){
        adapter.setList(adapter.data)
    }

    fun setItemClick(itemClick: (DoubanAuthoritySearchItem) -> Unit) {
        // This only stores the callback, which the click listener reads at tap time, so it may be
        // called before or after onCreate but must precede the first tap.
        onItemClick = itemClick
    }
}
