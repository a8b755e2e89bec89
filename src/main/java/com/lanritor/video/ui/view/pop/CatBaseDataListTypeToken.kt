/*
 * Captures the generic type List<CatBaseData> so Gson can read a JSON array despite type erasure.
 */
package com.lanritor.video.ui.view.pop

import com.google.gson.reflect.TypeToken
import com.lanritor.video.entity.CatBaseData

class CatBaseDataListTypeToken : TypeToken<List<CatBaseData>>()
