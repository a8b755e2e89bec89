/*
 * Captures the ArrayList<String> type at runtime so Gson can deserialize string lists despite
 * erasure.
 */
package com.lanritor.video.ui.activity.search

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>?>()
