/*
 * Declares the same ArrayList<String> type token as StringListTypeToken, as a separate subclass.
 */
package com.lanritor.video.ui.activity.search

import com.google.gson.reflect.TypeToken

class StringListTypeToken2 : TypeToken<ArrayList<String>?>()
