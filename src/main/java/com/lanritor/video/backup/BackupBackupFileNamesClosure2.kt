/*
 * Supplies a fixed set of names: thirteen JSON file names and one name, TvBox, that has no
 * extension.
 */
package com.lanritor.video.backup

internal object BackupBackupFileNamesClosure2 : () -> Array<String> {

    /**
     * arrayOf builds a new array on every call, so a caller that changes the result does not
     * affect later calls.
     */
    override fun invoke(): Array<String> = arrayOf(
        "collect.json",
        "downLoad.json",
        "errorPlayUrl.json",
        "history.json",
        "live.json",
        "liveGroup.json",
        "liveItem.json",
        "liveUrls.json",
        "parseSource.json",
        "superVideoSource.json",
        "tvBox.json",
        "videoSource.json",
        "sp.json",
        "TvBox",
    )
}
