// Stand-in for Cling 2.1's org.fourthline.cling.support.model (cling-support, not served): PositionInfo,
// TransportInfo, TransportState.
package org.fourthline.cling.support.model

class PositionInfo(val trackDuration: String = "00:00:00", val relTime: String = "00:00:00") {
    /**
     * A malformed time such as "NOT_IMPLEMENTED" gives 0 here, whereas Cling's parser throws
     * unless the string has exactly three numeric fields.
     */
    val trackDurationSeconds: Long get() = seconds(trackDuration)
    val trackElapsedSeconds: Long get() = seconds(relTime)
    val elapsedPercent: Int
        get() = if (trackDurationSeconds == 0L) 0 else (trackElapsedSeconds * 100 / trackDurationSeconds).toInt()

    // "H+:MM:SS[.F]" to seconds
    private fun seconds(time: String): Long =
        time.substringBefore('.').split(":").fold(0L) { acc, part -> acc * 60 + (part.toLongOrNull() ?: 0L) }
}

class TransportInfo(val currentTransportState: TransportState = TransportState.NO_MEDIA_PRESENT)

enum class TransportState {
    STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, PAUSED_RECORDING, RECORDING, NO_MEDIA_PRESENT, CUSTOM
}
