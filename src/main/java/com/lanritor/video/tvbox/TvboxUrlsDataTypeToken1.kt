/*
 * Gson TypeToken subclass that captures TvboxUrlsData as the deserialization type.
 */
package com.lanritor.video.tvbox

import com.google.gson.reflect.TypeToken
import com.lanritor.video.entity.TvboxUrlsData

class TvboxUrlsDataTypeToken1 : TypeToken<TvboxUrlsData>()
