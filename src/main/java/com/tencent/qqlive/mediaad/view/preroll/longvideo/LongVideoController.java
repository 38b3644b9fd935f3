/*
 * Drives a "full video" button over a preroll ad whose poster plays only part of the video.
 * updateAdInfo decides whether the current ad is such a long video ad, hides the button and sets
 * its text. updateCountDownTime then takes playback positions, fading the button in at
 * fullVideoButtonShowTime and calling onPlayEnd once the position reaches playDuration. Clicks
 * report the last position received, and refreshLayout rewrites the text. View changes are
 * deferred through HandlerUtils.post.
 */
package com.tencent.qqlive.mediaad.view.preroll.longvideo;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdLongVideoInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.HandlerUtils;

public class LongVideoController implements View.OnClickListener {
    private static final String TAG = LongVideoController.class.getSimpleName();
    private Button fullVideoButton;
    private boolean mIsLongVideoAd;
    private AdInsideVideoItem mAdItem;
    private AdLongVideoInfo mLongVideoInfo;
    private LongVideoEventListener mListener;

    /**
     * Last position passed to updateCountDownTime, reset to 0 by updateAdInfo and sent with each
     * button click.
     */
    private int mSinglePosition;

    public LongVideoController(ViewGroup viewContainer) {
        initView(viewContainer);
    }

    private void initView(ViewGroup viewContainer) {
        // The container must hold R.id.ad_full_video_button; otherwise findViewById gives null and
        // setOnClickListener throws.
        fullVideoButton = (Button) viewContainer.findViewById(R.id.ad_full_video_button);
        fullVideoButton.setOnClickListener(this);
    }

    public synchronized void updateAdInfo(AdInsideVideoItem adItem) {
        this.mAdItem = adItem;
        this.mSinglePosition = 0;
        // Must run before setupLongVideoInfo, because it stores the mLongVideoInfo that the posted
        // text update reads.
        this.mIsLongVideoAd = checkIsLongVideoAd();
        hideFullVideoButton();
        setupLongVideoInfo();
    }

    public void setLongVideoEventListener(LongVideoEventListener listener) {
        mListener = listener;
    }

    private void setupLongVideoInfo() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                fullVideoButton.setText(getFullVideoButtonText());
            }
        });
    }

    /**
     * Example: playDuration 15 with a video duration of 60 makes this a long video ad;
     * playDuration 0, or 60 and above, does not, and updateCountDownTime then ignores positions
     * for that ad.
     */
    private boolean checkIsLongVideoAd() {
        if (mAdItem == null || mAdItem.videoPoster == null ||
                mAdItem.videoPoster.longVideoInfo == null || mAdItem.videoItem == null) {
            return false;
        }

        // Stored whenever the poster carries long video info, even when the durations then rule
        // the ad out.
        mLongVideoInfo = mAdItem.videoPoster.longVideoInfo;
        int playDuration = mAdItem.videoPoster.longVideoInfo.playDuration;
        int oriDuration = mAdItem.videoItem.duration;
        return playDuration > 0 && playDuration < oriDuration;
    }

    private String getFullVideoButtonText() {
        return mLongVideoInfo != null ? mLongVideoInfo.fullVideoButtonText : "";
    }

    private int getOriDuration() {
        return mAdItem != null && mAdItem.videoItem != null ? mAdItem.videoItem.duration : 0;
    }

    private void showFullVideoButton() {
        // Skips the fade once the button is visible, so later position updates past the show time
        // do not restart the animation.
        if (fullVideoButton.getVisibility() != View.VISIBLE) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (fullVideoButton != null) {
                        // Fades from fully transparent to opaque over 500 ms.
                        Animation showAni = new AlphaAnimation(0, 1);
                        showAni.setDuration(500);
                        showAni.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        fullVideoButton.startAnimation(showAni);
                        fullVideoButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    private void hideFullVideoButton() {
        if (fullVideoButton.getVisibility() != View.GONE) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (fullVideoButton != null) {
                        fullVideoButton.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void updateCountDownTime(int singlePos) {
        if (!mIsLongVideoAd || mAdItem == null || mAdItem.videoPoster == null ||
                mAdItem.videoPoster.longVideoInfo == null || mAdItem.videoItem == null) {
            return;
        }

        this.mSinglePosition = singlePos;
        int playDuration = mAdItem.videoPoster.longVideoInfo.playDuration;
        int oriDuration = mAdItem.videoItem.duration;
        // Both checks run on every call, so each position at or past playDuration calls onPlayEnd
        // again, and the button is shown first when its show time is not later.
        if (singlePos >= mAdItem.videoPoster.longVideoInfo.fullVideoButtonShowTime) {
            showFullVideoButton();
        }
        if (singlePos >= playDuration) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("skip to next ad, singlePos:").append(singlePos)
                    .append(" playDuration:").append(playDuration).append(" oriDuration:").append(oriDuration);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.i(TAG, sb.toString());
            if (mListener != null) {
                mListener.onPlayEnd();
            }
        }
    }

    /**
     * Example for screen type 2: a duration of 754000, treated as milliseconds, gives mins 12 and
     * secs 34, so "  12:34" is appended to the button text.
     */
    public void refreshLayout(int screenType) {
        StringBuilder builder = new StringBuilder(getFullVideoButtonText());
        // 全屏时在按钮文字后追加原视频时长
        if(screenType == 2){
            int originPlayDuration = getOriDuration();

            // With no original duration the method returns before setText, leaving the current
            // text unchanged.
            if(originPlayDuration == 0){
                return;
            }

            int mins = originPlayDuration / 1000 / 60;
            int secs = originPlayDuration / 1000 - mins * 60;
            builder.append("  ").append(mins).append(":").append(secs);
        }

        fullVideoButton.setText(builder.toString());
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ad_full_video_button){
            if (mListener != null) {
                mListener.onFullVideoButtonClick(mSinglePosition);
            }
        }
    }

    public interface LongVideoEventListener {
        void onPlayEnd();

        void onFullVideoButtonClick(int position);
    }
}
