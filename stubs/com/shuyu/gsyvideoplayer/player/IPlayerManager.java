// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.IPlayerManager (a decoder core; none here).
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
