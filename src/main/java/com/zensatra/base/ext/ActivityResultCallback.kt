/*
 * Passes a result Intent to the wrapped callback, then removes the given GhostFragment from the
 * activity.
 */
package com.zensatra.base.ext

import android.content.Intent
import androidx.fragment.app.FragmentActivity

internal class ActivityResultCallback(
    private val callback: (Intent?) -> Unit,
    private val activity: FragmentActivity,
    private val fragment: GhostFragment
) :
    (Intent?) -> Unit {
    override fun invoke(result: Intent?) {
        callback(result)
        // The removal runs after the callback, and commitAllowingStateLoss lets it commit even
        // after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().remove(fragment)
            .commitAllowingStateLoss()
    }
}
