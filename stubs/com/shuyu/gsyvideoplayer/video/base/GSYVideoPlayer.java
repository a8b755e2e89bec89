// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer (with what the real one takes
// from GSYBaseVideoPlayer / GSYVideoControlView / GSYTextureRenderView): the standard child views, found by id
// name in the layout when it has them; touch and seek-bar hooks; the render proxy; fullscreen as a second player
// of the same class laid over the activity's content.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYVideoPlayer extends GSYVideoView implements View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener {
    // set in init(), which runs in the constructor: no field initializers here
    protected ViewGroup mTextureViewContainer;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;

    protected GSYRenderView mTextureView;
    protected int mRotate;
    protected int mMode;
    protected Object mEffectFilter;
    protected float[] mMatrixGL;
    protected Object mRenderer;

    protected GestureDetector gestureDetector;
    protected int mThreshold = 80;
    protected float mDownX;
    protected float mDownY;
    protected boolean mChangePosition;

    protected boolean mShowDragProgressTextOnSeekBar;
    protected float mSeekRatio = 1;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mOnlyRotateLand;
    protected boolean mLockLand;
    protected boolean mRotateWithSystem = true;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected View mThumbImageView;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;

    private GSYVideoPlayer mFullPlayer; // the fullscreen copy while it shows
    private GSYVideoPlayer mOrigin;     // on the fullscreen copy: the player it came from

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mTextureViewContainer = byName("surface_container");
        mProgressBar = byName("progress");
        mBottomProgressBar = byName("bottom_progressbar");
        mCurrentTimeTextView = byName("current");
        mTotalTimeTextView = byName("total");
        mTitleTextView = byName("title");
        mBackButton = byName("back");
        mFullscreenButton = byName("fullscreen");
        mTopContainer = byName("layout_top");
        mBottomContainer = byName("layout_bottom");
        mThumbImageViewLayout = byName("thumb");
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mFullscreenButton != null && getEnlargeImageRes() != 0) {
            mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes());
        }
    }

    /** A view of the app's layout by id name; null when the layout has none (the stand-in has no R of its own). */
    @SuppressWarnings("unchecked")
    private <T extends View> T byName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /**
     * Returns 0 here, so init leaves the fullscreen icon unset unless a subclass overrides this or
     * getShrinkImageRes; the library falls back to its own enlarge and shrink drawables.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return super.setUp(url, cacheWithPlay, title);
    }

    @Override
    protected void startPrepare() {
        addTextureView();
        super.startPrepare();
    }

    /** Puts the render view into the surface container (or the player itself when the layout has none). */
    protected void addTextureView() {
        if (mTextureView == null) {
            mTextureView = new GSYRenderView();
        }
        mTextureView.addView(getContext(), mTextureViewContainer != null ? mTextureViewContainer : this, mRotate,
                this, this, mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    public GSYRenderView getRenderProxy() {
        return mTextureView;
    }

    /** Shows the UI of the current state again. */
    protected void checkoutState() {
        setStateAndUi(mCurrentState);
    }

    /** The player on screen: the fullscreen copy while it shows, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    /**
     * actionBar and statusBar are ignored here, and the copy appears without animation or
     * orientation change; the library hides the bars these flags name and can animate the switch.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        cloneParams(this, full);
        content.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.mOrigin = this;
        mFullPlayer = full;
        full.addTextureView();
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(full);
        if (full.mBackButton != null) {
            full.mBackButton.setOnClickListener(v -> full.onBackFullscreen());
        }
        if (full.mFullscreenButton != null) {
            full.mFullscreenButton.setOnClickListener(v -> full.onBackFullscreen());
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** On the fullscreen copy: close it and go back to the player it came from. */
    public void onBackFullscreen() {
        if (mOrigin != null) {
            mOrigin.resolveNormalVideoShow(this, (ViewGroup) getParent(), this);
        }
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (vp != null) {
            vp.removeView(oldF);
        }
        cloneParams(gsyVideoPlayer, this);
        gsyVideoPlayer.mOrigin = null;
        mFullPlayer = null;
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setLastListener(null);
        addTextureView();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Copies what is played, and how far, from one player to another. */
    protected void cloneParams(GSYVideoPlayer from, GSYVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mMapHeadData = from.mMapHeadData;
        to.mOverrideExtension = from.mOverrideExtension;
        to.mSpeed = from.mSpeed;
        to.mCurrentState = from.mCurrentState;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mRotateWithSystem = from.mRotateWithSystem;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    /** Landscape opens the fullscreen copy, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // orientationUtils is never used here; the library enables it again when it returns to
        // portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullPlayer == null && !mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mFullPlayer != null) {
            mFullPlayer.onBackFullscreen();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // mIsTouchWiget is not checked here, and a drag only sets mChangePosition, never seeking
        // or changing volume or brightness; the library's touch handling does those and honours
        // the flag.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            mChangePosition = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mIfCurrentIsFullscreen) {
            touchSurfaceMoveFullLogic(Math.abs(event.getX() - mDownX), Math.abs(event.getY() - mDownY));
        }
        return true;
    }

    /** A horizontal drag past the threshold in fullscreen means seeking. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > mThreshold && absDeltaX > absDeltaY) {
            mChangePosition = true;
        }
    }

    /** No progress timer runs without a decoder. */
    protected void cancelProgressTimer() {
    }

    /** Updates the time texts and the seek bar from the media clock; there is none here. */
    protected void setTextAndProgress(int secProgress, boolean forceChange) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Empty here, so letting go of the seek bar moves nothing; the library seeks to the chosen
     * point.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view);
        }
    }

    public boolean isShowDragProgressTextOnSeekBar() {
        return mShowDragProgressTextOnSeekBar;
    }

    public void setShowDragProgressTextOnSeekBar(boolean showDragProgressTextOnSeekBar) {
        mShowDragProgressTextOnSeekBar = showDragProgressTextOnSeekBar;
    }

    /**
     * Stored only; the library scales the drag-to-seek distance by it.
     */
    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    /**
     * Nothing here reads this or the flags below; the library uses them for gestures, rotation and
     * locking.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setOnlyRotateLand(boolean onlyRotateLand) {
        mOnlyRotateLand = onlyRotateLand;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener videoProgressListener) {
        mGSYVideoProgressListener = videoProgressListener;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }
}
