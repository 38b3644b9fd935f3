/*
 * Builds and drives the controls shown over a player ad: a DSP tag, a return button, a
 * countdown/skip bar with a free-flow icon, a bottom-right bar with detail, volume and full-screen
 * buttons, and an optional ad selector with its own countdown. createUI(ViewGroup, int) must run
 * first. It stores the root view and ad type and, for video types, adds the controls its
 * configuration enables; only then do the update, show/hide and orientation methods have views to
 * act on. Button clicks and vertical volume drags go to the listener inherited from
 * PlayerAdUIBase, and every button ignores clicks while isEnableClick is false. Touches reach the
 * volume gesture detector through onTouchEvent, and the gesture listener posts its view changes to
 * the main thread.
 */
package com.tencent.ads.v2.ui.qqlive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.adcore.common.utils.OpenAppUtil;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.DownloadItem;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdDownloader;
import com.tencent.ads.service.AdDownloader.AppAndDownloaderStatus;
import com.tencent.ads.service.AppAdConfig;
import com.tencent.ads.utility.OrientationDetector;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.ui.PlayerAdUIBase;
import com.tencent.ads.v2.ui.view.AdDsrView;
import com.tencent.ads.v2.ui.view.AdSelectorView;
import com.tencent.ads.v2.ui.view.AdSelectorView.AdSelectorListener;
import com.tencent.ads.v2.ui.view.CountDownView;
import com.tencent.ads.v2.ui.view.VideoAdDetailView;
import com.tencent.ads.view.DSPTagView;
import com.tencent.caster.lib.StringOptimizer;

import java.util.Map;

public class QQLiveAdUI extends PlayerAdUIBase
{
    private static final String  TAG                      = QQLiveAdUI.class.getSimpleName();
    /**
     * Default detail-button label, used by getClickTextDesc when no other label applies.
     */
    private static final String  DETAIL_TEXT              = "详情点击";
    /**
     * DOWNLOAD_APP_TEXT and START_APP_TEXT are the two labels the detail button gets for download
     * ads, picked by whether the target app is already present.
     */
    private static final String  DOWNLOAD_APP_TEXT        = "下载应用";
    private static final String  START_APP_TEXT           = "启动应用";
    private static final String  INSTALL_APP_TEXT         = "安装应用";
    private static final String  DOWNLOADING_TEXT         = "下载中...";
    private static final String  OPEN_APP_TEXT            = "打开APP";
    /**
     * Skip-tip text on the ad-selector countdown; a click on it goes to
     * onSelectorCountDownSkipTipClick.
     */
    private static final String  AD_SELECTOR_DISABLE_TIP  = "本周不选";
    
    /**
     * Container that every control is added to; set by createUI(ViewGroup, int) and later used to
     * post work and to stop ancestors from intercepting touches.
     */
    protected ViewGroup          rootView;
    
    protected FrameLayout        returnLayout;
    
    /**
     * Created only in createVideoAdUI, so touches for other ad types, or before that call, never
     * reach volume dragging.
     */
    private GestureDetector      mGestureDetector         = null;
    private GestureListener      mGestureListener         = null;
    
    private LinearLayout         rightTopll;
    protected FrameLayout        mVolumeLayout;
    protected ImageView          imgVolume;
    protected FrameLayout        fullScreenLayout;
    protected ImageView          fullScreenView;
    protected FrameLayout        fl;                                            // 详情和音量、全屏组件
    private ImageView            freeFlowIV;
    /**
     * Code set by isFreeFlow (2, 1 or 3 for the unicom, telcom and cmcc keys) and read by
     * getFreeFlow; stays 0 if no key matched.
     */
    private int                  netoperator;
    
    /**
     * Volume rate captured on each ACTION_DOWN in onTouchEvent, before any drag changes it.
     */
    private float                mDownVolume              = 0.0f;
    
    /**
     * downX/downY hold the previous touch point and moveX/moveY the summed absolute travel since
     * ACTION_DOWN, so a zig-zag counts in full even if it ends where it began.
     */
    private float                downX, downY, moveX, moveY;
    private boolean              mIsMoving                = false;
    /**
     * Time of the last ACTION_DOWN, used to tell a long press-and-move from a quick tap.
     */
    private long                 currentMS;
    /**
     * Set to true by showDetail and cleared by hideDetail.
     */
    private boolean              detailShowed;
    
    protected AdDsrView          adDsrView;
    protected DSPTagView         dspTagView;
    protected CountDownView      mAdSelectorCountDownUI;
    protected CountDownView      mCountDownUI;
    protected VideoAdDetailView  mDetailView;
    protected AdSelectorView     mAdSelectorView          = null;
    /**
     * Smallest countdown posted so far; starting at Integer.MAX_VALUE lets the first positive
     * value through, and after that only lower values are posted.
     */
    protected int                mLastCountdown           = Integer.MAX_VALUE;
    /**
     * TrueView skip position in seconds, read from AdConfig once when this object is built;
     * updateCountDownUIView multiplies it by 1000.
     */
    private int                  cTrueViewSkipPos         = AdConfig.getInstance().getTrueViewSkipPos();
    
    /**
     * Turns vertical drags over the root view into volume rates between 0 and 1, sends them to the
     * listener and shows a centered overlay with an icon and percentage until the finger lifts.
     */
    private class GestureListener extends SimpleOnGestureListener
    {
        private ViewGroup   parent;
        private LinearLayout dragVolumeLayout;
        private ImageView   dragVolumeImg;
        private TextView    dragVolume;
        private float       distanceV;
        
        /**
         * Minimum vertical travel in pixels, measured from the gesture's first event, before a
         * drag counts as a volume change.
         */
        private final int VERTICAL_MIN_DISTANCE = 10;
        
        /**
         * Builds the hidden overlay and adds it to parent at once; because createVideoAdUI
         * constructs this listener before adding the other controls, the overlay sits beneath
         * them.
         */
        public GestureListener(ViewGroup parent)
        {
            this.parent = parent;
            dragVolumeLayout = new LinearLayout(mContext);
            dragVolumeLayout.setVisibility(View.GONE);
            dragVolumeLayout.setGravity(Gravity.CENTER);
            dragVolumeLayout.setOrientation(LinearLayout.HORIZONTAL);
            
            // Corner radius is 5 dp; RoundRectShape takes eight values, an x and y radius for each
            // of the four corners.
            int padding = (int) (5 * Utils.sDensity);
            float[] outerR = new float[] { padding, padding, padding, padding, padding, padding, padding, padding };
            RoundRectShape rr = new RoundRectShape(outerR, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(rr);
            // ARGB 0x88000000 is black at about 53% opacity.
            shapeDrawable.getPaint().setColor(0x88000000);
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            dragVolumeLayout.setBackgroundDrawable(shapeDrawable);
            
            dragVolumeImg = createGestureVolumeImg();
            dragVolumeLayout.addView(dragVolumeImg, new LinearLayout.LayoutParams(
                                                                                  (int) (20 * Utils.sDensity),
                                                                                  (int) (20 * Utils.sDensity)));
            
            dragVolume = new TextView(mContext);
            // Placeholder text; refreshVolume replaces it in the same runnable that first makes
            // the overlay visible.
            dragVolume.setText("28%");
            dragVolume.setTextColor(0xffffffff);
            dragVolume.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                                 LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = (int) (5 * Utils.sDensity);
            dragVolumeLayout.addView(dragVolume, textParams);
            
            // Fixed 130 x 45 dp box centered in the parent.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (130 * Utils.sDensity),
                                                                           (int) (45 * Utils.sDensity));
            params.gravity = Gravity.CENTER;
            this.parent.addView(dragVolumeLayout, params);
        }
        
        private ImageView createGestureVolumeImg()
        {
            ImageView img = new ImageView(mContext);

            // StateListDrawable uses the first state set that matches, so the selected (mute)
            // image must be added before the empty set, which matches every state.
            StateListDrawable sld = new StateListDrawable();
            sld.addState(new int[] { android.R.attr.state_selected },
                         Utils.drawableFromAssets("images/ad_sound_mute.png", Utils.sDensity / 2));
            sld.addState(new int[] {},
                         Utils.drawableFromAssets("images/ad_sound.png", Utils.sDensity / 2));
            img.setImageDrawable(sld);

            return img;
        }
        
        @Override
        public boolean onScroll(MotionEvent evStart, MotionEvent evEnd, float distanceX, float distanceY)
        {
            // Null start or end events leave the volume untouched but still report the scroll as
            // handled.
            if (evStart == null || evEnd == null)
            {
                return true;
            }
            
            // Positive when the finger has moved up from where the gesture began; the value is the
            // total since the down event, not since the last scroll step.
            distanceV = evStart.getY() - evEnd.getY();
            // Despite its name, w is the parent's height, so dragging the full height changes the
            // rate by 1.0.
            int w = parent.getHeight();
            // Both checks are needed: the drag must exceed 10 px vertically overall, and this step
            // must be more vertical than horizontal.
            if (Math.abs(distanceV) > VERTICAL_MIN_DISTANCE && Math.abs(distanceY) > Math.abs(distanceX))
            {
                mIsMoving = true;
                // Example: parent 500 px high, currentVolumeRate 0.3, finger 100 px up gives 100 /
                // 500 + 0.3 = 0.5; 300 px up on a 200 px parent gives 1.8, clamped to 1.0 below.
                float rate = distanceV / w + currentVolumeRate;
                
                // 判断最小和最大音量值
                float minRate = 0.0f;
                rate = rate < minRate ? minRate : rate;
                float maxRate = 1.0f;
                rate = rate > maxRate ? maxRate : rate;
                
                if (listener != null)
                {
                    listener.onVolumeChanged(rate);
                }
                
                // The overlay is updated even when no listener is set.
                refreshVolume(rate);
            }
            return true;
        }
        
        /**
         * Posts to the main looper so the overlay's views are changed only on the UI thread,
         * whichever thread delivers the scroll.
         */
        private void refreshVolume(float rate)
        {
            // Example: rate 0.456 gives vol 45.6, shown as 45% because the int cast truncates.
            final float vol = rate * 100;
            Handler h = new Handler(Looper.getMainLooper());
            h.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (dragVolumeLayout.getVisibility() != View.VISIBLE)
                    {
                        dragVolumeLayout.setVisibility(View.VISIBLE);
                    }
                    
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append(Integer.toString((int) vol)).append("%");
                    dragVolume.setText(sb.toString());
                    StringOptimizer.recycleStringBuilder(sb);
                    // The mute icon follows currentVolumeRate rather than the rate just computed,
                    // so it shows whatever value that field holds when the runnable runs.
                    if (currentVolumeRate > 0.0f)
                    {
                        dragVolumeImg.setSelected(false);
                    }
                    else
                    {
                        dragVolumeImg.setSelected(true);
                    }
                }
            });
        }
        
        /**
         * Called from onTouchEvent on ACTION_UP or ACTION_CANCEL to hide the overlay, again
         * through the main looper.
         */
        private void gestureUpOrCancle()
        {
            Handler h = new Handler(Looper.getMainLooper());
            h.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (dragVolumeLayout.getVisibility() != View.GONE)
                    {
                        dragVolumeLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
    
    public QQLiveAdUI(Context context)
    {
        super(context);
    }
    
    /**
     * Only onType 2 gets a standalone view, a QQLivePauseImageView; every other type, or a null
     * context, returns null.
     */
    @Override
    public View createUI(final int onType)
    {
        if (mContext == null)
        {
            return null;
        }
        
        if (onType == 2)
        {
            return new QQLivePauseImageView(mContext);
        }
        else
        {
            return null;
        }
    }
    
    @Override
    public void createUI(ViewGroup rootView, int onType)
    {
        if (mContext == null || rootView == null)
        {
            return;
        }
        
        // rootView and adType are stored before building because later methods, such as
        // onTouchEvent, hideAdSelector and the downloader setVia calls, read them.
        this.rootView = rootView;
        adType = onType;
        // Types 1, 3 and 4 get the full video control set; any other type goes to
        // createNormalAdUI, which adds nothing.
        if (onType == 1 || onType == 4 || onType == 3)
        {
            createVideoAdUI(rootView, onType);
        }
        else
        {
            createNormalAdUI(rootView, onType);
        }
    }
    
    /**
     * Feeds the volume gesture detector and, for ads clickable over the whole screen, decides
     * whether a finished touch was a drag to consume. Returns false when a null adRequest, a
     * hot-spot strategy or portrait style "1" excludes the ad; otherwise returns true for every
     * event of a non-full-screen-clickable ad, and for full-screen-clickable ads true only on an
     * up that ends a long drag.
     */
    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (mContext == null)
        {
            return false;
        }
        
        boolean isDetail = false;
        int screenOrientation = OrientationDetector.getScreenOrientation(mContext);
        // Landscape always passes this gate, while portrait passes only when the request's style
        // is not "1".
        if (adRequest != null
                && !adRequest.getAppPlayStrategy().equals("HOT_SPOT_LIVE")
                && !adRequest.getAppPlayStrategy().equals("HOT_SPOT_NORMAL")
                && (screenOrientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE ||
                        (screenOrientation == android.content.res.Configuration.ORIENTATION_PORTRAIT && !adRequest
                                .getSingleRequestInfo("style").equals("1"))))
        {
            // The detector sees every event, including ACTION_DOWN, so its onScroll can measure
            // drags from the start point.
            if (AdConfig.getInstance().isEnableAdjustVolume() && mGestureDetector != null)
            {
                mGestureDetector.onTouchEvent(event);
            }
            
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                // Each new touch resets the drag flag and takes a snapshot of the volume.
                mIsMoving = false;
                mDownVolume = currentVolumeRate;
                if (mDetailView != null
                        && mDetailView.getVisibility() == View.VISIBLE)
                {
                    mDetailView.setFullScreenImg(true);
                }
                // Stops ancestors from taking the gesture while the finger is down, so a scrolling
                // parent cannot steal vertical volume drags; released again on up or cancel.
                rootView.requestDisallowInterceptTouchEvent(true);
            }
            else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL)
            {
                if (mGestureListener != null)
                {
                    mGestureListener.gestureUpOrCancle();
                }
                if (mDetailView != null
                        && mDetailView.getVisibility() == View.VISIBLE)
                {
                    mDetailView.setFullScreenImg(false);
                }
                rootView.requestDisallowInterceptTouchEvent(false);
            }
            // When the ad is not clickable over the whole screen, every event that passed the gate
            // is consumed here and the tap/drag tracking below is skipped.
            if (!isFullScreenClickableAd())
            {
                return true;
            }
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    moveX = 0;
                    moveY = 0;
                    
                    currentMS = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Adds the distance from the previous point, then makes the current point the
                    // new reference.
                    moveX += Math.abs(event.getX() - downX);
                    moveY += Math.abs(event.getY() - downY);
                    
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: a touch held 300 ms that moved 15 px then 10 px down gives moveY 25
                    // > 20, so it is consumed; otherwise ACTION_UP falls through to default and
                    // the method returns false.
                    if ((System.currentTimeMillis() - currentMS) > 200
                            && (moveX > 20 || moveY > 20))
                    {
                        return true;
                    }
                default:
                    break;
            }
        }
        // isDetail is not changed above, so reaching here always returns false and leaves the
        // event unconsumed.
        return isDetail;
    }
    
    private void createNormalAdUI(ViewGroup rootView, int onType)
    {}
    
    /**
     * Checks the request-info keys in the fixed order unicom, telcom, cmcc; the first non-empty
     * value sets netoperator to 2, 1 or 3 and returns true. With no map or no match it returns
     * false and netoperator keeps its previous value.
     */
    private boolean isFreeFlow()
    {
        if (adRequest == null || adRequest.getRequestInfoMap() == null)
        {
            return false;
        }
        Map<String, String> map = adRequest.getRequestInfoMap();
        String unicom = map.get("unicom");
        SLog.w(TAG, "newnettype = " + unicom);
        if (!TextUtils.isEmpty(unicom))
        {
            netoperator = 2;
            return true;
        }
        String telcom = map.get("telcom");
        if (!TextUtils.isEmpty(telcom))
        {
            netoperator = 1;
            return true;
        }
        String cmcc = map.get("cmcc");
        if (!TextUtils.isEmpty(cmcc))
        {
            netoperator = 3;
            return true;
        }
        return false;
    }
    
    private void createVideoAdUI(ViewGroup rootView, int onType)
    {
        // The gesture listener comes first because its constructor adds the volume overlay to
        // rootView, and views added later draw on top of it.
        mGestureListener = new GestureListener(rootView);
        mGestureDetector = new GestureDetector(mContext, mGestureListener);
        
        // The order of the remaining calls is also the stacking order: DSP tag, return button,
        // countdown bar, bottom-right bar, then the selector and its countdown.
        createDspTagUI(rootView);
                
        if (AppAdConfig.getInstance().isShowReturn())
        {
            createReturnUI(rootView);
        }
        // showCountDown, showSkip and isAdSelectorReady are inherited flags that must be set
        // before createUI runs, since each is checked only once here.
        if (showCountDown || showSkip)
        {
            createCountDownUI(rootView);
        }
        if (AppAdConfig.getInstance().isShowFullScrn() || AppAdConfig.getInstance().isShowAdDetailButton() || AppAdConfig.getInstance().isShowVolume())
        {
            createRightBottomLayout(rootView);
        }
        
        if(isAdSelectorReady)
        {
            createAdSelectorUI(rootView);
            createAdSelectorCountDownUI(rootView);
        }
    }
    
    protected void createDspTagUI(ViewGroup rootView)
    {
    	// Built with a single-space label; resetDspView later sets the real DSP name or hides the
    	// tag.
    	dspTagView = new DSPTagView(mContext)
        .build(" ");
    	
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        		LayoutParams.WRAP_CONTENT,
        		LayoutParams.WRAP_CONTENT);
        
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        // Placed 10 dp from the bottom-left corner of the root.
        params.bottomMargin = Utils.dip2px(10);
        params.leftMargin = Utils.dip2px(10);
        
        rootView.addView(dspTagView, params);
    }
    
    protected void createReturnUI(ViewGroup rootView)
    {
        // Intercepting every touch keeps the inner Button from receiving any, so the layout's own
        // click listener handles the whole touch area.
        returnLayout = new FrameLayout(mContext)
        {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev)
            {
                return true;
            }
        };
        Button returnImg = new Button(mContext);
        returnImg.setBackgroundColor(0x00000000);
        returnImg.setBackgroundDrawable(Utils.drawableFromAssets("images/ad_return.png",
                                                                 Utils.sDensity / 2));
        FrameLayout.LayoutParams returnImgParams = new FrameLayout.LayoutParams(
                                                                                (int) (25 * Utils.sDensity),
                                                                                (int) (25 * Utils.sDensity));
        returnImgParams.gravity = Gravity.CENTER;
        returnLayout.addView(returnImg, returnImgParams);
        // The touch area is 1.5 times the 25 dp icon, 37.5 dp square.
        FrameLayout.LayoutParams returnLayoutPrams = new FrameLayout.LayoutParams(
                                                                                  (int) (25 * Utils.sDensity * 1.5F),
                                                                                  (int) (25 * Utils.sDensity * 1.5F));
        returnLayoutPrams.gravity = Gravity.TOP | Gravity.LEFT;
        returnLayoutPrams.topMargin = Math.round(1 * Utils.sDensity);
        returnLayoutPrams.leftMargin = Math.round(4 * Utils.sDensity);
        returnLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onReturnClick();
                }
            }
        });
        rootView.addView(returnLayout, returnLayoutPrams);
    }
    
    @SuppressLint({ "ClickableViewAccessibility", "NewApi" })
    protected void createCountDownUI(ViewGroup rootView)
    {
        int skipThreshold = AppAdConfig.getInstance().getSkipAdThreshold();
        if (skipThreshold == -99)
        {
            AdConfig.getInstance().getDuration();
        }
        
        // Local copy so the inherited isShouldBeExpanded field is not changed; VIP-commend ads
        // force the expanded form, and TrueView ads pass true whatever this holds.
        boolean isShouldBeExpanded = this.isShouldBeExpanded;
        boolean isVipCommendAd = adItem.isVipCommendAd();
        if (isVipCommendAd)
        {
            isShouldBeExpanded = true;
        }
        
        rightTopll = new LinearLayout(mContext);
        
        // Built through the overridable factory below, with isSelectorCountDownUI false and
        // isHasTimer true.
        CountDownView view = this.createCountDownView(isOfflineCPD,
                                                      false,
                                                      true,
                                                      isSpecialVideo,
                                                      isWarnerVideo,
                                                      isHBOVideo,
                                                      isTrueView,
                                                      isVipCommendAd,
                                                      isVip,
                                                      isTrueView ? true : isShouldBeExpanded,
                                                      showSkip,
                                                      showCountDown);
        // Pinned to the top-right corner; notifyOrientationChanged may later set its right margin
        // to 11 or 12 dp.
        FrameLayout.LayoutParams returnLayoutPrams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                                  LayoutParams.WRAP_CONTENT);
        returnLayoutPrams.gravity = Gravity.TOP | Gravity.RIGHT;
        returnLayoutPrams.topMargin = Math.round(8.5F * Utils.sDensity);
        returnLayoutPrams.leftMargin = Math.round(36.0F * Utils.sDensity);
        rootView.addView(rightTopll, returnLayoutPrams);
        rightTopll.addView(view);
        
        // Both click listeners ignore clicks while isEnableClick is false and do nothing when no
        // listener is set.
        view.setWarnerOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View clickedView)
            {
                if (!isEnableClick)
                {
                    SLog.w(TAG, "doClick failed because mIsEnableClick is false !");
                    return;
                }
                if (listener != null)
                {
                    listener.onWarnerClick();
                }
            }
        });
        view.setSkipTipOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View clickedView)
            {
                if (!isEnableClick)
                {
                    SLog.w(TAG, "doClick failed because mIsEnableClick is false !");
                    return;
                }
                if (listener != null)
                {
                    listener.onSkipTipClick();
                }
            }
        });
        
        // Kept so the update methods can reach the countdown; they null-check it because this
        // method runs only when countdown or skip is shown.
        mCountDownUI = view;
        
        freeFlowIV = new ImageView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                             LayoutParams.WRAP_CONTENT);
        params.leftMargin = Math.round(15.0f * Utils.sDensity);
        rightTopll.addView(freeFlowIV, params);
        // The free-flow icon stays hidden when the network type is "1" or "0"; otherwise
        // isFreeFlow runs and, on a match, sets netoperator, which getFreeFlow reads to choose the
        // icon, so the two calls must stay in this order.
        String newNetType = SystemUtil.getNewNetType(mContext);
        if (("1".equals(newNetType) || "0".equals(newNetType)) || !isFreeFlow())
        {
            freeFlowIV.setVisibility(View.GONE);
        }
        else
        {
            freeFlowIV.setImageDrawable(getFreeFlow());
        }
    }
    
    /**
     * Factory for the main countdown view; a subclass can override it to supply a different
     * CountDownView while createCountDownUI keeps the layout and listeners.
     */
    protected CountDownView createCountDownView(boolean isOfflineCPD,
            boolean isSelectorCountDownUI,
            boolean isHasTimer,
            boolean isSpecialVideo,
            boolean isWeanerVideo,
            boolean isHBOVideo,
            boolean isTrueView, boolean isVipCommendAd, boolean isVip,
            boolean isShouldBeExpanded, boolean isShowSkip,
            boolean isShowCountDown)
    {
        return new QQLiveCountDownView(mContext, isOfflineCPD, isSelectorCountDownUI,
                isHasTimer, isSpecialVideo, isWeanerVideo, isHBOVideo,
                isTrueView, isVipCommendAd, isVip, isShouldBeExpanded,
                isShowSkip, isShowCountDown);
    }
    
    /**
     * Overridable source of the VIP-commend flag, used by the selector countdown and by
     * updateCountDownUI.
     */
    protected boolean checkVipCommend()
    {
        return adItem.isVipCommendAd();
    }
    
    private void createAdSelectorCountDownUI(ViewGroup rootView)
    {
        // Built directly as a plain CountDownView rather than through createCountDownView, so
        // overriding the factory does not change the selector countdown.
        CountDownView cd = new CountDownView(mContext,
                                             false,
                                             false,
                                             true,
                                             false,
                                             false,
                                             false,
                                             false,
                                             checkVipCommend(),
                                             isVip,
                                             true,
                                             showSkip,
                                             showCountDown);
        // Starts from the configured selector duration; updateAdSelectorCountDownValue posts later
        // values.
        cd.setCountDownValue(AdConfig.getInstance()
                .getAdSelectorDuration());
        cd.setSkipTipText(AD_SELECTOR_DISABLE_TIP);
        cd.setSkipTipOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                if (!isEnableClick)
                {
                    SLog.w(TAG, "doClick failed because mIsEnableClick is false !");
                    return;
                }
                if (listener != null)
                {
                    listener.onSelectorCountDownSkipTipClick();
                }
            }
        });
        
        // Spans the root's width, 4 dp from the top, with 36 dp on the left and 8 dp on the right.
        FrameLayout.LayoutParams returnLayoutPrams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                                                                                  LayoutParams.WRAP_CONTENT);
        returnLayoutPrams.gravity = Gravity.TOP | Gravity.RIGHT;
        returnLayoutPrams.topMargin = Math.round(4 * Utils.sDensity);
        returnLayoutPrams.rightMargin = Math.round(8 * Utils.sDensity);
        returnLayoutPrams.leftMargin = Math.round(36 * Utils.sDensity);
        rootView.addView(cd, returnLayoutPrams);
        
        mAdSelectorCountDownUI = cd;
    }
    
    /**
     * 创建右下角的详情、音量和全屏按钮
     */
    protected void createRightBottomLayout(ViewGroup rootView)
    {
        // Download ads label the detail button by app state: type 1 asks AdDownloader for the app
        // and downloader status and shows START_APP_TEXT only for AppReady, type 2 checks the
        // package at the given version code, and any other type leaves the label unset.
        if (adItem.isDownload())
        {
            mDetailView = new QQLiveDetailView(mContext, adItem);
            // Starts invisible; showDetail makes it appear later with a freshly checked label.
            mDetailView.setVisibility(View.INVISIBLE);
            
            DownloadItem downloadItem = adItem.getDownloadItem();
            int downloaderApk = downloadItem.type;
            
            if (downloaderApk == 1)
            {
            	// 判断是否使用下载器SDK
                AdDownloader.setUseDownloaderSDK(AdConfig.getInstance()
                                                         .isUseDownloaderSDK());
                AdDownloader ad = new AdDownloader(downloadItem);
                ad.init(mContext);
                ad.setVia(adType, adItem.getClickUrl()); 
                AppAndDownloaderStatus status = ad.checkAppAndDownloaderStatus(mContext);
                SLog.v(TAG, "createRightBottomLayout\n" + ad.toString());
                if (status.equals(AppAndDownloaderStatus.AppReady))
                {
                    mDetailView.setText(START_APP_TEXT);
                }
                else
                {
                    mDetailView.setText(DOWNLOAD_APP_TEXT);
                }
            }
            else if (downloaderApk == 2)
            {
            	String pname = downloadItem.pname;
            	int versionCode = downloadItem.versionCode;
                if (Utils.isAppInstalled(mContext, pname, versionCode))
                {
                    mDetailView.setText(START_APP_TEXT);
                }
                else
                {
                    mDetailView.setText(DOWNLOAD_APP_TEXT);
                }
            }
        } 
        else
        {
            mDetailView = new QQLiveDetailView(mContext, adItem);
            mDetailView.setVisibility(View.INVISIBLE);
            mDetailView.setText(getClickTextDesc());
        }
        mDetailView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!isEnableClick)
                {
                    SLog.w(TAG, "doClick failed because mIsEnableClick is false !");
                    return;
                }
                // Full-screen-clickable ads let the detail view handle its own click; other ads
                // notify onDetailClick.
                if (isFullScreenClickableAd())
                {
                    mDetailView.handlerFullScreenClick();
                }
                else if (null != listener)
                {
                    listener.onDetailClick();
                }
            }
        });
        if (AppAdConfig.getInstance().isShowVolume())
        {
            mVolumeLayout = new FrameLayout(mContext);
            imgVolume = new ImageView(mContext);
            // Selected means muted (rate 0 or below); it is set before the drawable because
            // getVolumeDrawable picks the on or off image from the selected state.
            imgVolume.setSelected(currentVolumeRate <= 0.0f ? true : false);
            imgVolume.setImageDrawable(getVolumeDrawable(false));
            FrameLayout.LayoutParams imgVolumeParams = new FrameLayout.LayoutParams(
                                                                                    LayoutParams.WRAP_CONTENT,
                                                                                    LayoutParams.WRAP_CONTENT);
            imgVolumeParams.gravity = Gravity.CENTER;
            mVolumeLayout.addView(imgVolume, imgVolumeParams);
            // The icon is not clickable, so taps go to mVolumeLayout's listener.
            imgVolume.setClickable(false);
            mVolumeLayout.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (!isEnableClick)
                    {
                        SLog.w(TAG, "doClick failed because mIsEnableClick is false !");
                        return;
                    }
                    if (listener != null)
                    {
                        listener.onVolumeClick();
                    }
                }
            });
            // Swaps in the pressed image on down and back on up; returning false lets the click
            // listener still fire.
            mVolumeLayout.setOnTouchListener(new OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    SLog.v(TAG, "mVolumeLayout onTouch");
                    if (event == null || imgVolume == null)
                    {
                        return false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        imgVolume.setImageDrawable(getVolumeDrawable(true));
                    }
                    else if (event.getAction() == MotionEvent.ACTION_UP)
                    {
                        imgVolume.setImageDrawable(getVolumeDrawable(false));
                    }
                    return false;
                }
            });
        }
        
        fullScreenLayout = new FrameLayout(mContext);
        fullScreenLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!isEnableClick)
                {
                    SLog.w(TAG, "doClick failed because mIsEnableClick is false !");
                    return;
                }
                if (listener != null)
                {
                    listener.onFullScreenClick();
                }
            }
        });
        fullScreenLayout.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event == null || fullScreenView == null)
                {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    fullScreenView.setImageDrawable(getFullScreenDrawable(false));
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    fullScreenView.setImageDrawable(getFullScreenDrawable(true));
                }
                return false;
            }
        });
        // The full-screen button starts hidden unless the screen is portrait;
        // notifyOrientationChanged keeps it hidden in landscape.
        if (!OrientationDetector.isPortrait(mContext))
        {
            fullScreenLayout.setVisibility(View.GONE);
        }
        fullScreenView = new ImageView(mContext);
        fullScreenView.setImageDrawable(getFullScreenDrawable(false));
        FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
                                                                                 LayoutParams.WRAP_CONTENT,
                                                                                 LayoutParams.WRAP_CONTENT);
        fullScreenParams.gravity = Gravity.CENTER;
        fullScreenLayout.addView(fullScreenView, fullScreenParams);
        
        LinearLayout ll = new LinearLayout(mContext);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams pDetailView = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                               LayoutParams.WRAP_CONTENT);
        // Each button joins the row only when its flag is set; the detail view also needs ad jumps
        // enabled, so it can exist without ever being on screen.
        if (AppAdConfig.getInstance().isShowDetail() && Utils.isEnableAdJump())
        {
            ll.addView(mDetailView, pDetailView);
        }
        LinearLayout.LayoutParams pVolume = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                           LayoutParams.WRAP_CONTENT);
        // 15 dp gaps separate the buttons; notifyOrientationChanged later sets them to 15 or 16
        // dp.
        pVolume.leftMargin = (int) (15 * Utils.sDensity);
        if (AppAdConfig.getInstance().isShowVolume() && mVolumeLayout != null)
        {
            ll.addView(mVolumeLayout, pVolume);
        }
        LinearLayout.LayoutParams pFull = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                         LayoutParams.WRAP_CONTENT);
        pFull.leftMargin = (int) (15 * Utils.sDensity);
        if (AppAdConfig.getInstance().isShowFullScrn())
        {
            ll.addView(fullScreenLayout, pFull);
        }
        
        fl = new FrameLayout(mContext);
        // The bar is 36 dp high and sits 8 dp from the root's bottom-right corner.
        FrameLayout.LayoutParams pos = new FrameLayout.LayoutParams(
                                                                    LayoutParams.WRAP_CONTENT,
                                                                    (int) (36 * Utils.sDensity));
        pos.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        pos.bottomMargin = Math.round(8 * Utils.sDensity);
        pos.rightMargin = Math.round(8 * Utils.sDensity);
        fl.addView(ll);
        // Consuming every touch that reaches the bar stops it from falling through to the views
        // beneath.
        fl.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View touchedView, MotionEvent touchEvent)
            {
                return true;
            }
        });
        rootView.addView(fl, pos);
    }
    
    /**
     * Returns true only when the ad is not offline CPD and the app config, the ad item and
     * AdConfig all allow full-screen clicks; any exception is printed and gives false.
     */
    protected boolean isFullScreenClickableAd()
    {
        if (isOfflineCPD)
        {
            return false;
        }
        try
        {
            SLog.v(TAG,
                       "mcgi fullscreen: "
                               + AppAdConfig.getInstance()
                                       .isSupportFullscreenClick());
            if (AppAdConfig.getInstance().isSupportFullscreenClick()
                    && adItem.isFullScreenClickable()
                    && AdConfig.getInstance().isFullScreen())
            {
                return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * @return 广告点击文案
     */
    private String getClickTextDesc()
    {
        // Picks the label in rising priority: DETAIL_TEXT, then OPEN_APP_TEXT when the app can be
        // opened, else the mini-program label; a non-empty campaign text from the ad item
        // overrides them all.
        String clickTextDesc = DETAIL_TEXT;
        
        String campaignData = adItem.getClickTextDesc();
        if (OpenAppUtil.isOpenAppEnable(adItem, mContext))
        {
            clickTextDesc = OPEN_APP_TEXT;
        }
        else if(isWechatMiniProgram(adItem))
        {
            clickTextDesc = "打开小程序";
        }

        if (!TextUtils.isEmpty(campaignData))
        {
            clickTextDesc = campaignData;
        }
        
        return clickTextDesc;
    }
    
    /**
     * Returns null until imgVolume exists; otherwise picks the sound-off images when the icon is
     * selected (muted) and the pressed variant when press is true, all scaled by a third of the
     * density.
     */
    private Drawable getVolumeDrawable(boolean press)
    {
        if (imgVolume == null)
        {
            return null;
        }
        
        if (press)
        {
            return Utils.drawableFromAssets(imgVolume.isSelected() ? "images/qqlive/ad_sound_off_pressed.png"
                    : "images/qqlive/ad_sound_on_pressed.png",
                                            Utils.sDensity / 3f);
        }
        
        return Utils.drawableFromAssets(imgVolume.isSelected() ? "images/qqlive/ad_sound_off.png"
                : "images/qqlive/ad_sound_on.png",
                                        Utils.sDensity / 3f);
    }
    
    private Drawable getFullScreenDrawable(boolean press)
    {
        return Utils.drawableFromAssets(press ? "images/qqlive/ad_fullscreen_pressed.png"
                : "images/qqlive/ad_fullscreen.png",
                                        Utils.sDensity / 3f);
    }
    
    /**
     * netoperator 2 and 3 select their own icons; 1, 0 or any other value falls back to the first
     * file.
     */
    private Drawable getFreeFlow()
    {
        String filename = "images/qqlive/player_icon_Chinanet.png";
        if (netoperator == 2)
        {
            filename = "images/qqlive/player_icon_ChinaUnicom.png";
        }
        else if (netoperator == 3)
        {
            filename = "images/qqlive/player_icon_Chinamobile.png";
        }
        return Utils.drawableFromAssets(filename, Utils.sDensity / 3f);
    }
    
    @SuppressLint("DefaultLocale")
    @Override
    public void triggerMiniMode(int visibility)
    {
        // The countdown bar is always made visible here, whatever visibility is passed; the other
        // controls take the given value.
        if (rightTopll != null)
        {
            rightTopll.setVisibility(View.VISIBLE);
        }
        if (returnLayout != null)
        {
            returnLayout.setVisibility(visibility);
        }
        if (mVolumeLayout != null)
        {
            mVolumeLayout.setVisibility(visibility);
        }
        if (fullScreenLayout != null)
        {
            fullScreenLayout.setVisibility(visibility);
        }
        if (mDetailView != null)
        {
            mDetailView.setVisibility(visibility);
        }
        if (dspTagView != null)
        {
            dspTagView.setVisibility(visibility);
        }
    }
    
    @Override
    public void resetDspView()
    {
        SLog.d(TAG, "resetDspView");
        // Shows the DSP name when the ad item has one and hides the tag otherwise.
        if(adItem != null && !TextUtils.isEmpty(adItem.getDspName()))
        {
            dspTagView.setText(adItem.getDspName());
            dspTagView.setVisibility(View.VISIBLE);
        }
        else
        {
            dspTagView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void enableMiniMode()
    {
        if (mCountDownUI != null)
        {
            // Switches the countdown to its picture-in-picture look; updateCountDownUIView also
            // stops posting TrueView values when picInPicState is 1.
            mCountDownUI.setSkipTextViewTipText("广告");
            mCountDownUI.enablePicInPicState();
        }
    }
    
    @Override
    public void updateCountDownUI(int msec)
    {
        // When adjacent items differ in their VIP-commend flag, the skip text is refreshed before
        // the numbers so it matches the current item.
        if (checkMixAds())
        {
            updateCountDownSkipTextUI(true, isTrueView, isVip, checkVipCommend(), isShouldBeExpanded);
        }
        updateCountDownUIView(msec);
    }
    
    @Override
    public void hideTrueViewCountDown()
    {
        // The flag makes updateCountDownUIView treat the skip position as reached on every later
        // tick; posting 0 clears the visible value at once.
        hideTrueViewCountDown = true;
        if (mCountDownUI != null)
        {
            mCountDownUI.postSetTrueViewCountDownValue(0);
        }
    }
    
    @Override
    public void showDetail()
    {
        // Nothing happens if the view is missing or already shown, so repeated calls do not reset
        // it.
        if (mDetailView != null && !mDetailView.isShown())
        {
            // 为画中画模式时，不展示详情
            if (picInPicState == -1)
            {
                // detailShowed becomes true as soon as the picture-in-picture check passes, before
                // the offline check below.
                detailShowed = true;
                mDetailView.setFullscreen(isFullScreenClickableAd());
                // 离线广告不展示详情
                if (!isOfflineCPD)
                {
                    if (adItem != null)
                    {
                        mDetailView.update(adItem);
                    }
                    else
                    {
                        mDetailView.update(null);
                    }
                    
                    boolean isDownload = adItem.isDownload();
                    DownloadItem downloadItem = adItem.getDownloadItem();
                    // The label is rechecked at show time instead of reusing the one from
                    // createRightBottomLayout, so a change in install state between creation and
                    // display is reflected.
                    if (isDownload && downloadItem != null)
                    {
                        int downloaderApk = downloadItem.type;
                        
                        if (downloaderApk == 1)
                        {
                            AdDownloader.setUseDownloaderSDK(AdConfig.getInstance()
                                                                     .isUseDownloaderSDK());
                            AdDownloader ad = new AdDownloader(downloadItem);
                            ad.init(mContext);
                            ad.setVia(adType, adItem.getClickUrl());
                            AppAndDownloaderStatus status = ad.checkAppAndDownloaderStatus(mContext);
                            SLog.v(TAG, "MESSAGE_SHOW_DETAIL\n" + ad.toString());
                            if (status.equals(AppAndDownloaderStatus.AppReady))
                            {
                                mDetailView.setText(START_APP_TEXT);
                            }
                            else
                            {
                                mDetailView.setText(DOWNLOAD_APP_TEXT);
                            }
                        }
                        else if (downloaderApk == 2)
                        {
                        	String pname = downloadItem.pname;
                        	int versionCode = downloadItem.versionCode;
                            if (Utils.isAppInstalled(mContext, pname, versionCode))
                            {
                                mDetailView.setText(START_APP_TEXT);
                            }
                            else
                            {
                                mDetailView.setText(DOWNLOAD_APP_TEXT);
                            }
                        }
                    }
                    else
                    {
                        mDetailView.setText(getClickTextDesc());
                    }
                    mDetailView.show();
                }
            }
        }
    }
    
    @Override
    public boolean isDetailShown()
    {
        // isShown also requires every ancestor to be visible, so this can be false while
        // mDetailView itself is VISIBLE.
        if (mDetailView != null)
            return mDetailView.isShown();
        return false;
    }
    
    @Override
    public void hideDetail()
    {
        if (mDetailView != null)
        {
            detailShowed = false;
            // GONE here, while creation used INVISIBLE; both make isShown false, so showDetail can
            // run again.
            mDetailView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void updateDetail(String text)
    {
        if (mDetailView != null)
        {
            mDetailView.setText(text);
        }
    }
    
    @Override
    public void setCountDownVisable(int visibility)
    {
        // Hides or shows the whole top-right bar, countdown and free-flow icon together.
        if (rightTopll != null)
        {
            rightTopll.setVisibility(visibility);
        }
    }
    
    @Override
    public void hideCountDownForWK(boolean isHide)
    {
        if (mCountDownUI != null)
        {
            mCountDownUI.hideCountDownForWK(isHide);
        }
    }
    
    @Override
    public void updateCountDownValue(int value)
    {
        if (mCountDownUI != null)
        {
            mCountDownUI.postSetCountDownValue(value);
        }
    }
    
    @Override
    public void updateAdSelectorCountDownValue(int value)
    {
        if (mAdSelectorCountDownUI != null)
        {
            mAdSelectorCountDownUI.postSetCountDownValue(value);
        }
    }
    
    protected boolean checkMixAds()
    {
        // Compares the current item with the one before it; index 0 has no predecessor and gives
        // false. Example: previous VIP-commend true and current false makes the XOR true.
        if (currentAdItemIndex >= 1)
        {
            AdItem lastItem = adResponse.getAdItemArray()[currentAdItemIndex - 1];
            AdItem currentItem = adResponse.getAdItemArray()[currentAdItemIndex];
            if (lastItem.isVipCommendAd() ^ currentItem.isVipCommendAd())
            {
                return true;
            }
        }
        return false;
    }
    
    protected void updateCountDownSkipTextUI(boolean isVipCommendAdMixed,
            boolean isTrueView,
            boolean isVip,
            boolean isVipCommendAd,
            boolean isShouldBeExpanded)
    {
        if (mCountDownUI != null)
        {
            mCountDownUI.updateSkipTextUI(isVipCommendAdMixed,
                                          isTrueView,
                                          isVip,
                                          isVipCommendAd,
                                          isShouldBeExpanded);
        }
    }
    
    // 更新视频广告倒计时
    protected void updateCountDownUIView(int msec)
    {
        if (mCountDownUI != null)
        {
            int duration = 0;
            int trueViewSkipPos = 0;
            if (isTrueView)
            {
                // Example: cTrueViewSkipPos 5 and msec 2300 give round(2.7) = 3 seconds left; msec
                // 5400 gives round(-0.4) = 0, so the skip position counts as reached.
                duration = cTrueViewSkipPos * 1000;
                trueViewSkipPos = (int) Math.round((duration - msec) / 1000.0);
                
                if (trueViewSkipPos <= 0 || hideTrueViewCountDown)
                {
                    isTrueViewSkipPosReached = true;
                    trueViewSkipPos = 0;
                }
                else
                {
                    isTrueViewSkipPosReached = false;
                }
            }
            // Only positive values below the last posted one are shown, so the displayed countdown
            // never rises and repeated ticks with the same value post nothing.
            int countDown = checkCountDownValue(msec);
            if (countDown > 0 && countDown < mLastCountdown)
            {
                SLog.d(TAG, msec + " countdown=" + countDown + ", last="
                        + mLastCountdown + ",index=" + currentAdItemIndex);
                mLastCountdown = countDown;
                mCountDownUI.postSetCountDownValue(countDown);
                // The TrueView value is posted only together with a new countdown value, and not
                // in picture-in-picture state 1.
                if (isTrueView && picInPicState != 1)
                {
                    mCountDownUI.postSetTrueViewCountDownValue(trueViewSkipPos);
                }
            }
        }
    }
    
    /**
     * Reapplies per-orientation rules when the screen turns: button visibility from the strategy
     * values, the full-screen rule, the return button for hot-spot or style "1" requests, and dp
     * margins for the controls on screen. It stops early when adRequest is null or the root view
     * is detached, skipping the steps after that point.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint({ "ClickableViewAccessibility", "NewApi" })
    @Override
    public void notifyOrientationChanged(int oritation)
    {
        // Each button uses its own strategy key; resetBtnVisibility ignores null layouts, so these
        // calls run even for buttons that were never built.
        resetBtnVisibility((ViewGroup) returnLayout,
                           "RESET_LAYOUT_RETURN",
                           oritation);
        resetBtnVisibility((ViewGroup) mVolumeLayout,
                           "RESET_LAYOUT_VOLUME",
                           oritation);
        resetBtnVisibility((ViewGroup) fullScreenLayout,
                           "RESET_LAYOUT_FULLSCREEN",
                           oritation);
        if (fullScreenLayout != null)
        {
            if (fullScreenView != null)
            {
                fullScreenView.setImageDrawable(getFullScreenDrawable(false));
            }
            int fullVisibility = getBtnVisibilityStrategy("RESET_LAYOUT_FULLSCREEN");
            // Full-screen overrides the generic rule: in portrait it shows for strategy 1 or unset
            // (-1), and in landscape it is hidden even when the strategy is 3.
            if (oritation == android.content.res.Configuration.ORIENTATION_PORTRAIT
                    && (fullVisibility == 1 || fullVisibility == -1))
            {
                fullScreenLayout.setVisibility(View.VISIBLE);
            }
            else if (oritation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
            {
                fullScreenLayout.setVisibility(View.GONE);
            }
        }
        if (adRequest == null)
        {
            return;
        }
        // For hot-spot strategies or style "1" the return button follows orientation: shown in
        // landscape, hidden in portrait.
        if (adRequest.getAppPlayStrategy().equals("HOT_SPOT_LIVE")
                || adRequest.getAppPlayStrategy().equals("HOT_SPOT_NORMAL")
                || adRequest.getSingleRequestInfo("style").equals("1"))
        {
            if (oritation == Configuration.ORIENTATION_LANDSCAPE)
            {
                showReturn(true);
            }
            else if (oritation == Configuration.ORIENTATION_PORTRAIT)
            {
                showReturn(false);
            }
        }
        if (rootView == null || rootView.getParent() == null)
        {
            return;
        }
        if (adDsrView != null)
        {
            adDsrView.updateUI(oritation == android.content.res.Configuration.ORIENTATION_PORTRAIT ? true
                    : false);
        }
        // Margins in dp: portrait uses 15, 8 and 11, landscape 16, 12 and 12; each is multiplied
        // by Utils.sDensity, so at density 2 landscape gives 32, 24 and 24 px.
        int bottomMargin = 15;
        int rightMargin = 8;
        int countDownMargin = 11;
        if (oritation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
        {
            bottomMargin = 16;
            rightMargin = 12;
            countDownMargin = 12;
        }
        
        if (fullScreenLayout != null && fullScreenLayout.isShown())
        {
            // bottomMargin sets the left gap before the full-screen and volume buttons; only
            // controls currently shown get new margins.
            LinearLayout.LayoutParams detailLayoutLayoutPrams = (LinearLayout.LayoutParams) fullScreenLayout.getLayoutParams();
            detailLayoutLayoutPrams.leftMargin = (int) (bottomMargin * Utils.sDensity);
            fullScreenLayout.setLayoutParams(detailLayoutLayoutPrams);
        }
        if (mVolumeLayout != null && mVolumeLayout.isShown())
        {
            LinearLayout.LayoutParams detailLayoutLayoutPrams1 = (LinearLayout.LayoutParams) mVolumeLayout.getLayoutParams();
            detailLayoutLayoutPrams1.leftMargin = (int) (bottomMargin * Utils.sDensity);
            mVolumeLayout.setLayoutParams(detailLayoutLayoutPrams1);
        }
        if (fl != null && fl.isShown())
        {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl.getLayoutParams();
            params.rightMargin = (int) (rightMargin * Utils.sDensity);
            // rightMargin is used for both the right and bottom offsets of the bar.
            params.bottomMargin = (int) (rightMargin * Utils.sDensity);
            fl.setLayoutParams(params);
        }
        if (mCountDownUI != null && mCountDownUI.isShown()
                && rightTopll != null && freeFlowIV != null)
        {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rightTopll.getLayoutParams();
            params.rightMargin = (int) (countDownMargin * Utils.sDensity);
            rightTopll.setLayoutParams(params);
            LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) freeFlowIV.getLayoutParams();
            param1.leftMargin = Math.round(15.0f * Utils.sDensity);
            freeFlowIV.setLayoutParams(param1);
        }
        if(mAdSelectorView != null) {
            mAdSelectorView.onOrientationChanged(oritation);
        }
        
    }
    
    @Override
    public void notifyVolumeChanged(float currentVolumeRate)
    {
        if (imgVolume != null)
        {
            if (currentVolumeRate <= 0.0f)
            {
                imgVolume.setSelected(true);
            }
            else
            {
                imgVolume.setSelected(false);
            }
            imgVolume.setImageDrawable(getVolumeDrawable(false));
        }
    }
    
    /**
     * 设置视频广告控制条布局是否显示
     * @param layout 需要设置的布局
     * @param strategyType 控件显示隐藏策略的 key
     * @param orientation 当前屏幕方向，取值为 Configuration.ORIENTATION_PORTRAIT(1) 或
     *        Configuration.ORIENTATION_LANDSCAPE(2)
     */
    private void resetBtnVisibility(ViewGroup layout, String strategyType, int orientation)
    {
        // Example: strategy 1 hides the layout in landscape and shows it in portrait; 2 hides it
        // in both; 3 and -1 leave it visible in both. Any other orientation value also falls to
        // the show branch.
        if (layout != null)
        {
            int btnVisibility = getBtnVisibilityStrategy(strategyType);
            // 竖屏隐藏
            if (orientation == Configuration.ORIENTATION_PORTRAIT
                    && (btnVisibility == 0 || btnVisibility == 2))
            {
                layout.setVisibility(View.GONE);
                // 横屏隐藏
            }
            else if (orientation == Configuration.ORIENTATION_LANDSCAPE
                    && (btnVisibility == 1 || btnVisibility == 2))
            {
                layout.setVisibility(View.GONE);
            }
            else if (layout.getVisibility() != View.VISIBLE)
            {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * 获取广告素材横竖屏策略
     * @param strategyType
     * @return -1 未设置 0竖屏隐藏 1横屏隐藏 2横竖都隐藏 3横竖都显示
     */
    protected int getBtnVisibilityStrategy(String strategyType)
    {
        // A missing or non-Integer strategy reads as -1.
        int visibility = -1;
        if (adRequest != null)
        {
            Object btnVisibility = adRequest.getAppStrategy(strategyType);
            visibility = btnVisibility instanceof Integer ? (Integer) btnVisibility
                    : -1;
        }
        // 除全屏按钮外，未设置时默认横竖都显示
        if (!"RESET_LAYOUT_FULLSCREEN".equals(strategyType) && visibility == -1)
        {
            return 3;
        }
        return visibility;
    }
    
    @Override
    public void showReturn(boolean show)
    {
        if (returnLayout != null)
        {
            returnLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
    
    /**
     * Lists every ad item in the response, sized for the orientation at build time;
     * notifyOrientationChanged forwards later changes, and a chosen option's index goes to
     * onAdOptionClicked.
     */
    private void createAdSelectorUI(ViewGroup rootView)
    {
        AdSelectorView sv = new AdSelectorView(mContext,OrientationDetector.getScreenOrientation(mContext));
        sv.setCaption(AdConfig.getInstance().getAdSelectorCaption());
        sv.setAdItems(adResponse.getAdItemArray());
        sv.setDuration(AdConfig.getInstance().getAdSelectorDuration());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                                                       LayoutParams.WRAP_CONTENT,
                                                                       LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        sv.setAdSelectorListener(new AdSelectorListener()
        {
            
            @Override
            public void onAdOptionClicked(int index)
            {
                if (listener != null)
                {
                    listener.onAdOptionClicked(index);
                }
                
            }
        });
        rootView.addView(sv, params);
        
        mAdSelectorView = sv;
    }

    @Override
    public void hideAdSelector()
    {
        // Posted through rootView so the volume icon change runs on the UI thread; the countdown
        // and selector views use their own post methods.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if(imgVolume != null) {
                    imgVolume.setVisibility(View.VISIBLE);
                }
            }
        });
        if (mCountDownUI != null)
        {
            mCountDownUI.postSetVisibility(View.VISIBLE);
        }
        // Relies on createAdSelectorUI and createAdSelectorCountDownUI having run, which happens
        // only when isAdSelectorReady was true at build time.
        mAdSelectorCountDownUI.postSetVisibility(View.GONE);
        mAdSelectorView.postSetVisibility(View.GONE);
    }
}
