/*
 * A singleton function that takes any nullable value and discards it.
 */
package com.zensatra.base.state

object OnAppSuccess : (Any?) -> Unit {
    override fun invoke(data: Any?) {}
}
