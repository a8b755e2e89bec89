/*
 * Ends the fragment's loading indicator when a VmState result arrives: Success passes its data,
 * cast unchecked to T, to onSuccess and then calls dismissLoading, and Error calls dismissLoading
 * after checking handleError. Other states keep the indicator shown. Assign onSuccess and fragment
 * before the first change.
 */
package com.zensatra.base.ext

import androidx.lifecycle.Observer
import com.zensatra.base.fragment.BaseFragment
import com.zensatra.base.state.VmState as ApiResult

/**
 * @描述 加载框框管理
 */
class MvvmExtVmObserverLoadingInlinedObserveClosure3<T> : Observer<Any?> {

    /**
     * 成功后回调
     */
    lateinit var onSuccess: (T?) -> Unit

    /**
     * fragment
     */
    lateinit var fragment: BaseFragment

    /**
     * 错误的时候是否处理
     */
    var handleError: Boolean? = null

    /**
     * 当LiveData的数据更新时，调用onChanged方法
     */
    override fun onChanged(value: Any?) {
        val apiResult = value as ApiResult<*>
        when (apiResult) {
            is ApiResult.Success<*> -> {
                @Suppress("UNCHECKED_CAST") onSuccess(apiResult.data as T)
                // Dismissal waits until onSuccess has returned, so a throwing onSuccess leaves the
                // indicator visible.
                fragment.dismissLoading()
            }
            is ApiResult.Error -> {
                if (handleError == true) {
                    apiResult.error
                    throw  NullPointerException()
                }
                fragment.dismissLoading()
            }
            else -> {}
        }
    }
}
