// Stand-in for GSYVideoPlayer-exo2's tv.danmaku.ijk.media.exo2.Exo2PlayerManager (the Exo core, no decoder).
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
