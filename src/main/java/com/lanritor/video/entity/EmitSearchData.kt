/*
 * Pairs a parse count with a list of VideoDetail search results.
 */
package com.lanritor.video.entity

data class EmitSearchData(val parseCount: Int, val searchResultList: List<VideoDetail>)
