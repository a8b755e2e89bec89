/*
 * Gson TypeToken capturing List<DbSuperVideoSource> for generic list (de)serialization.
 */
package com.lanritor.video.ui.activity.setting

import com.google.gson.reflect.TypeToken
import com.lanritor.video.dbentity.DbSuperVideoSource

class DbSourceListTypeToken : TypeToken<List<DbSuperVideoSource>>() {
}
