/*
 * Gson TypeToken subclass that captures JsonObject as the target type.
 */
package com.lanritor.video.tvbox

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonObjectTypeToken1 : TypeToken<JsonObject>()
