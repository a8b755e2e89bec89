/*
 * A suspending extension on CoroutineScope that does nothing and returns at once.
 */
package com.lanritor.video.ui.fragment

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.doNothing() {
}
