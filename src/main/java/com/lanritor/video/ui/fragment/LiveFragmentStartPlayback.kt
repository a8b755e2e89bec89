/*
 * Prepares the fragment's video player with currentPlayUrl and itemTitle, then starts playback.
 */
package com.lanritor.video.ui.fragment

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startPlayback(fragment: LiveFragment) {
    // The substring checks run in turn and the last match wins: a URL containing both "m3u8" and
    // "mp4" ends up with "mp4". With no match, no override is set.
    if (fragment.currentPlayUrl.contains("m3u8")) {
        fragment.videoPlayer.setOverrideExtension("m3u8")
    }
    if (fragment.currentPlayUrl.contains("mp4")) {
        fragment.videoPlayer.setOverrideExtension("mp4")
    }
    if (fragment.currentPlayUrl.contains("avi")) {
        fragment.videoPlayer.setOverrideExtension("avi")
    }
    fragment.videoPlayer.setUp(fragment.currentPlayUrl, false, fragment.itemTitle)
    fragment.videoPlayer.startPlayLogic()
}
