/*
 * A singleton function that takes no arguments and does nothing when invoked.
 */
package com.zensatra.base.state

object OnAppComplete : () -> Unit {
    override fun invoke() {

    }
}
