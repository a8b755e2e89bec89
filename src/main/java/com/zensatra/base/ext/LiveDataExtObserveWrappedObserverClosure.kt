/*
 * Wraps callback as a LiveData Observer: each value is cast unchecked to T and passed on, and
 * callback must be set before the first change.
 */
package com.zensatra.base.ext

import androidx.lifecycle.Observer

/**
 * @描述 包装函数对象的Observer
 */
class LiveDataExtObserveWrappedObserverClosure<T> : Observer<Any?> {

    /**
     * 接收对象的函数
     */
    lateinit var callback: (T) -> Unit

    /**
     * 当LiveData的数据更新时，调用onChanged方法
     */
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST") callback(value as T)
    }
}
