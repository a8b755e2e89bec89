/*
 * Gives Gson the full generic type CommonParseResult? for JSON deserialization.
 */
package com.lanritor.video.okhttp

import com.google.gson.reflect.TypeToken
import com.lanritor.video.entity.CommonParseResult

class CommonParseResultTypeToken : TypeToken<CommonParseResult?>()
