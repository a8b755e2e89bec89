/*
 * Gson type token for VideoDetail, used to parse a cached detail back into its entity.
 */
package com.lanritor.video.ui.activity.video

import com.google.gson.reflect.TypeToken
import com.lanritor.video.entity.VideoDetail

class VideoDetailCacheToken : TypeToken<VideoDetail>()
