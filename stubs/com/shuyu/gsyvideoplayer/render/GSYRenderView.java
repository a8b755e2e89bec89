// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.GSYRenderView (the render proxy): puts a plain
// view where the video would be drawn; nothing is decoded or drawn into it.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GSYRenderView {
    private View mShowView;

    public void addView(Context context, ViewGroup textureViewContainer, int rotate, Object surfaceListener,
                        Object videoParamsListener, Object effectFilter, float[] transform, Object customRender,
                        int mode) {
        if (mShowView != null && mShowView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mShowView.getParent()).removeView(mShowView);
        }
        mShowView = new View(context);
        textureViewContainer.addView(mShowView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getShowView() {
        return mShowView;
    }
}
