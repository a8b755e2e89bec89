/*
 * Gives Gson the full generic type PlayContentResultBean? for JSON deserialization.
 */
package com.lanritor.video.okhttp

import com.google.gson.reflect.TypeToken
import com.lanritor.video.tvbox.bean.PlayContentResultBean

class PlayContentResultTypeTokenB : TypeToken<PlayContentResultBean?>()
