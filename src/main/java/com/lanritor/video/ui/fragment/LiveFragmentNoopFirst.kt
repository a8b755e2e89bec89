/*
 * A stateless singleton Function0 whose invoke does nothing.
 */
package com.lanritor.video.ui.fragment

object LiveFragmentNoopFirst : Function0<Unit> {
    override fun invoke() {
    }
}
