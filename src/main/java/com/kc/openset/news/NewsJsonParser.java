/*
 * Turns a JSON reply into a NewsResult. Items come from the data array, and batch and message are
 * read with opt calls, so a missing batch reads as 0.
 */
package com.kc.openset.news;

import com.kc.openset.bean.NewsItem;
import com.kc.openset.bean.NewsResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a news page: {"batch": n, "data": [{"title"}…]}; without "data" the reply's
 * "message" says why.
 */
public class NewsJsonParser {

    public static NewsResult parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        JSONArray array = object.optJSONArray("data");
        // list stays null when data is absent or not an array, so callers can tell that case from
        // an empty page, which gives an empty list.
        List<NewsItem> list = null;
        if (array != null) {
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // A non-object entry or a missing title throws JSONException and fails the whole
                // parse.
                JSONObject item = array.getJSONObject(i);
                list.add(new NewsItem(item.getString("title")));
            }
        }
        return new NewsResult(list, object.optInt("batch"), object.optString("message"));
    }
}
