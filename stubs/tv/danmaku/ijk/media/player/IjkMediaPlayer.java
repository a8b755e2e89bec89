// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer: only the option categories.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;
}
