// Stand-in for the content SDK's com.kwad.sdk.api.KsContentPage (proprietary, not served): the video
// item and its play-event listener.
package com.kwad.sdk.api;

public interface KsContentPage {
    class ContentItem {
        public int position;
        public int materialType;
        public String id;
    }

    interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }
}
