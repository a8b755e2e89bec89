/*
 * Shows a bottom sheet that lists saved backups from the database and lets the user create,
 * rename, share, delete, clear and restore them. onCreate styles the header and button, builds the
 * adapter (which loads the list) and wires the three controls, and row child clicks and long
 * presses route back into this class. Creating a backup and each restore run in lifecycleScope
 * coroutines that call Backup and report by toast, and a successful restore relaunches the app.
 * The list is kept in step either by reloading from the database or by editing the adapter data in
 * place.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.od.config.PathConfig
import app.database.DbRepository as DbManager
import com.od.dialog.LoadingDialog
import com.lxj.xpopup.XPopup as PopupFactory
import toast.ToastHelper as ToastLog
import com.od.theme.applyButtonStyle
import com.od.theme.applyHeadStyle
import com.blankj.utilcode.util.ClipboardUtils.copyText as copyToClipboard
import com.blankj.utilcode.util.RegexUtils.isURL as isUrl
import ext.setOnClick
import com.lanritor.video.R
import com.lanritor.video.backup.Backup
import com.lanritor.video.databinding.PopBackupBinding
import com.lanritor.video.dbentity.DbBackup
import com.lanritor.video.ext.showConfirmDialog
import com.lanritor.video.ext.showConfirmPopup
import com.lanritor.video.okhttp.RxhttpUtils
import com.lanritor.video.ui.adapter.BackupAdapter
import douban.fetch.PlayerParams
import java.io.File
import kotlinx.coroutines.launch

class BackupBottomPop(context: Context): BottomPopupView(context) {

    /**
     * Bound lazily, so it is first used in onCreate, after the layout from getImplLayoutId is
     * inflated.
     */
    private val mViewBinding by viewBinding(PopBackupBinding::bind, 2131363854)

    /**
     * Caller hook, empty by default, run after the popup's own dismiss handling.
     */
    var onDismiss: () -> Unit = {}

    /**
     * Assigned in initAdapter, so refreshList and clearAllBackups throw if called before onCreate.
     */
    lateinit var mAdapter: BackupAdapter

    override fun getImplLayoutId(): Int { return R.layout.pop_backup }

    override fun onCreate() {
        super.onCreate()
        mViewBinding.relativeLayout.applyHeadStyle()
        mViewBinding.button.applyButtonStyle()
        initAdapter()
        mViewBinding.button.setOnClick {
            saveBackup()
        }
        mViewBinding.rightImage.setOnClickListener {
            onClearAllClick(it)
        }
        mViewBinding.leftImage.setOnClickListener {
            onRestoreClick(it)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismiss.invoke()
    }

    /**
     * BaseQuickAdapter only reports child clicks for registered view ids, so these three ids must
     * match the ids handled in onItemChildClick.
     */
    fun initAdapter() {
        mAdapter = BackupAdapter()
        mAdapter.addChildClickViewIds(R.id.tv_restore, R.id.tv_share, R.id.tv_delete_local)
        mAdapter.setOnItemChildClickListener { a, v, p ->  onItemChildClick(a, v, p) }
        mAdapter.setOnItemLongClickListener { a, v, p -> onItemLongClick(a, v, p) }
        mViewBinding.recyclerView.adapter = mAdapter
        refreshList()
    }

    /**
     * A null or empty query result clears the rows and shows the shared empty view instead.
     */
    fun refreshList() {
        val list = DbManager.getAllBackups()
        if (list.isNullOrEmpty()) {
            mAdapter.setList(null)
            mAdapter.setEmptyView(PathConfig.emptyView(context))
        } else {
            mAdapter.setList(list)
        }
    }

    //region callback

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is an index into mAdapter.data at click time.
        when (view.id) {
            R.id.tv_restore -> {
                // Throws if the row has no localPath.
                restoreByLocalPath(mAdapter.data[position].localPath!!)
            }
            R.id.tv_share -> {
                shareBackup(mAdapter.data[position])
            }
            R.id.tv_delete_local -> {
                // The row is only removed after the user confirms.
                context.showConfirmDialog("确认删除该条记录吗", "") {
                    confirmDelete(position)
                }
            }
        }
    }

    /**
     * Returning true consumes the long press, so no normal item click follows it.
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        renameBackup(mAdapter.data[position])
        return true
    }

    private fun onRestoreClick(view: View) {
        showRestoreDialog(callback = { onRestoreSuccess() })
    }

    private fun onClearAllClick(view: View) {
        clearAllBackups()
    }

    /**
     * Deletes the file and row first, then removes the adapter entry in place rather than
     * reloading. For example, deleting position 1 of three rows leaves two rows, and the old
     * position 2 becomes 1.
     */
    private fun confirmDelete(position: Int) {
        val list = mAdapter.data
        deleteBackup(list[position])
        val list2 = mAdapter.data
        list2.removeAt(position)
        mAdapter.notifyDataSetChanged()
    }

    //endregion callback

    fun showRestoreDialog(tag: String? = null, callback: () -> Unit) {
        CommonInputFilePop(
            context,
            context,
            null,
            false,
            "请输入备份网络地址"
        ).apply {
            // Picked-file path: hides the keyboard, restores from the URI and closes the input
            // popup.
            setOnChooseFileUri {
                PlayerParams.hideKeyboard(context)
                LogUtils.e(it)
                restoreByLocalFile(it)
                dismiss()
            }
            // Typed-address path: an empty or non-URL input shows a toast and returns before
            // dismiss, so the popup stays open for correction.
            setSaveCallback { _, input ->
                PlayerParams.hideKeyboard(context)
                if (input.isEmpty()) {
                    ToastLog.show("地址不能为空")
                    return@setSaveCallback
                }
                if (!isUrl(input)) {
                    ToastLog.show("请输入正确的url地址")
                    return@setSaveCallback
                }
                LogUtils.e(input)
                restoreByUrl(input)
                dismiss()
            }
        }.let {
            PopupFactory.Builder(context)
                .asCustom(it)
                .show()
        }
    }

    /**
     * Opens the same input popup prefilled with the current name. An empty name is rejected and
     * the popup stays open. Otherwise the row is updated and the list reloaded from the database.
     */
    fun renameBackup(dbBackup: DbBackup) {
        val presetName = dbBackup.name
        CommonInputFilePop(
            context,
            context,
            presetName,
            true,
            "请输入备份名称"
        ).apply {
            setSaveCallback { _, text ->
                PlayerParams.hideKeyboard(context)
                if (text.isEmpty()) {
                    ToastLog.show("备份名称不能为空")
                } else {
                    LogUtils.e(text)
                    dbBackup.name = text
                    DbManager.updateBackup(dbBackup)
                    dismiss()
                    refreshList()
                }
            }
        }.let {
            PopupFactory.Builder(context)
                .asCustom(it)
                .show()
        }
    }

    /**
     * Deletes the whole parent directory of localPath, not just the file, then the database row by
     * id.
     */
    fun deleteBackup(dbBackup: DbBackup) {
        val files = File(dbBackup.localPath)
        FileUtils.delete(files.parentFile)
        DbManager.deleteById(dbBackup.id)
    }

    /**
     * After confirmation, empties the backup directory and all rows, and sets the empty list
     * directly without querying again.
     */
    fun clearAllBackups() {
        context.showConfirmPopup(
            content = "确定清空所有备份记录吗"
        ) {
            FileUtils.deleteAllInDir(PathConfig.backupDir)
            DbManager.deleteAll()
            mAdapter.setList(null)
            mAdapter.setEmptyView(PathConfig.emptyView(context))
        }
    }

    /**
     * Any failure shows a toast and returns before refreshList. On success the list is reloaded so
     * the new backup row appears.
     */
    fun saveBackup() {
        lifecycleScope.launch {
            try {
                Backup.backup(context)
            } catch (t: Throwable) {
                ToastLog.show("备份失败/(ㄒoㄒ)/")
                return@launch
            }
            ToastLog.show("备份成功!")
            refreshList()
        }
    }

    /**
     * Same flow as the other restores: a failure toasts and stops, while success toasts and
     * relaunches the app.
     */
    fun restoreByUrl(input: String) {
        lifecycleScope.launch {
            try {
                Backup.restoreByUrl(context, input)
            } catch (t: Throwable) {
                t.printStackTrace()
                ToastLog.show("恢复失败/(ㄒoㄒ)/")
                return@launch
            }
            ToastLog.show("恢复成功!")
            onRestoreSuccess()
        }
    }

    fun restoreByLocalFile(uri: Uri) {
        lifecycleScope.launch {
            try {
                Backup.restoreByLocalFile(context, uri)
            } catch (t: Throwable) {
                t.printStackTrace()
                ToastLog.show("恢复失败/(ㄒoㄒ)/")
                return@launch
            }
            ToastLog.show("恢复成功!")
            onRestoreSuccess()
        }
    }

    fun restoreByLocalPath(path: String) {
        lifecycleScope.launch {
            try {
                Backup.restoreByLocalPath(context, path)
            } catch (t: Throwable) {
                t.printStackTrace()
                ToastLog.show("恢复失败/(ㄒoㄒ)/")
                return@launch
            }
            ToastLog.show("恢复成功!")
            onRestoreSuccess()
        }
    }

    /**
     * Every successful restore path ends here, relaunching the app instead of refreshing this
     * list.
     */
    fun onRestoreSuccess() {
        AppUtils.relaunchApp()
    }

    /**
     * A cached sharePath is copied to the clipboard with no network call. Without one, the backup
     * file is uploaded while a loading dialog shows.
     */
    fun shareBackup(backup: DbBackup) {
        val sharePath = backup.sharePath
        if (sharePath.isNullOrEmpty()) {
            lifecycleScope.launch {
                val loadingDialog = LoadingDialog(context, "获取分享链接中~")
                loadingDialog.setThemeColor(ToastLog.themeColor(context))
                loadingDialog.show()
                var uploadResult: String? = null
                try {
                    uploadResult = RxhttpUtils.shareBackup(File(backup.localPath))
                    // Only a non-empty result is cached. This branch copies nothing, so a later
                    // tap takes the cached branch and copies the link.
                    if (uploadResult.isNotEmpty()) {
                        backup.sharePath = uploadResult
                        DbManager.updateBackup(backup)
                    }
                    loadingDialog.dismiss()
                } catch (t: Throwable) {
                    t.printStackTrace()
                    loadingDialog.dismiss()
                    ToastLog.show("分享失败/(ㄒoㄒ)/")
                }
            }
        } else {
            ToastLog.show("分享成功，分享链接已复制到粘贴板")
            LogUtils.e(sharePath)
            copyToClipboard(sharePath)
        }
    }
}
