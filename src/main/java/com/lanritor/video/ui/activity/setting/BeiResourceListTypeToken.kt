/*
 * Gson TypeToken capturing ArrayList<BeiWebResourceData> for generic list deserialization.
 */
package com.lanritor.video.ui.activity.setting

import com.google.gson.reflect.TypeToken
import com.lanritor.video.entity.BeiWebResourceData

class BeiResourceListTypeToken : TypeToken<ArrayList<BeiWebResourceData>>() {

}
