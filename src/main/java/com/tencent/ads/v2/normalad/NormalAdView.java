/*
 * Loads and checks normal player ads on top of PlayerAdView, whose shared fields mErrorCode,
 * mAdRequest and mAdResponse drive every step. doLoadAd requests only when the base load left no
 * error. handlerAdResponse either fails the ad or tells the listener which type was received.
 * fetchFodder checks the first ad item and loads its image, and the failure and close paths both
 * end by calling destroy().
 */
package com.tencent.ads.v2.normalad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.utility.AdSetting;
import com.tencent.ads.utility.FileCache;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.PlayerAdView;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;

public class NormalAdView extends PlayerAdView implements NormalAd {

	private static final String TAG = NormalAdView.class.getSimpleName();

	/**
	 * Combines the static tag with the runtime class name, for example "NormalAdView (Sub)" for a
	 * subclass named Sub. The builder is recycled only after toString has been taken.
	 */
	private String TAG() {
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append(TAG)
				.append(" (").append(this.getClass().getSimpleName())
				.append(")");
		String tag = builder.toString();
		StringOptimizer.recycleStringBuilder(builder);
		return tag;
	}

	public NormalAdView(Context context) {
		super(context);
	}

	@Override
	protected void doLoadAd(AdRequest request) {
		super.doLoadAd(request);
		
		// super.doLoadAd may set mErrorCode. Only when it stays null is the old view removed and
		// the state reset before requesting.
		if (mErrorCode == null) {
			remove();
			mViewState = ViewState.DEFAULT;
			
			requestAd(request);
		}
	}

	@Override
	public void createUI(ViewGroup contentView) {
	}

	@Override
	public void handlerAdResponse(AdResponse adResponse) {
		super.handlerAdResponse(adResponse);
		
		if (mAdListener != null) {
			try {
				int adType = mAdType;
				if (mAdResponse != null) {
					// When the request counts as a Tencent Video VIP but Utils.isVip rejects the
					// response and items exist, the ad fails with 230 and onReceiveAd is skipped.
					if (Utils.isTencentVideoVip(mAdRequest) && !Utils.isVip(mAdResponse, mAdRequest)
							&& mAdResponse.getAdItemArray().length > 0) {
						SLog.d(TAG(), "User is vip with Ad.");
						
						fireFailedEvent(new ErrorCode(230, "User is vip with Ad."));
						return;
					}

					//模糊背景
					if (mAdResponse.getAdItemArray().length > 0 && mAdResponse.getAdItemArray()[0].isBlurBgAd()){
						// A blur-background first item is reported to the listener with type -1
						// instead of mAdType.
						adType = -1;
					}
				}
				 
				mAdListener.onReceiveAd(null, adType);
			} catch (Exception e) {
				SLog.e(TAG(), e);
			}
		}
	}
	
	@Override
	protected void handleMonitorPing() {
		// The step ping is sent only once and only with an error. The base method always runs
		// afterwards.
		if (!hasMonitorPinged && mErrorCode != null && mAdMonitor != null) {
			mAdMonitor.setErrorCode(mErrorCode);
			
			AdPing.doStepPing(mAdRequest, mErrorCode, 0, getCurrentAdItem());
		}
		
		super.handleMonitorPing();
	}
	
	@Override
	public ErrorCode fetchFodder(VideoInfo videoInfos) {
		return fetchFodder(videoInfos.getAdItem());
	}

	/**
	 * Only adItems[0] is examined, so the array must be non-empty. Oid 1 means no ad (code 101).
	 * Types 5 and 8, and type 6 on the TV app, skip image loading and return null. Every other
	 * type loads the first URL's image checked against the item's MD5, recording the load time in
	 * milliseconds; a missing URL or a null bitmap gives 220.
	 */
	protected ErrorCode fetchFodder(AdItem[] adItems) {
		ErrorCode errorCode = null;
		
		if (mAdRequest != null) {
			AdMonitor adMonitor = mAdRequest.getAdMonitor();
			
			AdItem adItem = adItems[0];
			
			if (adItem.getOid() == 1) {
				adMonitor.addOid("1");
				
				errorCode = new ErrorCode(101, "no ad for this vid.");
			} else if (mAdType != 5
					&& mAdType != 8
					&& (mAdType != 6 || AdSetting.getApp() != AdCoreSetting.APP.TV)) {
				// 加载图片或视频
				long loadImage = System.currentTimeMillis();
				ArrayList<String> urlArray = adItem.getUrlList();
				if (urlArray != null && urlArray.size() > 0) {
					Bitmap bitmap = FileCache.loadImage(urlArray.get(0), adItem.getMd5());
					long loadImageFinish = System.currentTimeMillis();
					if (bitmap != null) {
						adMonitor.setOid2img(loadImageFinish - loadImage);
						
						adItem.setAdImage(bitmap);
					} else {
						errorCode = new ErrorCode(220, "Failed loading ad image or video failed.");
					}
				} else {
					errorCode = new ErrorCode(220, "Failed loading ad image or video failed.");
				}
			}
		}
		
		return errorCode;
	}
	
	@Override
	protected ViewGroup findAnchor(ViewGroup container) {
		// The ad root layout is preferred, and the base anchor is used only when none is found.
		ViewGroup adContainer = findAdRootLayout(container);
		
		if (adContainer == null) {
			return super.findAnchor(container);
		}
		
		return adContainer;
	}
	
	@Override
	public void fireFailedEvent(ErrorCode errorCode) {
		super.fireFailedEvent(errorCode);
		
		// destroy() runs after the base reports the failure, so every failure also tears the view
		// down.
		destroy();
	}
	
	@Override
	protected AdItem getCurrentAdItem() {
		if (mAdResponse == null || mAdResponse.getAdItemArray() == null
				|| mAdResponse.getAdItemArray().length == 0) {
			return null;
		}

		return mAdResponse.getAdItemArray()[0];
	}

	@Override
	public void onH5StageReady() {
		if (mBaseMraidAdView != null) {
			final AdItem adItem = getCurrentAdItem();
			if (adItem != null) {
				// Integer division drops the remainder, so a duration of 15500 is passed as 15.
				mBaseMraidAdView.onVideoDurationChanged(adItem.getDuration() / 1000);
			}
		}
	}

	@Override
	public void close() {
		super.close();
		
		destroy();
	}
}
