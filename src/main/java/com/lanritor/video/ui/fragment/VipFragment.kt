/*
 * Shows four image lists in one layout, each RecyclerView in the fragment_vip binding getting its
 * own ImgListAdapter. All setup happens in initArguments, which creates the adapters and attaches
 * them with empty lists; the other base-class hooks do nothing here.
 */
package com.lanritor.video.ui.fragment

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentVipBinding
import com.lanritor.video.ui.adapter.ImgListAdapter
import com.lanritor.video.entity.ImgShowData
import com.lanritor.video.ui.fragment.base.MyBaseFragment

class VipFragment : MyBaseFragment() {
    override fun initListener() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip
    }

    override fun initView() {}

    override fun initArguments() {
        var dataList: MutableList<ImgShowData> = ArrayList()
        txAdapter = ImgListAdapter()
        txAdapter.setList(dataList)
        mViewBinding.rvTx.adapter = txAdapter
        // Each adapter is handed a newly created list rather than the one given to the previous
        // adapter.
        dataList = ArrayList()
        biliAdapter = ImgListAdapter()
        biliAdapter.setList(dataList)
        mViewBinding.rvBili.adapter = biliAdapter
        dataList = ArrayList()
        youkuAdapter = ImgListAdapter()
        youkuAdapter.setList(dataList)
        mViewBinding.rvYouku.adapter = youkuAdapter
        dataList = ArrayList()
        aqyAdapter = ImgListAdapter()
        aqyAdapter.setList(dataList)
        mViewBinding.rvAqy.adapter = aqyAdapter
    }

    override fun onClick(v: View?) {}

    override fun loadData() {}

    override fun fetchData() {}

    val mViewBinding by viewBinding(FragmentVipBinding::bind, R.id.main_root)
    /**
     * Set only in initArguments; reading any of these four before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var txAdapter: ImgListAdapter
    lateinit var biliAdapter: ImgListAdapter
    lateinit var youkuAdapter: ImgListAdapter
    lateinit var aqyAdapter: ImgListAdapter

    companion object
}
