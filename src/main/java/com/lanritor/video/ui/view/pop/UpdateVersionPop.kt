/*
 * Shows an app-update prompt with the update notes and offers several ways to get the new version:
 * an in-app APK download with a progress bar that ends in the system installer, an external page,
 * or a group link. setCheckVersionData must run before the popup is created, because onCreate
 * reads mData. startDownload is entered from the update button or again from the permission
 * callback, and it re-checks storage permissions each time. The download runs in the view's
 * lifecycleScope, so it stops with the popup.
 */
package com.lanritor.video.ui.view.pop

import android.Manifest
import android.content.Context
import androidx.core.content.PermissionChecker
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.application.MyApplication
import com.lanritor.video.databinding.PopUpdateAppBinding
import com.lanritor.video.entity.UpdateVersionData
import http.HttpClient
import http.toDownloadFlow
import http.onProgress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import util.ErrorLogUtil
import douban.fetch.PlayerParams
import com.lanritor.video.utils.PermissionUtils as StoragePermissionHelper
import ext.singleClick
import ext.visible
import java.io.File

class UpdateVersionPop(mContext: Context) : CenterPopupView(mContext) {

    /**
     * Reading this before setCheckVersionData throws UninitializedPropertyAccessException,
     * including in onCreate, dismissOrExit and startDownload.
     */
    lateinit var mData: UpdateVersionData

    /**
     * The binding attaches to the view with id pop_root inside the inflated pop_update_app layout.
     */
    private val mViewBinding: PopUpdateAppBinding by viewBinding(PopUpdateAppBinding::bind, R.id.pop_root)

    override fun getImplLayoutId(): Int {
        return R.layout.pop_update_app;
    }

    override fun onCreate() {
        super.onCreate()
        mViewBinding.btnCancel.singleClick {
            dismissOrExit()
        }
        mViewBinding.btnUpdate.singleClick {
            startDownload()
        }
        mViewBinding.btnGroupDownload.singleClick {
            PlayerParams.openQq(context)
        }
        mViewBinding.btnBrowserDownload.singleClick {
            PlayerParams.openUrl(context, "https://downloads.example/latest")
        }

        mViewBinding.tvContent.text = mData.updateContent;
    }

    fun setCheckVersionData(data: UpdateVersionData) {
        mData = data
    }

    /**
     * When access is granted, the callback re-enters startDownload, which checks both storage
     * permissions again before downloading.
     */
    fun requestStoragePermission() {
        StoragePermissionHelper.checkMediaAccess(context) {
            startDownload()
        }
    }

    fun dismissOrExit() {
        // A null forceUpdate throws here; when it is true, cancelling exits the whole app instead
        // of only closing the popup.
        if (mData.forceUpdate!!) {
            ErrorLogUtil.show("此版本为重大更新,请务必更新后使用")
            AppUtils.exitApp()
        } else {
            dismiss()
        }
    }

    fun startDownload() {
        val url = mData.url!!
        // Any url without "apk" in it skips the download and opens the fixed browser page instead.
        if (!url.contains("apk")) {
            PlayerParams.openUrl(context, "https://downloads.example/latest")
        } else {
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED
            ) {
                requestStoragePermission()
            } else {
                lifecycleScope.launch {
                    mViewBinding.rlProgress.visible()
                    val downloadDir = PlayerParams.getDownloadDir()
                    // Only the last path segment of the version is kept, so a version "beta/2.1"
                    // gives the target "<downloadDir>/pk_2.1.apk", and a null version gives
                    // "pk_null.apk".
                    val versionName = File(mData.version.toString()).name
                    val target = "$downloadDir/pk_${versionName}.apk"
                    try {
                        HttpClient.get(mData.url)
                            .toDownloadFlow(target)
                            .onProgress { info ->
                                val progress = info.progress
                                val present = info.currentSize
                                val size = info.totalSize
                                mViewBinding.progressBar.progress = progress
                                mViewBinding.tvProgress.text = "$progress%"
                            }
                            .collect { AppUtils.installApp(it) }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        ErrorLogUtil.show("下载失败,请稍后重试")
                    }
                }
            }
        }
    }
}
