/*
 * Requests Android runtime permissions through XXPermissions and runs a caller's block only when
 * every requested permission is granted. requestPermissions wraps the block in
 * PermissionResultCallback, which shows an error message on denial or partial grant and opens the
 * app's permission settings on permanent denial. The storage flow checks the three READ_MEDIA
 * permissions first and requests them if any are missing. On Android 11 and up it also needs
 * all-files access before running the block, and chains a second request for
 * MANAGE_EXTERNAL_STORAGE. The three alias functions all enter that same flow.
 */
package com.lanritor.video.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import com.hjq.permissions.XXPermissions as PermissionRequester
import util.ErrorLogUtil as ToastLog
import com.hjq.permissions.OnPermissionCallback
import com.blankj.utilcode.util.LogUtils

object PermissionUtils {
    /**
     * Keeps context so that a permanent denial can open the settings page for exactly the denied
     * permissions.
     */
    class PermissionResultCallback(
        private val block: () -> Unit,
        private val context: Context
    ) : OnPermissionCallback {
        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            if (doNotAskAgain) {
                ToastLog.showError("被永久拒绝授权，请手动授予相关权限")
                //如果是被永久拒绝就跳转到应用权限系统设置页面
                PermissionRequester.startPermissionActivity(context, permissions)
            } else {
                ToastLog.showError("权限获取失败")
            }
        }

        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            // A partial grant counts as failure: the block is skipped, so callers never run with
            // only some of the permissions.
            if (!allGranted) {
                ToastLog.showError("获取部分权限成功，但部分权限未正常授予")
                return
            }
            LogUtils.e("权限获取成功")
            block.invoke()
        }
    }

    fun requestPermissions(
        mContext: Context,
        permissions: Array<String>,
        block: () -> Unit
    ) {
        PermissionRequester.with(mContext)
            .permission(permissions)
            .request(PermissionResultCallback(block, mContext))
    }

    // The names callers use for the storage/media request
    fun checkMediaAccess(mContext: Context, block: () -> Unit) = applyStoragPermission(mContext, block)
    fun requestMediaPermission(mContext: Context, grantedAction: () -> Unit) = applyStoragPermission(mContext, grantedAction)
    fun request(mContext: Context, block: () -> Unit) = applyStoragPermission(mContext, block)

    /**
     * Goes through the same callback, so block runs only once all-files access is granted; a
     * denial only shows a message.
     */
    fun applyAllFileStoragePermission(mContext: Context, block: () -> Unit) {
        requestPermissions(
            mContext, arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")
        ) { block.invoke() }
    }

    /**
     *  申请媒体读取权限，Android 11 及以上还需所有文件访问权限
     */
    fun applyStoragPermission(mContext: Context, block: () -> Unit) {
        // Fast path when the media permissions are already held: only the Android 11 all-files
        // check remains before block runs.
        if (
            PermissionRequester.isGranted(
                mContext,
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO"
            )
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    applyAllFileStoragePermission(mContext, block)
                    return
                }
                block.invoke()
            } else {
                block.invoke()
            }
            return
        }

        requestPermissions(
            mContext,
            arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO"
            ),
        ) {
            // Reached only after the media request fully succeeded; it repeats the fast path's
            // all-files check so both routes end the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    applyAllFileStoragePermission(mContext, block)
                } else {
                    block.invoke()
                }
            } else {
                block.invoke()
            }
        }
    }
}
