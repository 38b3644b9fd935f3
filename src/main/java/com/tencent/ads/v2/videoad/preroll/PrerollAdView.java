/*
 * Plays a sequence of preroll video ads and adds rules on top of the base VideoAdView.
 * handlerValidAdItems sums the durations of sponsor (WK) items. That sum is passed to the UI and
 * subtracted from the countdown, and the countdown is hidden through UI message 1012 once the
 * first sponsor item becomes current. For vid ads (type 1), finishing records the last play in
 * AdPlayController, and handlerAdResponse uses that record to refuse ads on a continued play (a
 * non-empty previd) within the configured interval. It also turns seek offsets into offsets across
 * the whole ad sequence, and records one in-feed play once enough of a style "1" ad has played.
 */
package com.tencent.ads.v2.videoad.preroll;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdParam;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdPlayController;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.VideoAdInFeedsController;
import com.tencent.ads.v2.ui.PlayerAdUIBase;
import com.tencent.ads.v2.videoad.PrerollAd;
import com.tencent.ads.v2.videoad.VideoAdView;
import com.tencent.qqlive.mediaad.data.ErrorCode;

import java.util.Date;

/**
 * 下贴片广告View
 */
public class PrerollAdView extends VideoAdView implements PrerollAd {
	private static final String TAG = PrerollAdView.class.getSimpleName();
	/**
	 * Total milliseconds of sponsor items in the current response. It only ever grows by +=, so
	 * resetLoadAdParams must zero it before each new load.
	 */
	private int mAdWKDuration;
	/**
	 * Makes the hide-countdown message go out only for the first sponsor item per load.
	 */
	private boolean isCurAdWK;
	/**
	 * Once true, repeateCountDown stops checking; stopAd clears it so the next playback can be
	 * counted.
	 */
	private boolean isFeedsVideoAdBeenRecord;// 信息流视频广告是否已记录
	
	public PrerollAdView(Context context) {
		super(context);
	}

	@Override
	protected void runMessageOnUiThread(int what) {
		switch (what) {
		// hide the count-down for a sponsor (WK) ad
		case 1012:
			hideCountDown();
			break;
		}
		// The parent still receives every message, 1012 included, after the local handling.
		super.runMessageOnUiThread(what);
	}

    @Override
    public void informVideoPlayed() {
        super.informVideoPlayed();
        // After the parent's handling, sends an empty ping and destroys the view.
        doEmptyPing(true);
        destroy();
    }

	@Override
	public void informAdFinished() {
		// When there is no response or the current index is at or past the end of the item array,
		// the vid is recorded with no ticker info; otherwise the response's ticker list is stored.
		// Only vid ads (type 1) are recorded.
		if (mAdResponse == null || mAdResponse.getAdItemArray().length <= mCurrentAdItemIndex) {
			// 如果多一次播放广告，则把时间记下，第二次播放的时候判断当前时间
			if (this.mAdType == 1) {
				AdPlayController.getInstance().updateLastPlayedInfo(mAdRequest.getVid(), null);
			}
		} else {			
			// 点播广告接广告才可计算是否要播广告
			if (this.mAdType == 1) {
				AdPlayController.getInstance().updateLastPlayedInfo(mAdRequest.getVid(), mAdResponse.getTickerInfoList());
			}
		}
		super.informAdFinished();
	}

    @Override
    protected void resetLoadAdParams() {
        super.resetLoadAdParams();
        // Without these resets the sponsor duration would build up over loads, and the hide
        // message could not be sent again.
        mAdWKDuration = 0;
        isCurAdWK = false;
    }


    @Override
    public void fireFailedEvent(ErrorCode errorCode) {
        SLog.d(TAG, new StringBuilder().append("fireFailedEvent: ").append(errorCode)
                .toString());
        // Keeping the error in mErrorCode makes handleMonitorPing skip its ping afterwards.
        mErrorCode = errorCode;
        super.fireFailedEvent(mErrorCode);
    }

    @Override
    public void handlerAdResponse(AdResponse response) {
        // 根据previd来判断是否可以连播
        if (mAdRequest != null && !TextUtils.isEmpty(mAdRequest.getPrevid())) {
            // Live requests use the live interval and others the vid interval, both in seconds.
            // For example, with a 60-second interval and a last play 30 seconds ago, the last play
            // date is later than now minus 60000 ms. compareTo is then positive, and code 210 is
            // stored instead of handling the response.
            boolean isLiveVideo = (mAdRequest.getLive() == 1 ? true : false);
            AdPlayController.AdPlayInfo lastPlayedInfo = AdPlayController.getInstance().getLastPlayedInfo(mAdRequest.getVid());
            if (lastPlayedInfo != null) {
                int interval = isLiveVideo ? AdConfig.getInstance().getLiveVidPlayInterval()
                        : AdConfig.getInstance().getVidPlayInterval();
                if (lastPlayedInfo.getLastPlayedDate().compareTo(
                        new Date(System.currentTimeMillis() - interval * 1000)) > 0) {
                    SLog.d(TAG, "no ad for continued play.");
                    mErrorCode = new ErrorCode(210, "no ad for continued play.");
                    fireFailedEvent(mErrorCode);
                    return;
                }
            }
        }
        super.handlerAdResponse(response);
    }

    @Override
    protected void handlerValidAdItems(AdItem[] adItems) {
        super.handlerValidAdItems(adItems);

        // 计算白罗兰广告总时长
        for (AdItem adItem : adItems) {
            // Only sponsor items add to the sum, and this happens after the parent has handled the
            // valid items.
            if (AdParam.AD_TYPE_SPONSOR_VALUE.equals(adItem.getType())) {
                mAdWKDuration += adItem.getDuration();
            }
        }
        SLog.d(TAG, new StringBuilder("mAdWKDuration=").append(mAdWKDuration).toString());
    }

    @Override
    protected void fillVideoAdUIParams(PlayerAdUIBase playerAdUIBase) {
        super.fillVideoAdUIParams(playerAdUIBase);
        // The UI gets the sponsor total so it can allow for it in what it shows.
        playerAdUIBase.setAdWKDuration(mAdWKDuration);
    }

    @Override
    protected void handleMonitorPing() {
        super.handleMonitorPing();
        if (mAdListener != null) {
            // Pings only when no error is stored. The position is the skip time when skipped, or
            // else the offset inside the current item. For example, 20000 ms played with 15000 ms
            // of earlier items gives 5000.
            if (mErrorCode == null) {
                int position = 0;
                if(mSkipped){
					position = mSkippTime;
				}else{
					position = mAdPlayedDuration - getPrevAdDuration(mCurrentAdItemIndex);
				}
                handlePing(mAdRequest, mCurrentAdItemIndex, position, true,
                        false);
                SLog.d(TAG,
                        new StringBuilder()
                                .append("handleMonitorPing - handlePing, index=")
                                .append(mCurrentAdItemIndex).append(" position=")
                                .append(position).toString());
            }
        }
    }

    @Override
    protected int checkCountDownValue(int currentDuration) {
        // Remaining seconds exclude sponsor time. For example, 30000 ms total, 5000 ms sponsor and
        // 12600 ms played give 12400 / 1000 = 12.4, which rounds to 12.
        return (int) Math.round((double) (mAdTotalDuration - mAdWKDuration - currentDuration) / 1000.0);
    }

    @Override
    protected void informCurrentAd(AdItem adItem) {
        super.informCurrentAd(adItem);

        // 白罗兰
        if (!isCurAdWK && AdParam.AD_TYPE_SPONSOR_VALUE.equals(adItem.getType())) {
            isCurAdWK = true;
            // The countdown is hidden through uiHandler because runMessageOnUiThread handles
            // message 1012 on the UI thread.
            uiHandler.sendEmptyMessage(1012);
        }
    }

    /**
     * 隐藏倒计时方法
     */
    private void hideCountDown() {
        if (videoAdUI != null) {
            // Tells the UI whether the sponsor item is the first item in the sequence.
            videoAdUI.hideCountDownForWK((mCurrentAdItemIndex == 0));
        }
    }

    /**
     * 根据播放位置获取实际应该seek到的媒体文件的位置
     */
    @Override
    public void seekVideo(int offsetMs) {
        // Negative offsets are ignored. Without a response nothing happens and the listener is not
        // called.
        if (offsetMs < 0) {
            SLog.w("seekVideo offset < 0");
            return;
        }

        if (mAdResponse != null) {
	        int duration = mAdResponse.getAdItemArray()[mCurrentAdItemIndex].getDuration();
	        // The offset is clamped to the current item's length and then moved past earlier
	        // items. For example, at index 1 with a 10000 ms item and 15000 ms before it, an
	        // offset of 12000 becomes 10000 + 15000 = 25000.
	        if (offsetMs > duration) {
	        	offsetMs = duration;
	        }
	        if(mCurrentAdItemIndex > 0) {
	        	offsetMs += getPrevAdDuration(mCurrentAdItemIndex);
	        }
	        
            if (mAdListener != null) {
                mAdListener.onSeekAd(offsetMs);
            }
        }
    }

    /**
     * 倒计时数值变化时调用
     *
     * @param duration 当前下贴片已播放的时间
     */
    @Override
    protected void repeateCountDown(int duration) {
        super.repeateCountDown(duration);
        // Only vid ads (type 1) with request style "1" are counted, once, when played time reaches
        // getFeedsMinWLDuration seconds. Any other ad sets the flag at once, so no check runs
        // again.
        if ((isFeedsVideoAdBeenRecord == false)
                && mAdType == 1
                && mAdRequest != null
                && mAdRequest.getSingleRequestInfo("style")
                .equals("1")) {
            if (mAdPlayedDuration >= (AdConfig.getInstance()
                    .getFeedsMinWLDuration() * 1000)) {
                isFeedsVideoAdBeenRecord = true;
                VideoAdInFeedsController.INSTANCE.recordPlay();
            }
        } else {
            isFeedsVideoAdBeenRecord = true;
        }
    }

    @Override
    protected void stopAd() {
        super.stopAd();
        // Clearing the flag after stopping lets a later playback record an in-feed play again.
        isFeedsVideoAdBeenRecord = false;
    }
}
