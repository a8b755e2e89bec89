// Stand-in for the ad SDK's com.kc.openset.bean.NewsItem (proprietary, not served): a news-list entry,
// either a news title or an ad or content view.
package com.kc.openset.bean;

import android.view.View;

public class NewsItem {
    private String title;
    private View view;

    public NewsItem(View view) {
        this.view = view;
    }

    public NewsItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        return view;
    }
}
