/*
 * Shows a corner ad over a live stream. A request goes ahead only when its live spot message
 * parses, carries an adspot value, and has a pid/seqId pair not seen before in this process. The
 * fetched creative is either a video file, kept in creativeFile, or a bitmap stored on the item.
 * showAdView turns the current item into a PlayInfo and adds a video or image child placed by the
 * anchor's ratio and position fractions. That PlayInfo is shared by the layout-change, touch,
 * pause, resume and stop paths: it holds the child views, the on-screen rectangle used for hit
 * tests, and the play status that resume branches on.
 */
package com.tencent.ads.v2.normalad.supercorner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.Anchor;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.utility.FileCache;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.normalad.NormalAdView;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 视频直播超级角标广告
 *
 */
public class LiveSuperCornerAdView extends NormalAdView implements View.OnLayoutChangeListener {

    private static final String TAG = LiveSuperCornerAdView.class.getSimpleName();

    /**
     * Static, so it is shared by every instance and outlives any one view. It holds each accepted
     * "livePid_seqId" key, and only checkSeqId adds to it, so a key accepted once is rejected by
     * every later request from any instance.
     */
    private static List<String> seqIdList = new ArrayList<String>();


    /**
     * Set by fetchFodder only for file type 1. makePlayInfo later attaches it to the material
     * item, so it must be filled before showAdView builds the PlayInfo.
     */
    private File creativeFile;

    /**
     * Built in showAdView and then read by the resize, touch, pause, resume and stop paths. It is
     * null before the ad is shown or when the item has no anchor, and every reader checks for
     * that.
     */
    private PlayInfo playInfo;

    /**
     * Captured in showAdView; shouldResumeAdWhenSurfaceDestroyed reads its file type instead of
     * the item inside the PlayInfo passed to it.
     */
    private AdItem adItem;

    /**
     * Last size seen by onLayoutChange, starting at 0. The first non-zero layout therefore always
     * triggers a reposition, and later layouts trigger one only when width or height actually
     * changes.
     */
    private int containerWidth;
    private int containerHeight;

    /**
     * Registers itself for its own layout changes so the child ad can be repositioned whenever
     * this view is resized; stop and destroy remove the registration.
     */
    public LiveSuperCornerAdView(Context context) {
        super(context);
        addOnLayoutChangeListener(this);
    }

    /**
     * Validation runs before the superclass request. On any error the failed event fires and
     * super.requestAd is never reached, so no ad is fetched for that request.
     */
    @Override
    public void requestAd(AdRequest adRequest) {
        ErrorCode errorCode = handlerRequest(adRequest);
        if (errorCode != null) {
            fireFailedEvent(errorCode);
        } else {
            super.requestAd(adRequest);
        }
    }

    /**
     * Returns null on success, after putting the adspot value into the request info map under
     * "livespot". For example, {"seqId":"7","eventMsg":"{\"adspot\":\"a\"}"} passes with livespot
     * "a". A missing eventMsg gives 152, a missing adspot gives 153, and a repeated seqId gives
     * 151.
     */
    private ErrorCode handlerRequest(AdRequest adRequest) {
        ErrorCode errorCode = null;
        String spotMsg = adRequest.getLiveSpotMsg();
        if (TextUtils.isEmpty(spotMsg)) {
            errorCode = new ErrorCode(150, "empty live spot msg");
        } else {
            try {
                JSONObject rootObj = new JSONObject(spotMsg);

                String seqId = rootObj.optString("seqId");
                // checkSeqId records the key as it accepts it, so a message that later fails on
                // eventMsg or adspot has still used up its seqId, and a retry with the same seqId
                // is rejected.
                if (!checkSeqId(adRequest, seqId)) {
                    errorCode = new ErrorCode(151, "repeat seqid request");
                    return errorCode;
                }
                JSONObject eventMsgObj = null;
                // eventMsg may arrive as a nested object or as JSON text; any other type leaves
                // eventMsgObj null and ends in 152.
                Object obj = rootObj.opt("eventMsg");
                if (obj instanceof JSONObject) {
                    eventMsgObj = (JSONObject) obj;
                } else if (obj instanceof String) {
                    eventMsgObj = new JSONObject((String) obj);
                }
                if (eventMsgObj == null) {
                    errorCode = new ErrorCode(152, "empty event msg");
                } else {
                    String livespotValue = eventMsgObj.optString("adspot");
                    if (!TextUtils.isEmpty(livespotValue)) {
                        errorCode = null;
                        adRequest.addRequestInfoMap("livespot", livespotValue);
                    } else {
                        errorCode = new ErrorCode(153, "not fount adspot");
                    }
                }
            } catch (Throwable e) {
                SLog.e(TAG, e);
                errorCode = new ErrorCode(153, "not fount adspot");
            }
        }
        return errorCode;
    }

    /**
     * Builds the key livePid + "_" + seqId and scans the static list linearly. For pid "p1" and
     * seqId "9" the key is "p1_9". The first call returns true and stores it; every later call
     * with "p1_9" returns false.
     */
    private boolean checkSeqId(AdRequest adRequest, String seqId) {
        boolean result = true;

        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        String seqIdKey = builder.append(adRequest.getLivePid()).append("_").append(seqId).toString();
        StringOptimizer.recycleStringBuilder(builder);

        for (String seqIdTemp : seqIdList) {
            if (seqIdTemp.equals(seqIdKey)) {
                StringBuilder sBuilder = StringOptimizer.obtainStringBuilder();
                SLog.w(TAG, sBuilder.append("checkSeqId failed, repeat key: ").append(seqIdKey).toString());
                StringOptimizer.recycleStringBuilder(sBuilder);
                result = false;
                break;
            }
        }
        if (result) {
            seqIdList.add(seqIdKey);
        }
        return result;
    }

    /**
     * Only the first item is examined, so the array must hold at least one element. Returns null
     * on success. If mAdRequest is null it also returns null without loading anything.
     */
    @Override
    protected ErrorCode fetchFodder(AdItem[] adItems) {
        ErrorCode errorCode = null;
        if (null != mAdRequest) {
            AdMonitor adMonitor = mAdRequest.getAdMonitor();
            AdItem adItem = adItems[0];

            // An oid of 1 is recorded on the monitor and reported as error 101 with the "no ad"
            // message, and no download is attempted.
            if (adItem.getOid() == 1) {
                adMonitor.addOid("1");
                errorCode = new ErrorCode(101, "no ad for this vid.");
            } else {
                long loadImgStartTime = System.currentTimeMillis();
                ArrayList<String> arrayList = adItem.getUrlList();
                if (arrayList != null && arrayList.size() > 0) {
                    String urlPath = arrayList.get(0);
                    String md5 = adItem.getMd5();
                    // File type 1 loads a video file into the creativeFile field; type 2 decodes a
                    // bitmap onto the item and records the load time on the monitor. Any other
                    // type, an empty URL list, or a null load result falls through to error 220.
                    if (adItem.getFileType() == 1) {
                        final File creativeFile = FileCache.loadVideo(urlPath, md5);
                        if (creativeFile != null) {
                            errorCode = null;
                            this.creativeFile = creativeFile;
                            return errorCode;
                        }
                    } else if (adItem.getFileType() == 2) {
                        Bitmap bitmap = FileCache.loadImage(urlPath, md5);
                        long loadImgEndTime = System.currentTimeMillis();

                        if (bitmap != null) {
                            errorCode = null;
                            // The elapsed time covers only the image load: the start stamp is
                            // taken just before the URL lookup, and the end stamp right after
                            // loadImage returns.
                            adMonitor.setOid2img(loadImgEndTime - loadImgStartTime);
                            adItem.setAdImage(bitmap);
                            return errorCode;
                        }
                    }
                }
                errorCode = new ErrorCode(220, "Failed loading ad image or video failed.");
            }
        }
        return errorCode;
    }

    @Override
    public void handlerAdResponse(AdResponse adResponse) {
        super.handlerAdResponse(adResponse);
    }


    /**
     * Returns null when the item has no anchor, and both add methods then refuse to add a child.
     * The material uses the first URL and md5 together with the file from fetchFodder.
     */
    private PlayInfo makePlayInfo(AdItem adItem) {
        PlayInfo ret = null;
        if (adItem.getAnchor() == null) {
            return ret;
        }
        ret = new PlayInfo();
        ret.setAdItem(adItem);
        ret.setAnchor(adItem.getAnchor());
        ret.setLive(true);

        CreativeItem creativeItem = new CreativeItem();
        ret.setCreative(creativeItem);
        creativeItem.setDuration(adItem.getDuration());

        if (adItem.getUrlList() != null && adItem.getUrlList().size() > 0) {
            CreativeItem.MaterialItem materialItem = new CreativeItem.MaterialItem(adItem.getUrlList().get(0), adItem.getMd5());
            materialItem.setFile(creativeFile);
            creativeItem.setValidMaterialItem(materialItem);
        }

        long duration = adItem.getDuration();
        // Rule type "1" when the anchor's play time is longer than the item's duration, otherwise
        // "2". For example, play time 15000 against duration 10000 gives "1", and equal values
        // give "2".
        ret.setAnchorRuleType(adItem.getAnchor().getPlayTime() > duration ? "1" : "2");
        return ret;
    }

    /**
     * Order: the superclass shows first, then the current item and its PlayInfo are captured and
     * the matching child is added. The ping is sent for types 1 and 2 even when the add method
     * returns false, for example because the PlayInfo is null.
     */
    @Override
    protected void showAdView() {

        super.showAdView();

        adItem = getCurrentAdItem();
        playInfo = adItem == null ? null : makePlayInfo(adItem);

        if (adItem == null) {
            SLog.w(TAG, "showAdView fail: adItem is null");
        } else {
            if (adItem.getFileType() == 1) {
                addAdSuperCornerView(playInfo);
                handlePing(mAdRequest, 0, 0, true, false);

            } else if (adItem.getFileType() == 2) {
                addAdSuperCornerImageView(playInfo);
                handlePing(mAdRequest, 0, 0, true, false);
            } else {
                StringBuilder sBuilder = StringOptimizer.obtainStringBuilder();
                SLog.w(TAG, sBuilder.append("not support file type:").append(adItem.getFileType()).toString());
                StringOptimizer.recycleStringBuilder(sBuilder);
            }
            // Attaches this view to mAnchor so it fills the parent. The child was already sized
            // from mAnchor's current width and height, and later size changes reach it through
            // onLayoutChange.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mAnchor.addView(this, lp);
        }
    }

    /**
     * Adds the video child. Returns true only when playAd and addView both succeed. The PlayInfo
     * already points to the new view before playAd runs, so a throwing playAd leaves it referenced
     * but not added and its status unchanged. resume calls this again to rebuild after the surface
     * was destroyed.
     */
    private boolean addAdSuperCornerView(PlayInfo playInfo) {
        SLog.i(TAG, "addAdSuperCornerView");
        boolean result = false;
        if (playInfo == null) {
            SLog.w(TAG, "addAdSuperCornerView fail: playInfo is null");
        } else if (mAnchor == null) {
            SLog.w(TAG, "addAdSuperCornerView fail: mAnchor is null");
        } else {
            AdSuperCornerView view = new AdSuperCornerView(getContext());
            FrameLayout.LayoutParams lp = computeAdLayoutParams(mAnchor.getWidth(), mAnchor.getHeight(), playInfo);
            if (lp == null) {
                SLog.w(TAG, "addAdSuperCornerView fail: computeAdLayoutParams fail");
            } else {
                view.setLayoutParams(lp);
                playInfo.setSuperCornerView(view);
                view.setPlayInfo(playInfo);
                // Each callback removes the child from this container and sets a distinct status:
                // completion sets 3 and notifies the listener, surface loss sets 4 (which resume
                // looks for), an error sets 0 and fires failed event 204, and close only hides it
                // and sends the close ping with the item's oid.
                view.setListener(new AdSuperCornerListener() {
                    @Override
                    public void onCompletion(View view) {
                        StringBuilder sBuilder = StringOptimizer.obtainStringBuilder();
                        sBuilder.append("superCornerView(anchor: ").append(playInfo.getAnchor().getId()).append(") play - onCompletion");
                        SLog.d(TAG, sBuilder.toString());
                        StringOptimizer.recycleStringBuilder(sBuilder);
                        removeView(view);
                        playInfo.setPlayStatus(3);
                        playInfo.setShowing(false);
                        if (mAdListener != null) {
                            mAdListener.onIvbDestoryed();
                        }
                    }

                    @Override
                    public void onSurfaceTextureDestroyed(View view) {
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                        stringBuilder.append("superCornerView(anchor: ").append(playInfo.getAnchor().getId()).append(") play - onSurfaceTextureDestroyed");
                        SLog.w(TAG, stringBuilder.toString());
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        removeView(view);
                        playInfo.setPlayStatus(4);
                        playInfo.setShowing(false);
                    }

                    @Override
                    public void onError(View view) {
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                        stringBuilder.append("superCornerView(anchor: ").append(playInfo.getAnchor().getId()).append(") play - onError");
                        SLog.w(TAG, stringBuilder.toString());
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        removeView(view);
                        playInfo.setPlayStatus(0);
                        playInfo.setShowing(false);
                        fireFailedEvent(new ErrorCode(204, "player played ad failed."));
                    }

                    @Override
                    public void onCloseClick(View view) {
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                        stringBuilder.append("superCornerView(anchor: ").append(playInfo.getAnchor().getId()).append(") play - onCloseClick");
                        SLog.w(TAG, stringBuilder.toString());
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        removeView(view);
                        if (mAdListener != null) {
                            mAdListener.onIvbDestoryed();
                        }
                        playInfo.setShowing(false);
                        AdItem adItem = getCurrentAdItem();
                        if (adItem != null) {
                            AdPing.doMindPing(String.valueOf(adItem.getOid()), "1000031");
                        }
                    }
                });
                // playAd runs before addView, so a failed start never leaves a child in the
                // layout; the Throwable is logged and the method returns false.
                try {
                    view.playAd();
                    addView(view);
                    playInfo.setPlayStatus(1);
                    playInfo.setShowing(true);
                    SLog.i(TAG, "addAdSuperCornerView success");
                    result = true;
                } catch (Throwable t) {
                    SLog.e(TAG, "addAdSuperCornerView - playAd failed", t);
                }
            }
        }
        return result;
    }

    /**
     * Image variant of addAdSuperCornerView. A null PlayInfo returns false without logging. There
     * is no try/catch here, so an exception from playAd reaches showAdView. The surface and error
     * callbacks do nothing, so only completion and close change state.
     */
    private boolean addAdSuperCornerImageView(PlayInfo playInfo) {
        SLog.i(TAG, "addAdSuperCornerImageView");
        boolean result = false;

        if (playInfo != null) {

            if (mAnchor == null) {
                SLog.w(TAG, "addAdSuperCornerImageView fail: mAnchor is null");
            } else {
                AdSuperCornerImageView view = new AdSuperCornerImageView(getContext());
                FrameLayout.LayoutParams lp = computeAdLayoutParams(mAnchor.getWidth(), mAnchor.getHeight(), playInfo);

                if (lp != null) {
                    view.setLayoutParams(lp);
                    playInfo.setSuperCornerImageView(view);
                    view.setPlayInfo(playInfo);
                    view.setListener(new AdSuperCornerListener() {
                        @Override
                        public void onCompletion(View view) {
                            StringBuilder sBuilder = StringOptimizer.obtainStringBuilder();
                            sBuilder.append("superCornerView(anchor: ").append(playInfo.getAnchor().getId()).append(") play - onCompletion");
                            SLog.d(TAG, sBuilder.toString());
                            StringOptimizer.recycleStringBuilder(sBuilder);
                            removeView(view);
                            playInfo.setPlayStatus(3);
                            playInfo.setShowing(false);
                            if (mAdListener != null) {
                                mAdListener.onIvbDestoryed();
                            }
                        }

                        @Override
                        public void onSurfaceTextureDestroyed(View view) {
                        }

                        @Override
                        public void onError(View view) {
                        }

                        @Override
                        public void onCloseClick(View view) {
                            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                            stringBuilder.append("superCornerView(anchor: ").append(playInfo.getAnchor().getId()).append(") play - onCloseClick");
                            SLog.w(TAG, stringBuilder.toString());
                            StringOptimizer.recycleStringBuilder(stringBuilder);
                            removeView(view);
                            if (mAdListener != null) {
                                mAdListener.onIvbDestoryed();
                            }
                            playInfo.setShowing(false);

                            AdItem adItem = getCurrentAdItem();
                            if (adItem != null) {
                                AdPing.doMindPing(String.valueOf(adItem.getOid()), "1000031");
                            }

                        }
                    });
                    view.playAd();
                    addView(view);
                    result = true;
                    playInfo.setPlayStatus(1);
                    playInfo.setShowing(true);
                }
            }
        }

        return result;
    }

    /**
     * Fits the anchor's aspect ratio into the player, then applies the anchor's fractional
     * position and size to the fitted area. The resulting rectangle is also written into the
     * PlayInfo, where onTouchEvent uses it for hit testing. Returns null when there is no anchor
     * or either player dimension is 0.
     */
    private FrameLayout.LayoutParams computeAdLayoutParams(int playerW, int playerH, PlayInfo playInfo) {
        StringBuilder sBuilder = StringOptimizer.obtainStringBuilder();
        SLog.i(TAG, sBuilder.append("computeAdLayoutParams - playerW: ").append(playerW).append(", playerH: ").append(playerH).toString());
        StringOptimizer.recycleStringBuilder(sBuilder);
        FrameLayout.LayoutParams lp = null;
        Anchor anchor = playInfo.getAnchor();
        if (anchor != null && playerW != 0 && playerH != 0) {
            int t_width = playerW;
            int t_height = playerH;
            int top = 0;
            int left = 0;
            // fit the anchor's aspect ratio inside the player, centering the leftover space
            if ((double) t_width / t_height > anchor.getRatio()) {
                // Example: a 1920x1080 player with ratio 4/3 is wider than the anchor, so t_width
                // = 1080*1.333 = 1440 and left = (1920-1440)/2 = 240. A ratio equal to the
                // player's takes the else branch and gives top = 0.
                t_width = (int) (t_height * anchor.getRatio());
                left = (playerW - t_width) / 2;
            } else {
                t_height = (int) (t_width / anchor.getRatio());
                top = (playerH - t_height) / 2;
            }
            // Continuing the example with posX 0.5 and posW 0.25: adW = 1440*0.25 = 360 and adX =
            // 240 + 720 = 960. Both values are truncated to whole pixels.
            int adW = (int) (t_width * anchor.getPosW());
            int adH = (int) (t_height * anchor.getPosH());
            int adX = left + (int) (t_width * anchor.getPosX());
            int adY = top + (int) (t_height * anchor.getPosY());
            playInfo.setWidth(adW);
            playInfo.setHeight(adH);
            playInfo.setX(adX);
            playInfo.setY(adY);

            // The child is placed only through its left and top margins inside this full-size
            // container; the right and bottom margins stay 0.
            lp = new FrameLayout.LayoutParams(adW, adH);
            lp.setMargins(adX, adY, 0, 0);
        }
        return lp;
    }

    /**
     * Only a change in this view's own width or height repositions the ad; a move that keeps the
     * size is logged and ignored.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("onLayoutChange: left(").append(left).append(") top(").append(top).append(") right(").append(right).append(") bottom(").append(bottom)
                .append(") oldLeft(").append(oldLeft).append(") oldTop(").append(oldTop).append(") oldRight(").append(oldRight).append(") + oldBottom(").append(oldBottom).append(")");
        SLog.i(TAG, stringBuilder.toString());
        StringOptimizer.recycleStringBuilder(stringBuilder);

        stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("onLayoutChange: view width(").append(view.getWidth()).append(") height(").append(view.getHeight()).append(")");
        SLog.w(TAG, stringBuilder.toString());
        StringOptimizer.recycleStringBuilder(stringBuilder);

        if (containerWidth != view.getWidth() || containerHeight != view.getHeight()) {
            containerWidth = view.getWidth();
            containerHeight = view.getHeight();
            notifyPlayerSizeChanged(containerWidth, containerHeight);
        }
    }

    /**
     * Public, so callers can push a player size directly. The video child is preferred over the
     * image child. With no PlayInfo or no child, only the log line runs. A null layout result,
     * such as a 0 dimension, leaves the old position in place.
     */
    public void notifyPlayerSizeChanged(int w, int h) {
        StringBuilder sBuilder = StringOptimizer.obtainStringBuilder();
        SLog.i(TAG, sBuilder.append("notifyPlayerSizeChanged w:").append(w).append(" h:").append(h).toString());
        StringOptimizer.recycleStringBuilder(sBuilder);
        if (playInfo != null) {
            View view = null;
            if (playInfo.getSuperCornerView() != null) {
                view = playInfo.getSuperCornerView();
            } else if (playInfo.getSuperCornerImageView() != null) {
                view = playInfo.getSuperCornerImageView();
            }
            if (view != null) {
                FrameLayout.LayoutParams lp = computeAdLayoutParams(w, h, playInfo);
                if (lp != null) {
                    view.setLayoutParams(lp);
                    view.invalidate();

                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    SLog.i(TAG, sb.append("notifyPlayerSizeChanged lp - leftMargin:")
                            .append(lp.leftMargin).append(", h:").append(lp.topMargin)
                            .append(", width:").append(lp.width).append(", height:")
                            .append(lp.height).toString());
                    StringOptimizer.recycleStringBuilder(sb);
                }
            }

        }
    }

    /**
     * upX and upY hold the pointer's local position from the latest event of any action, not only
     * ACTION_UP. rawX and rawY detect a new position. downX and downY come from the last
     * ACTION_DOWN and are compared with upX and upY to tell a tap from a drag.
     */
    float upX;
    float upY;
    float rawX;
    float rawY;
    float downX;
    float downY;
    /**
     * Does nothing and returns false while the network is unavailable. Otherwise DOWN and MOVE
     * events strictly inside the PlayInfo rectangle of a visible, showing child are consumed. An
     * UP counts as a tap when it lands within 10 px of the DOWN on both axes; for example, down
     * (100,100) and up (108,95) qualifies.
     */
    @Override
    public boolean onTouchEvent(View v, final MotionEvent event) {
        boolean consumed = false;

        if (SystemUtil.isNetworkAvailable()) {

            // The stored coordinates are refreshed when the raw position or the local x differs
            // from the last stored values.
            if (rawX != event.getRawX() || rawY != event.getRawY() || upX != event.getX()) {
                upX = event.getX();
                upY = event.getY();

                rawX = event.getRawX();
                rawY = event.getRawY();
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            StringBuilder sBuilder = StringOptimizer.obtainStringBuilder();
            SLog.i(TAG, sBuilder.append("onTouchEvent event action:").append(event.getAction()).append(" x:").append(upX).append(", y:").append(upY)
                    .append(", rawX:").append(rawX).append(", rawY:").append(rawY).toString());
            StringOptimizer.recycleStringBuilder(sBuilder);

            if (playInfo != null) {
                View view = playInfo.getSuperCornerView();
                if (view == null) {
                    view = playInfo.getSuperCornerImageView();
                }
                if (view != null) {
                    if (view.getVisibility() == View.VISIBLE) {
                        if (playInfo.isShowing() && upX > playInfo.getX() && upX < playInfo.getX() + playInfo.getWidth() &&
                                upY > playInfo.getY() && upY < playInfo.getY() + playInfo.getHeight()) {


                            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                                consumed = true;
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (Math.abs(downX - upX) < 10 && Math.abs(downY - upY) < 10) {
                                    // A tap triggers a click only when the item is marked
                                    // clickable and ad jumps are enabled. The ad is then paused
                                    // and the event consumed; otherwise the tap is logged and left
                                    // unconsumed.
                                    if (playInfo.getAdItem().isClicked() && Utils.isEnableAdJump()) {
                                        doClick(getAdResponse(), 0);
                                        pause();
                                        consumed = true;
                                    } else {
                                        sBuilder = StringOptimizer.obtainStringBuilder();
                                        SLog.i(TAG, sBuilder.append("onTouchEvent ACTION_UP，isCkicked:").append(playInfo.getAdItem().isClicked() && Utils.isEnableAdJump()).toString());
                                        StringOptimizer.recycleStringBuilder(sBuilder);
                                    }
                                }
                            }
                        } else {
                            sBuilder = StringOptimizer.obtainStringBuilder();
                            SLog.i(TAG, sBuilder.append("onTouchEvent playInfo x:").append(playInfo.getX()).append(", y:").append(playInfo.getY())
                                    .append(", width:").append(playInfo.getWidth()).append(", height:").append(playInfo.getHeight())
                                    .append(", isShowing:").append(playInfo.isShowing()).toString());
                            StringOptimizer.recycleStringBuilder(sBuilder);
                        }
                    }
                }
            }

        }

        return consumed;
    }

    /**
     * The superclass is told first. Status 2 maps to start, 3 to pause, 4 to resume and 5 to stop;
     * any other value only reaches the superclass.
     */
    @Override
    public void informPlayerStatus(int playerStatus) {
        super.informPlayerStatus(playerStatus);
        switch (playerStatus) {
            case 2:
                start();
                break;
            case 5:
                stop();
                break;
            case 3:
                pause();
                break;
            case 4:
                resume();
                break;
        }
    }

    /**
     * Returns without action when either context is missing; otherwise it behaves exactly like
     * resume.
     */
    public void start() {
        SLog.d(TAG, "start");

        if (mContext == null || getContext() == null) {
            return;
        }
        resume();
    }

    /**
     * Acts only while the PlayInfo reports playing. It pauses whichever children exist and sets
     * status 2, the value resume needs in order to restart them.
     */
    @Override
    public void pause() {
        SLog.d(TAG, "pause");
        if (playInfo != null) {
            if (playInfo.isPlaying()) {
                if (playInfo.getSuperCornerView() != null) {
                    playInfo.getSuperCornerView().pauseAd();
                }
                if (playInfo.getSuperCornerImageView() != null) {
                    playInfo.getSuperCornerImageView().pauseAd();
                }
                playInfo.setPlayStatus(2);
            }
        }
    }

    /**
     * Nothing happens until the superclass marks loading finished. Status 2 resumes the children
     * and sets status 1. Status 4 (surface destroyed) either rebuilds the video child or tells the
     * listener the ad is gone. Any other status is left alone.
     */
    @Override
    public void resume() {
        SLog.d(TAG, "resume");
        if (isAdLoadingFinished) {
            if (playInfo != null) {
                if (playInfo.getPlayStatus() == 2) {
                    if (playInfo.getSuperCornerView() != null) {
                        playInfo.getSuperCornerView().resumeAd();
                    }
                    if (playInfo.getSuperCornerImageView() != null) {
                        playInfo.getSuperCornerImageView().resumeAd();
                    }
                    playInfo.setPlayStatus(1);
                } else if (playInfo.getPlayStatus() == 4) {
                    if (shouldResumeAdWhenSurfaceDestroyed(playInfo)) {
                        // The rebuild is posted to the main looper, so the child is created and
                        // added on the UI thread. It runs later, using whatever PlayInfo the field
                        // holds at that time.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                addAdSuperCornerView(playInfo);
                            }
                        });
                        SLog.d(TAG, "resume：call addAdSuperCornerView() again when surface destroyed");
                    } else {
                        if (mAdListener != null) {
                            mAdListener.onIvbDestoryed();
                        }
                    }
                }
            }
        } else {
            SLog.w(TAG, "resume fail");
        }
    }

    /**
     * True only for a video item whose PlayInfo has a non-zero start time, is marked whole, and
     * has not run longer than the anchor's play time. Elapsed time comes from currentTimeMillis,
     * so it is in milliseconds. For example, play time 5000 with 4000 elapsed returns true, and
     * with 6000 elapsed returns false.
     */
    private boolean shouldResumeAdWhenSurfaceDestroyed(PlayInfo playInfo) {
        boolean result = false;
        SLog.d(TAG, "shouldResumeAdWhenSurfaceDestroyed");
        if (adItem.getFileType() != 1) {
            SLog.d(TAG, "shouldResumeAdWhenSurfaceDestroyed return false: not video ad");
        } else if (playInfo.getStartTime() == 0 || !playInfo.isWhole()) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            SLog.d(TAG, sb.append("shouldResumeAdWhenSurfaceDestroyed return false, startTime:").append(playInfo.getStartTime())
                    .append(", isWhole:").append(playInfo.isWhole()).toString());
            StringOptimizer.recycleStringBuilder(sb);
        } else {
            long spendTime = System.currentTimeMillis() - playInfo.getStartTime();
            if (spendTime > playInfo.getAnchor().getPlayTime()) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                SLog.d(TAG, sb.append("shouldResumeAdWhenSurfaceDestroyed return false, spendTime:").append(spendTime).toString());
                StringOptimizer.recycleStringBuilder(sb);
            } else {
                SLog.d(TAG, "shouldResumeAdWhenSurfaceDestroyed return true");
                result = true;
            }
        }
        return result;
    }


    /**
     * The layout listener is removed at once, while the teardown is posted to the main thread. The
     * teardown runs only if the PlayInfo still reports playing. It stops and removes both children
     * and sets status 0, but clears only the video view reference; the image view stays referenced
     * by the PlayInfo.
     */
    public void stop() {
        SLog.d(TAG, "stop");
        removeOnLayoutChangeListener(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (playInfo != null) {
                    if (playInfo.isPlaying()) {
                        if (playInfo.getSuperCornerView() != null) {
                            playInfo.getSuperCornerView().stopAd();
                            removeView(playInfo.getSuperCornerView());
                        }
                        if (playInfo.getSuperCornerImageView() != null) {
                            playInfo.getSuperCornerImageView().stopAd();
                            removeView(playInfo.getSuperCornerImageView());
                        }

                        playInfo.setPlayStatus(0);
                        playInfo.setSuperCornerView(null);
                    }
                }
            }
        });
    }

    /**
     * Removes the layout listener before the superclass teardown, so no resize can reach a
     * destroyed view.
     */
    @Override
    protected void destroy() {
        removeOnLayoutChangeListener(this);
        super.destroy();
    }
}
