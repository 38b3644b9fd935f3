/*
 * Shows a pause ad only in landscape, as an image view built by a player UI factory and centred
 * inside this view. showAdView wires the click and close taps and optionally embeds an mraid
 * container for rich media. It then re-adds this view to mAnchor, optionally above a blurred
 * capture of the player, and sends the first impression ping. setPlayerCapture has to run before
 * showing for the blurred image to appear, and removeAdView detaches that background and recycles
 * the bitmap. Leaving landscape without a landing page, or closing a landing page in portrait,
 * closes the ad.
 */
package com.tencent.ads.v2.normalad.pause;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.DownloadItem;
import com.tencent.ads.data.ReportClickItem;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.utility.AdSetting;
import com.tencent.ads.utility.OrientationDetector;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.PlayerAdUI;
import com.tencent.ads.v2.PlayerAdUIFactory;
import com.tencent.ads.v2.normalad.NormalAdView;
import com.tencent.ads.v2.normalad.PauseAd;
import com.tencent.ads.v2.ui.view.PauseImageView;
import com.tencent.ads.view.AdRequest;

public class PauseAdView extends NormalAdView implements PauseAd {
    private static final String TAG = PauseAdView.class.getSimpleName();

    /**
     * Created lazily on first show and reused on later shows.
     */
    private PlayerAdUI adUI;


    /**
     * Owned by this view: the blurred background is added to mAnchor in addPauseAd and detached in
     * removeAdView, where mPlayerCapture is also recycled.
     */
    private FrameLayout mBlurPauseBackground;
    private Bitmap mPlayerCapture;

    public PauseAdView(Context context) {
        super(context);
    }

    @Override
    protected void doLoadAd(AdRequest adRequest) {
        // Outside landscape the load is skipped without calling the superclass, and no event is
        // fired here.
        if(!OrientationDetector.isLandscape(getContext())){
            SLog.w(TAG, "doLoadAd cancel: not landscape");
            return;
        }
        super.doLoadAd(adRequest);
    }

    @Override
    protected void showAdView() {
        super.showAdView();
        addPauseAd();
    }

    private void addPauseAd() {
        SLog.d(TAG, "addPauseAd");
        if (mContext == null || mAdResponse == null
                || mAdResponse.getAdItemArray().length == 0) {
            return;
        }
        // Throwables from the factory or from createUI(this, type) are only logged. The method
        // returns only when adUI is still null, so a created adUI whose createUI threw still goes
        // on to show.
        try {
            if (adUI == null)
                adUI = PlayerAdUIFactory.createUI(AdSetting.getApp(), mContext);
            if (adUI == null) {
                SLog.w(TAG, "createUI failed: playerAdUI create fail !!!");
                return;
            }
            adUI.createUI(this, getAdType());
        } catch (Throwable t) {
            SLog.e(TAG, "createUI failed", t);
            if (adUI == null) {
                return;
            }
        }
        final AdItem pauseAdItem = mAdResponse
                .getAdItemArray()[0];  // 暂停广告总是认为只有一个ad item
        mAdMonitor.setAdQualityArray(mAdResponse
                .getMediaItemStats());
        mAdMonitor.addOid(String.valueOf(pauseAdItem.getOid()));

        // This one-argument overload returns the view itself. Any result that is not a
        // PauseImageView is replaced by a default PauseImageView.
        View view = this.adUI.createUI(this.getAdType());
        final PauseImageView pauseView;
        if (view instanceof PauseImageView) {
            pauseView = (PauseImageView) view;
        } else {
            SLog.w(TAG, "addPauseAd: createUI fail, return default pauseImageView");
            pauseView = new PauseImageView(mContext);
        }
        // 落地页点击
        pauseView.setImageClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tap handlers do nothing while mIsEnableClick is false.
                if (!mIsEnableClick) {
                    SLog.w(TAG, "doClick failed because mIsEnableClick is false !");
                    return;
                }
                doClick(mAdResponse, 0);
            }
        });
        // 关闭按钮
        pauseView.setCloseClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mIsEnableClick) {
                    SLog.w(TAG, "doClick failed because mIsEnableClick is false !");
                    return;
                }
                close();
            }
        });

        pauseView.setData(pauseAdItem);

        // Width is half of Utils.sHeight minus 50; for example, an sHeight of 1080 gives 490
        // pixels, and height wraps the content.
        int width = Utils.sHeight / 2 - 50;

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER;
        addView(pauseView, imageParams);

        boolean useX5 = false;

        if (Utils.isH5Supported()) {
            // The rich media check uses getCurrentAdItem, not pauseAdItem.
            AdItem currentAd = getCurrentAdItem();

            if (currentAd != null && currentAd.isRichMediaAd()) {
                String url = currentAd.getRichMediaUrl();
                // mraid容器插入到图片容器的第1个位置
                FrameLayout mraidContainer = new FrameLayout(mContext);
                // Adding at index 1 requires the image container to already hold at least one
                // child, and the mraid layer then sits directly above that first child.
                pauseView.getAdImageContainer().addView(mraidContainer, 1,
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));
                FrameLayout mraidBackground = new FrameLayout(mContext);
                addView(mraidBackground, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                // Passes 0 as the highest support level when the pause-ad config flag allows it,
                // and 2 otherwise.
                useX5 = AdConfig.getInstance().isAllowPauseAdUseX5();
                int highestSupport = useX5 ? 0 : 2;
                showMraidAdView(url, currentAd.useSafeInterface(), mraidContainer, mraidBackground, highestSupport);
            }
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        if (mAnchor != null) {
            // This view is removed first so that the blurred background can be added beneath it.
            // Re-adding afterwards also avoids adding a child that still has a parent.
            mAnchor.removeView(this);
            if (pauseAdItem.isBlurBgAd()) {
                mBlurPauseBackground = new FrameLayout(mContext);
                FrameLayout backgroundLayer = new FrameLayout(mContext);
                // With a capture, the blurred image sits under a translucent black layer (alpha
                // 0x7f). Without one, an opaque dark colour fills the background.
                if(mPlayerCapture != null) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setImageBitmap(mPlayerCapture);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    mBlurPauseBackground.addView(imageView, params);
                    backgroundLayer.setBackgroundColor(0x7f000000);
                }else{
                    backgroundLayer.setBackgroundColor(0xff111111);
                }
                mBlurPauseBackground.addView(backgroundLayer, params);
                mAnchor.addView(mBlurPauseBackground, params);
            }
            mAnchor.addView(this, params);
        }
        setFocusable(true);
        requestFocus();
        // Fires the first impression with reason 0, extraNum 0, isImpression true and force false.
        this.handlePing(mAdRequest, 0, 0, true, false); // 第一次展现上报

    }

    @Override
    protected void handlerDownloadAdClick(final AdItem adItem, String playUrl,
                                          final AdResponse adResponse, int reason, ReportClickItem[] clickItems) {
        super.handlerDownloadAdClick(adItem, playUrl, adResponse, reason,
                clickItems);
        DownloadItem downloadItem = adItem.getDownloadItem();
        // After the superclass click handling, a download item of type 2 also closes the ad.
        if (downloadItem != null && downloadItem.type == 2) {
            close();
        }

    }

    @Override
    public void onLandingViewWillClose() {
        super.onLandingViewWillClose();
        // Closing a landing page while the screen is not landscape closes the pause ad too.
        if (!OrientationDetector.isLandscape(getContext())) {
            // 非横屏时关闭暂停广告
            close();
        }
    }

    @Override
    public void setPlayerCapture(Bitmap bitmap) {
        // A blurred copy is kept only when the first ad item is a blur-background ad. A failed
        // blur is logged and leaves mPlayerCapture unchanged.
        if(bitmap != null && mAdResponse != null &&
                mAdResponse.getAdItemArray() != null && mAdResponse.getAdItemArray().length > 0){
            AdItem adItem = mAdResponse.getAdItemArray()[0];
            if(adItem != null && adItem.isBlurBgAd()) {
                SLog.d(TAG, new StringBuilder().append("origin blur image: ").append(bitmap.getWidth()).append("&").append(bitmap.getHeight()).toString());
                SLog.d(TAG, new StringBuilder().append("Start blur image: ").append(System.currentTimeMillis()).toString());
                try {
                    mPlayerCapture = Utils.blurImage(bitmap);
                }catch(Exception e){
                    SLog.e(TAG, e.getMessage());
                }
                SLog.d(TAG, new StringBuilder().append("End blur image: ").append(System.currentTimeMillis()).toString());
            }
        }
        // The incoming bitmap is recycled whenever no blurred copy is held.
        if (mPlayerCapture == null && bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(View view, MotionEvent event) {
        // Routes the two-argument touch callback to this view's own onTouchEvent(MotionEvent).
        return this.onTouchEvent(event);
    }

    @Override
    protected void refreshLayout(int screenMode) {
        super.refreshLayout(screenMode);
        // Any screen mode other than 2 closes the ad, unless a landing view is showing.
        if (screenMode != 2 && !hasLandingView()) {
            // 非横屏且没有落地页时关闭暂停广告
            close();
        }
    }
    
    
    @Override
    protected void removeAdView() {
        super.removeAdView();
        // Cleanup runs only while the background is attached, and the bitmap is recycled and
        // cleared only inside that branch.
        if(mBlurPauseBackground != null && mBlurPauseBackground.getParent() != null){
            mBlurPauseBackground.removeAllViews();
            ((ViewGroup)mBlurPauseBackground.getParent()).removeView(mBlurPauseBackground);
            if(mPlayerCapture != null && !mPlayerCapture.isRecycled()){
                mPlayerCapture.recycle();
                mPlayerCapture = null;
            }
        }
    }
}
