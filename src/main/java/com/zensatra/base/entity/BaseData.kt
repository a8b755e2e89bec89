package com.zensatra.base.entity

import androidx.annotation.Keep

/**
 * @描述 具有统一数据结构的基类
 */
@Keep
open class BaseData<T>(
    /**
     * 状态码
     */
    var code: Int = 1,
    /**
     * 信息给前端看的
     */
    var message: String = "",
    /**
     * 数据、可为实体、可为集合
     */
    var data: T
) {

    /**
     * 验证状态码
     * @return true 有效
     */
    open fun dataRight(): Boolean {
        return code == 200
    }

    /**
     * 获取信息
     */
    open fun getMsg(): String {
        return message
    }
}
