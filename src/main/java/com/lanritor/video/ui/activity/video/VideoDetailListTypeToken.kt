package com.lanritor.video.ui.activity.video

import com.google.gson.reflect.TypeToken
import com.lanritor.video.entity.VideoDetail

/**
 * Gson type for a list of video details.
 */
class VideoDetailListTypeToken : TypeToken<List<VideoDetail>>()
