/*
 * A view that keeps a status and switches among success, loading and error layouts.
 */
package com.zensatra.base.state

interface IBaseUIView {
    //目前页面的状态
    var baseViewStatus: EBaseViewStatus?

    fun showSuccessLayout()

    fun showLoadingLayout()

    fun showErrorLayout(errorMsg: String? = "")
}
