// Stand-in for XXPermissions (com.hjq.permissions): asks for runtime permissions through a headless
// fragment and reports the result to OnPermissionCallback.
package com.hjq.permissions

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}

class XXPermissions private constructor(private val context: Context) {
    private val permissions = ArrayList<String>()

    fun permission(permissions: Array<String>) = apply { this.permissions += permissions }

    fun request(callback: OnPermissionCallback) {
        if (isGranted(context, *permissions.toTypedArray())) {
            callback.onGranted(permissions, true)
            return
        }
        var c = context
        while (c !is FragmentActivity && c is ContextWrapper) c = c.baseContext
        if (c !is FragmentActivity) {
            callback.onDenied(permissions, false)
            return
        }
        val fragment = PermissionFragment()
        fragment.permissions = permissions.toTypedArray()
        fragment.callback = callback
        c.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) = permissions.all {
            if (it == Manifest.permission.MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }

        /** Opens the app's system settings page. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            // The permissions argument is ignored: this stub always opens the app's details page,
            // whereas XXPermissions picks a settings page that fits the permissions passed.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

class PermissionFragment : Fragment() {
    internal var permissions = emptyArray<String>()
    internal var callback: OnPermissionCallback? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every permission, MANAGE_EXTERNAL_STORAGE included, goes to requestPermissions here,
        // whereas XXPermissions sends special permissions like that one to their own settings
        // page.
        if (callback == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        else requestPermissions(permissions, 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val granted = permissions.filterIndexed { i, _ -> grantResults[i] == PackageManager.PERMISSION_GRANTED }
        val denied = permissions.filter { it !in granted }
        callback?.let { cb ->
            if (granted.isNotEmpty()) cb.onGranted(granted.toMutableList(), denied.isEmpty())
            @Suppress("DEPRECATION")
            if (denied.isNotEmpty()) cb.onDenied(denied.toMutableList(), denied.any { !shouldShowRequestPermissionRationale(it) })
        }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
