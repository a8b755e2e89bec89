/*
 * Gson type token that keeps Map<String, String> available at runtime.
 */
package com.lanritor.video.ui.activity.video

import com.google.gson.reflect.TypeToken

class ExtraMapToken : TypeToken<Map<String, String>>()
