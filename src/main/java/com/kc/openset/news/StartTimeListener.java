package com.kc.openset.news;

import com.kc.openset.bean.NewsItem;

/**
 * Told when the reader opens a news item or scrolls (start) and when scrolling has stopped for a while.
 */
public interface StartTimeListener {
    void startActivityDetials(NewsItem item);

    void start();

    void onStopScroll();
}
