package com.kc.openset.ks;

import java.io.Serializable;

/**
 * 内容页配置: position ids of the tabs, episode counts and the reward timer settings.
 */
public class TestContentExtras implements Serializable {
    public String posIdRecommend;
    public String posIdPopular;
    public String posIdDiscover;
    public String posIdTube;
    public String posIdTTTube;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public int firstShowTabIndex;
    // 奖励计时: seconds per round and number of rounds
    public int maxTime;
    public int rewardCount;
}
