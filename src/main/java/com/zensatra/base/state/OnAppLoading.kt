/*
 * A singleton function that takes no arguments and has an empty invoke.
 */
package com.zensatra.base.state

object OnAppLoading : () -> Unit {

    override fun invoke() {

    }
}
