/*
 * Shows a pull-to-refresh list of news items for one category and mixes ad and video views into
 * it. loadNews fetches a page over HTTP on a background thread. Back on the main thread it appends
 * the items to the list shared with NewsListAdapter and starts a chain of steps carried by handler
 * messages. Feed ads are inserted one at a time, then one video content view may be appended, and
 * finally message 2 clears the loading flag and stops the refresh animations. configure must be
 * called before the view is created, because the first load and the listeners read its values.
 * Scrolling restarts a three-second timer that reports when scrolling stops.
 */
package com.kc.openset.news;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.HttpHelper;
import com.kc.openset.OSETInformationListener;
import com.kc.openset.OSETVideoContent;
import com.kc.openset.OSETVideoContentListener;
import com.lanritor.video.R;
import com.kc.openset.SdkConfig;
import com.kc.openset.ad.OSETInformationCache;
import com.kc.openset.ad.OSETRewardVideoCache;
import com.kc.openset.bean.NewsItem;
import com.kc.openset.bean.NewsResult;
import com.kc.openset.listener.OSETNativeAd;
import com.kc.openset.listener.OSETNewsClickListener;
import com.kc.openset.util.LogUtil;
import com.kc.openset.view.srl.api.RefreshLayout;
import com.kc.openset.view.srl.listener.OnLoadMoreListener;
import com.kc.openset.view.srl.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

@com.qihoo.SdkProtected.OSETSDK.a
public class NewsTypeFragment extends BaseFragment {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NewsListAdapter adapter;
    /**
     * Same list instance the adapter reads; every change to it is followed by a notify message (3
     * or 5) so the rows match the data.
     */
    private List<NewsItem> data = new ArrayList<>();
    /**
     * Paging cursor sent with each request and replaced by the value in each successful response;
     * it starts at 0 and refresh does not reset it.
     */
    private int batch = 0;
    private String category;
    private String moduleId;
    /**
     * Set by loadNews and cleared only by message 2 or errorHandler, so a further refresh or
     * load-more is ignored until the whole ad and video chain has finished.
     */
    private boolean loading = false;
    private OSETNewsClickListener newsClickListener;
    /**
     * beginIndex is where the last ad went in and where range notifications start. totalCount is
     * the size of the last fetched page. adCount counts ads placed since the last loadInfoAd call.
     * pageSize is the number of items per ad slot and is used as a divisor, so it must not be
     * zero.
     */
    private int beginIndex, totalCount, adCount, pageSize;
    /**
     * Replaced on each scroll start, so only the newest task can fire.
     */
    private Timer timer = new Timer();
    private String videoPosId;
    private StartTimeListener startTimeListener;

    public NewsTypeFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.oset_fragment_item_information_type;
    }

    @Override
    public void initView(View v) {
        recyclerView = v.findViewById(R.id.lv);
        refreshLayout = v.findViewById(R.id.srl);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshlayout) {
                loadNews(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshlayout) {
                loadNews(false);
            }
        });

        adapter = new NewsListAdapter(getContext(), data, new RecycleItemListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks on news rows report false to the click listener, while ad and video
                // clicks report true.
                startTimeListener.startActivityDetials(data.get(position));
                startTimeListener.start();
                if (newsClickListener != null) {
                    newsClickListener.onItemClick(false);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        initLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, dragging or settling, counts as scrolling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //触发开始滑动
                    startTimeListener.start();
                    rescheduleTimer();
                }
            }
        });
        // The first load is a refresh, so configure must already have set category, moduleId,
        // pageSize and the listeners.
        loadNews(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the shared reward video cache when the view goes away; the feed ad cache is
        // released separately through destroyAdCache.
        OSETRewardVideoCache.getInstance().destroy();
    }


    private void loadVideoContent() {
        OSETVideoContent.getInstance().showVideoContentForView(getActivity(), videoPosId, new OSETVideoContentListener() {
            @Override
            public void loadSuccess(View videoContentView) {
                super.loadSuccess(videoContentView);
                NewsItem e = new NewsItem(videoContentView);
                // The video view is appended after all news and ad items, then message 5 redraws
                // the range and message 2 ends the load.
                data.add(e);
                uiHandler.sendEmptyMessage(5);
                uiHandler.sendEmptyMessage(2);
            }

            @Override
            public void onError(String code, String message) {
                LogUtil.error("showVideoContentError", "code:" + code + "---message:" + message);
                // A failed video load still sends message 2, so loading is cleared and the refresh
                // animations stop.
                uiHandler.sendEmptyMessage(2);
            }

            @Override
            public void toVideoPage() {
                super.toVideoPage();
                if (newsClickListener != null) {
                    newsClickListener.onItemClick(true);
                }
            }
        });
    }


    private void initLayoutManager() {
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public NewsTypeFragment setNewsClickListener(OSETNewsClickListener newsClickListener) {
        this.newsClickListener = newsClickListener;
        return this;
    }

    /**
     * 加载信息流广告
     */
    private void loadInfoAd() {
        // Integer division: this is true when the page held fewer items than pageSize, e.g. 3 / 5
        // == 0. In that case a single ad is appended at the end instead of being spread through
        // the list.
        final boolean isSmall = totalCount / pageSize == 0;
        // Reset on every call, including the call made after each placed ad, so in the check below
        // adCount is 0 and the bound reduces to beginIndex + pageSize.
        adCount = 0;
        OSETInformationCache.getInstance()
                .setWidth(recyclerView.getWidth())
                .setHeight(0)
                .setPosId(moduleId)
                .setOSETVideoListener(new OSETInformationListener() {
                    @Override
                    public void loadSuccess(OSETNativeAd ad) {
                        LogUtil.debug("NewsTypeFragment", "信息流广告加载成功");
                        View v = ad.getExpressView();
                        if (isSmall) {
                            data.add(new NewsItem(v));
                            uiHandler.sendEmptyMessage(5);
                            uiHandler.sendEmptyMessage(1);
                        } else {
                            // Stops when the next slot would reach past the list. With pageSize 5,
                            // beginIndex 0 and ten items, the first ad goes in at 5 and the second
                            // at 10, counted from the previous ad. The third attempt stops because
                            // 10 + 5 >= 12.
                            if (beginIndex + adCount * (pageSize + 1) + pageSize >= data.size()) {
                                //结束加载广告
                                uiHandler.sendEmptyMessage(1);
                            } else {
                                //向指定片段前插入广告
                                data.add(beginIndex = beginIndex + pageSize, new NewsItem(v));
                                uiHandler.sendEmptyMessage(5);
                                adCount++;
                                // Another ad is requested only while items remain after the new
                                // slot; each request starts from the previous ad's callback, so
                                // ads load one at a time.
                                if (beginIndex + adCount < data.size()) {
                                    loadInfoAd();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        LogUtil.debug("NewsTypeFragment", "信息流广告加载失败");
                        // A failed ad ends ad insertion and moves on to the video step.
                        uiHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onClick(View v) {
                        if (newsClickListener != null) {
                            newsClickListener.onItemClick(true);
                        }
                    }

                    @Override
                    public void onClose(View v) {
                    }

                    @Override
                    public void onRenderSuccess(View v) {
                    }

                    @Override
                    public void onRenderFail(View v) {
                    }

                    @Override
                    public void onShow(View v) {
                    }

                    @Override
                    public void onVideoPlayError(View v, String code, String message) {
                    }
                })
                .loadAd(getActivity());
    }


    /**
     * Drives the load chain on the main thread. Message 1 goes to the video step, 2 ends the load,
     * 3 redraws the whole list after a refresh clears it, and 5 redraws from beginIndex to the
     * end.
     */
    final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // An empty videoPosId skips the video step and ends the load straight away.
                    if (videoPosId.equals("")) {
                        uiHandler.sendEmptyMessage(2);
                    } else {
                        loadVideoContent();
                    }
                    break;
                case 2:
                    loading = false;
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    Log.e("aaaaa", "beginIndex, " + beginIndex + "---data.size() - beginIndex" + (data.size() - beginIndex));
                    // Covers everything added after beginIndex, whether news items, an ad or a
                    // video view.
                    adapter.notifyItemRangeChanged(beginIndex, data.size() - beginIndex);
                    break;
            }
        }
    };

    /**
     * Handles request, parse and server errors: it shows msg.obj as a toast and ends the load the
     * same way message 2 does.
     */
    private final Handler errorHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            loading = false;
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    };


    /**
     * Starts ad insertion on the main thread once a page has been appended; the message code is
     * not read.
     */
    private final Handler adLoadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadInfoAd();
        }
    };

    /**
     * Returns this so the call can be chained when the fragment is created.
     */
    public NewsTypeFragment configure(String category, String moduleId, int pageSize, String videoPosId, StartTimeListener startTimeListener) {
        this.moduleId = moduleId;
        this.category = category;
        this.pageSize = pageSize;
        this.videoPosId = videoPosId;
        this.startTimeListener = startTimeListener;
        return this;
    }

    /**
     * 销毁广告缓存
     */
    public void destroyAdCache() {
        OSETInformationCache.getInstance().destroy();
    }

    private void loadNews(final boolean refresh) {
        // Drops the call while a previous load's chain is still running.
        if (loading) return;
        if (refresh) {
            System.gc();
        }
        loading = true;
        Map<String, Object> m = new HashMap<>();
        m.put("category", category);
        // 0 on the first request, then whatever cursor the server returned last.
        m.put("batch", batch);
        m.put("appKey", SdkConfig.appKey);
        m.put("ModuleId", moduleId);
        HttpHelper.request(context, "https://content-api.newsfeed.example/content/toutiao", m, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.obj = "网络请求失败";
                errorHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on the HTTP client's background thread; the body is read once into a string
                // and the response closed before parsing.
                String string = response.body().string();
                response.close();
                LogUtil.debug("res", string);
                NewsResult result = null;
                try {
                    result = NewsJsonParser.parse(string);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.obj = "解析数据失败";
                    errorHandler.sendMessage(message);
                    return;
                }
                // the list the adapter reads is changed on the main thread only
                final NewsResult parsed = result;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing list is treated as a server error, and its message is shown as
                        // a toast.
                        if (parsed.getNewsList() != null) {
                            if (refresh) {
                                data.clear();
                                // Resets the ad position so ads are placed from the top of the new
                                // list.
                                beginIndex = 0;
                                uiHandler.sendEmptyMessage(3);
                            }
                            // Holds only the new page's size, which loadInfoAd uses to decide the
                            // small-page case.
                            totalCount = parsed.getNewsList().size();
                            data.addAll(parsed.getNewsList());
                            uiHandler.sendEmptyMessage(5);
                            adLoadHandler.sendEmptyMessage(1);
                            batch = parsed.getBatch();
                            LogUtil.debug("NewsTypeFragment", "getData: " + parsed.getNewsList().size() + ", batch: " + batch);
                        } else {
                            Message message = new Message();
                            message.obj = parsed.getMessage();
                            errorHandler.sendMessage(message);
                        }
                    }
                });
            }
        });
    }

    private void rescheduleTimer() {
        try {
            timer.cancel();
        } catch (Exception e) {
        }
        timer = new Timer();
        // The task runs on the timer's own thread, three seconds after the last scroll start,
        // unless another scroll start cancels it first.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startTimeListener.onStopScroll();
            }
        }, 3000);
    }
}
