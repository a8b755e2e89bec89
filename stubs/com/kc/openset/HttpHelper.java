// Stand-in for the ad SDK's com.kc.openset.HttpHelper (proprietary, not served): hands the request on to
// OkHttp as a GET with the parameters in the query.
package com.kc.openset;

import android.content.Context;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpHelper {
    // The client every request goes through; tests may put one that reaches a local server.
    public static OkHttpClient client = new OkHttpClient();

    private HttpHelper() {
    }

    public static void request(Context context, String url, Map<String, Object> params, Callback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(callback);
    }
}
