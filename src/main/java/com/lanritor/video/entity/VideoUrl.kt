package com.lanritor.video.entity

/** 一集：名字和地址（即播放线路里的 VideoPlay） */
typealias VideoUrl = VideoPlay
