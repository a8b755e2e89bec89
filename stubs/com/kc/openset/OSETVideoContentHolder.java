// Stand-in for the ad SDK's com.kc.openset.OSETVideoContentHolder (proprietary, not served): the
// listeners the host app hands to the content screens.
package com.kc.openset;

import com.kc.openset.listener.OSETUnlockEpisodesListener;

public final class OSETVideoContentHolder {
    public static OSETVideoContentListener contentListener;
    public static OSETUnlockEpisodesListener unlockEpisodesListener;

    private OSETVideoContentHolder() {
    }
}
