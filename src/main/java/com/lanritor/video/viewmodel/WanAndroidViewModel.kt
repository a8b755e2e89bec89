/*
 * Holds a WanAndroidRepository that is built on first access, and a LiveData for banner results
 * wrapped in VmState; nothing in this class loads data or posts to it.
 */
package com.lanritor.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanritor.video.entity.BannerData
import com.zensatra.base.model.BaseViewModel
import com.zensatra.base.state.VmState as ApiResult
import com.lanritor.video.repository.WanAndroidRepository

class WanAndroidViewModel : BaseViewModel() {
    private val repository by lazy {
        WanAndroidRepository()
    }
    val bannerLiveData = MutableLiveData<ApiResult<BannerData>>()

}
