/*
 * Url handler that starts WebActivity from the stored edit activity, passing the url as the "url"
 * extra built by IntentBuilder.
 */
package com.lanritor.video.ui.activity.setting

import android.content.Intent
import com.lanritor.video.ui.activity.common.WebActivity
import ext.IntentBuilder

class OpenWebUrl(
    private val activity: WebSourceEditActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.startActivity(
            IntentBuilder.build(
                Intent(activity, WebActivity::class.java),
                "url" to url
            )
        )
    }
}
