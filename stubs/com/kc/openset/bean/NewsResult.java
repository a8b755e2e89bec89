// Stand-in for the ad SDK's com.kc.openset.bean.NewsResult (proprietary, not served): one page of news.
package com.kc.openset.bean;

import java.util.List;

public class NewsResult {
    private List<NewsItem> newsList;
    private int batch;
    private String message;

    public NewsResult(List<NewsItem> newsList, int batch, String message) {
        this.newsList = newsList;
        this.batch = batch;
        this.message = message;
    }

    public List<NewsItem> getNewsList() {
        return newsList;
    }

    public int getBatch() {
        return batch;
    }

    public String getMessage() {
        return message;
    }
}
