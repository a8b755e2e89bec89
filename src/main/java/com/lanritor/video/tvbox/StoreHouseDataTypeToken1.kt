/*
 * Gson TypeToken subclass that captures StoreHouseData as the deserialization type.
 */
package com.lanritor.video.tvbox

import com.google.gson.reflect.TypeToken
import com.lanritor.video.entity.StoreHouseData

class StoreHouseDataTypeToken1 : TypeToken<StoreHouseData>()
