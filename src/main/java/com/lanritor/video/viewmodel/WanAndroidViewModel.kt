package com.lanritor.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanritor.video.entity.BannerData
import com.zensatra.base.model.BaseViewModel
import network.ApiResult
import repository.WanAndroidRepository

class WanAndroidViewModel : BaseViewModel() {
    private val repository by lazy {
        WanAndroidRepository()
    }
    val bannerLiveData = MutableLiveData<ApiResult<BannerData>>()

}
