/*
 * Named list of search items, giving a JSON parser a concrete element type.
 */
package com.lanritor.video.entity

class DoubanAuthoritySearchDataList : ArrayList<DoubanAuthoritySearchItem>()
