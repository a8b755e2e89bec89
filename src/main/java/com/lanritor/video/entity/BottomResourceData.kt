/*
 * Exposes a title and two Int resources through lambdas returning constructor arguments.
 */
package com.lanritor.video.entity

class BottomResourceData(title:String,resouce:Int,uncheckResouce:Int){
    var getTitle:()->String = {title}

    var getResource:()->Int = {resouce}

    var getUnCheckResource:()->Int = {uncheckResouce}
}
