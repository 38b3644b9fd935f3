/*
 * Turns the messages that SplashAdView sends itself back into calls on that view, on the handler's
 * thread. Messages 1 and 5 end the ad, 2 shows a bitmap decoded on a worker, 3 recycles, 4 swaps a
 * failed video for the image, 6 drops the video when going to the background, 7 leaves full
 * screen, 8 ends the wait for the host animation and 9 releases the player. splashAdView must be
 * set before any message arrives.
 */
package com.tencent.tads.splash;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.util.TadUtil;

final class SplashMessageHandler extends Handler {
    SplashAdView splashAdView;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
     * the view calls below run on that thread.
     */
    SplashMessageHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            switch (msg.what) {
                case 1:
                case 5:
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("MSG_FORCE_CLOSE, onAdPlayEnd, case: ").append(msg.what);
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.d("SplashAdView", builder.toString());
                    this.splashAdView.forceAdPlayEnd();
                    return;
                case 2:
                    // A failed decode posts null, which fails this test, so the ad ends instead of
                    // showing an empty splash.
                    if (msg.obj instanceof Bitmap) {
                        this.splashAdView.showSplashAd((Bitmap) msg.obj);
                        return;
                    }
                    SLog.d("SplashAdView", "MSG_SHOW_BM obj is null");
                    this.splashAdView.forceAdPlayEnd();
                    return;
                case 3:
                    this.splashAdView.recycle();
                    return;
                case 4:
                    SLog.d("SplashAdView", "MSG_VIDEO_ERROR");
                    this.splashAdView.releaseMediaPlayerDelayed();
                    if (this.splashAdView.videoViewWrapper != null) {
                        TadUtil.removeFromParent(this.splashAdView.videoViewWrapper.getView());
                    }
                    // msg.arg1 carries the video time left in milliseconds, which becomes the
                    // image countdown; without a valid image size there is nothing to fall back
                    // to, so the ad ends.
                    if (this.splashAdView.ad.hasValidSize()) {
                        this.splashAdView.videoSplashLeftTime = msg.arg1;
                        this.splashAdView.hasShownVideo = true;
                        this.splashAdView.showBanner();
                        return;
                    }
                    this.splashAdView.forceAdPlayEnd();
                    return;
                case 6:
                    SLog.d("SplashAdView", "MSG_VIDEO_ENTER_BACKGROUND");
                    this.splashAdView.releaseMediaPlayerDelayed();
                    if (this.splashAdView.videoViewWrapper != null) {
                        TadUtil.removeFromParent(this.splashAdView.videoViewWrapper.getView());
                    }
                    return;
                case 7:
                    this.splashAdView.exitFullScreen();
                    return;
                case 8:
                    SLog.d("SplashAdView", "timeout for pre splash anim");
                    this.splashAdView.informSplashAnimFinished();
                    return;
                case 9:
                    this.splashAdView.releaseMediaPlayer();
                    return;
                default:
                    return;
            }
        }
    }
}
