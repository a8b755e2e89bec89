// Stand-in for the ad SDK's com.kc.openset.bean.NewsItem (proprietary, not served): a news-list entry;
// the constructor seen here wraps an ad or content view.
package com.kc.openset.bean;

import android.view.View;

public class NewsItem {
    public NewsItem(View view) {
    }
}
