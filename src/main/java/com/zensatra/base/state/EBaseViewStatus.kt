/*
 * The three page states a view can hold: loading, success and error.
 */
package com.zensatra.base.state

enum class EBaseViewStatus{
    LOADING,
    SUCCESS,
    ERROR
}
