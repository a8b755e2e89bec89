package com.zensatra.base.exception

/**
 * 请求出错时交给 VmState.Error / OnAppError 的异常
 */
class AppException(message: String?) : Exception(message)
