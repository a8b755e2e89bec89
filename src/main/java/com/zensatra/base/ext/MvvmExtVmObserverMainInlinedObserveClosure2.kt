/*
 * Drives the activity's main content from VmState results: Success calls onSuccess with its data,
 * cast unchecked to T, then showSuccessView and onFinish, and Error is checked against handleError
 * and the activity's view status before onFinish. Other states call nothing. onSuccess, onFinish
 * and activity must be assigned before the first change.
 */
package com.zensatra.base.ext

import androidx.lifecycle.Observer
import com.zensatra.base.activity.BaseActivity
import com.zensatra.base.state.VmState as ApiResult
import com.zensatra.base.state.EBaseViewStatus as Status

/**
 * @描述 主内容管理包装
 */
class MvvmExtVmObserverMainInlinedObserveClosure2<T> : Observer<Any?> {

    /**
     * 成功后回调
     */
    lateinit var onSuccess: (T?) -> Unit

    /**
     * 完成时回调
     */
    lateinit var onFinish: () -> Unit

    /**
     * activity
     */
    lateinit var activity: BaseActivity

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
                activity.showSuccessView()
                // Runs after the success view is shown and is skipped if onSuccess throws.
                onFinish()
            }
            is ApiResult.Error -> {
                if (handleError == true) {
                    apiResult.error
                    throw  NullPointerException()
                }
                // Compares the status from getCurrentViewStatus with Status.SUCCESS: already
                // showing content skips this block, and any other status such as a first load
                // enters it.
                if (activity.getCurrentViewStatus() != Status.SUCCESS) {
                    apiResult.error
                    throw  NullPointerException()
                }
                onFinish()
            }
            else -> {}
        }
    }
}
