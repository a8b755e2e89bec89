/*
 * Checks under Robolectric that PermissionUtils.applyStoragPermission runs its block exactly once
 * when the three media read permissions and the all-files app op are granted, and not at all when
 * nothing is granted.
 */
package com.lanritor.video.utils

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class PermissionUtilsTest {
    private val media = arrayOf(
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO",
        "android.permission.READ_MEDIA_AUDIO"
    )

    @Test
    fun grantedRunsTheBlock() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Grants the three media permissions on the shadow application, so any permission check
        // made against it sees them as held.
        shadowOf(app).grantPermissions(*media)
        // Android 11+: all-files access is an app op of the app's package
        ShadowEnvironment.addExternalDir("sdcard")
        // Sets the MANAGE_EXTERNAL_STORAGE op to allowed for this uid and package, the pair an
        // app-op check is made against.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
        var ran = 0
        // ran counts the block's calls, so a block that ran twice would also fail the check for 1.
        PermissionUtils.applyStoragPermission(app) { ran++ }
        assertEquals(1, ran)
    }

    @Test
    fun deniedDoesNotRunTheBlock() {
        // no activity to ask from and nothing granted: the request is denied
        var ran = 0
        PermissionUtils.applyStoragPermission(RuntimeEnvironment.getApplication()) { ran++ }
        assertEquals(0, ran)
    }
}
