/*
 * Casts each LiveData value to VmState, so a null or non-VmState value fails the cast. It reacts
 * only to Success and Error, and every other state passes through the empty else branch.
 */
package com.zensatra.base.ext

import androidx.lifecycle.Observer
import com.zensatra.base.state.VmState as ApiResult

/**
 * @描述 简单回调
 */
class MvvmExtVmObserverInlinedObserveClosure<T> : Observer<Any?> {

    /**
     * 当LiveData的数据更新时，调用onChanged方法
     */
    override fun onChanged(value: Any?) {
        val apiResult = value as ApiResult<*>
        when (apiResult) {
            is ApiResult.Success<*> -> throw  NullPointerException()
            is ApiResult.Error -> throw  NullPointerException()
            else -> {}
        }
    }
}
