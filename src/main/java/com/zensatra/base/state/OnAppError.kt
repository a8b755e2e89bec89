/*
 * A singleton function that takes an AppException and ignores it.
 */
package com.zensatra.base.state

import com.zensatra.base.exception.AppException

object OnAppError: (AppException) -> Unit {
    override fun invoke(error: AppException) {
    }
}
