/*
 * A ViewModel state that is Loading, Success with data, or Error with an AppException; Nothing
 * lets Loading and Error fit any VmState<T>.
 */
package com.zensatra.base.state

import com.zensatra.base.exception.AppException

sealed class VmState<out T> {
    object Loading : VmState<Nothing>()
    data class Success<T>(val data: T) : VmState<T>()
    data class Error(val error: AppException) : VmState<Nothing>()
}
