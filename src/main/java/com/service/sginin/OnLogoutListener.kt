/*
 * Single-method interface not declared as fun, so Kotlin callers implement it with an object
 * expression.
 */
package com.service.sginin

/**
 * 登出成功回调
 *
 */
interface OnLogoutListener {
    fun onLogoffSuccess()
}
