package com.kc.openset.ks.tt;

/**
 * The drama page whose unlock state a TTTubeRewardListener updates.
 */
class TTTubeUnlockHolder {
    TTTubeFragment fragment;
}
