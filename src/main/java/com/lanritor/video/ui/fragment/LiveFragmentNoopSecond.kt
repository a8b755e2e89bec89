/*
 * A second stateless singleton Function0 whose invoke also does nothing.
 */
package com.lanritor.video.ui.fragment

object LiveFragmentNoopSecond : Function0<Unit> {
    override fun invoke() {
    }
}
