/*
 * As a suspending step, resets the given RestoreConfig, loads it, then saves it, always in that
 * order.
 */
package com.lanritor.video.backup

import com.lib.config.RestoreConfig

internal class BackupRestoreByUrlClosure2x1 : suspend (RestoreConfig) -> Unit {

    override suspend fun invoke(config: RestoreConfig) {
        config.reset()
        config.load()
        config.save()
    }
}
