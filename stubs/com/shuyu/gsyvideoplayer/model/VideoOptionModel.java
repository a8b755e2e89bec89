// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.VideoOptionModel (one ijkplayer option).
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    int category;
    String name;
    int valueInt;

    /**
     * No String-value constructor, unlike the library.
     */
    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
    }
}
