/*
 * Lists finished downloads and lets the user open one in a video player or delete it. loadData
 * joins the download records from DbRepository with Aria's completed tasks. initListener has to
 * run before loadData, because it registers with Aria, creates the adapter that loadData fills,
 * and attaches that adapter. A delete cancels the Aria task, removes the database record, then
 * reloads the list behind a loading indicator. refreshData lets other code trigger the same
 * reload.
 */
package com.lanritor.video.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentDownloadBinding
import com.lanritor.video.entity.DownLoadCompleteData
import com.lanritor.video.ui.adapter.DownLoadListAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import app.database.DbRepository
import com.lanritor.video.ext.showConfirmDialog
import util.ErrorLogUtil.toast
import douban.fetch.PlayerParams
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadFragment : MyBaseFragment() {
     val mViewBinding by viewBinding(FragmentDownloadBinding::bind, R.id.rv_content)
    lateinit var adapter: DownLoadListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_download
    }

    override fun initListener() {

        Aria.download(this).register()

        adapter = DownLoadListAdapter(del = {
            requireContext().showConfirmDialog("操作","确定删除该任务吗"){
                // The adapter passes the Aria task id, and the same id then finds the database
                // record, whose own id is used for removal.
                Aria.download(this@DownloadFragment.context).load(it).cancel(true)
                val task = DbRepository.findDownLoadByTaskId(it)!!
                DbRepository.removeDownLoad(task.id)
                lifecycleScope.launch {
                    showLoadingDialog("删除中")
                    // A fixed one-second pause, during which the loading indicator stays visible
                    // before the list is rebuilt.
                    delay(1000)
                    loadData()
                    dismissLoading()
                }
            }
        })

        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as DownLoadCompleteData
            // Any failure in looking up the entity, reading its file path or starting the viewer
            // is caught here and shown as a single toast.
            val runCatching = runCatching {
                val downloadEntity = Aria.download(this@DownloadFragment).getDownloadEntity(entity.downloadEntity!!.id)
                val filePath = downloadEntity.m3U8Entity.filePath
                LogUtils.e(filePath)
                val file = File(filePath)
                val intent = Intent(Intent.ACTION_VIEW)
                // The content URI from FileProvider, together with this read grant, lets the
                // external player open a file that is private to the app.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(FileProvider.getUriForFile(hostContext(), AppUtils.getAppPackageName(), file), "video/*")
                startActivity(intent)
            }

            if (runCatching.exceptionOrNull() != null) {
                toast("未知问题，GG")
            }

        }
        mViewBinding.rvDownloadContent.adapter = adapter

        loadData()


    }

    override fun loadData() {
        val listTask = mutableListOf<DownLoadCompleteData>()
        val downLoadComplete = DbRepository.findDownLoads()
        val allCompleteTask = Aria.download(this).allCompleteTask
        // Only records whose taskId matches a completed Aria task survive. For example, three
        // records with two matching completed tasks give two rows. A null list from either source
        // gives an empty result.
        downLoadComplete?.forEach {
            val task = allCompleteTask?.find { item ->
                item.id == it.taskId
            }
            if (task != null) {
                listTask.add(DownLoadCompleteData(task,it))
            }
        }
        if (listTask.isEmpty()){
            // When nothing matches, the list is cleared and a shared empty view is shown.
            adapter.setList(null)
            adapter.setEmptyView(PlayerParams.createEmptyView(hostContext()))
        }else{
            adapter.setList(listTask)
        }
        adapter.notifyDataSetChanged()
    }

    override fun initParams() {

    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onClick(v: View?) {

    }

    override fun releaseResources() {

    }


    fun refreshData() {
        loadData()
    }

    companion object {
        init { ext.busSubscriber("refreshDownLoad", DownloadFragment::class.java, "refreshData") }

        /**
         * The title is stored both as the page title and in the arguments bundle.
         */
        fun newInstance(title: String?): DownloadFragment {
            val fragment = DownloadFragment()
            val bundle = Bundle()
            fragment.title = title
            bundle.putString("", title);

            fragment.arguments = bundle
            return fragment
        }
    }

}
