package com.lanritor.video.ui.activity.video

import com.google.gson.reflect.TypeToken

/**
 * Gson type for a map of string keys to string values.
 */
class StringMapTypeToken : TypeToken<Map<String, String>>()
