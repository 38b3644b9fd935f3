/*
 * Fetches anchor-ad (ticker) data through the lives service and hands the filtered ticker list to
 * the listener. All of the view and UI interface methods are empty or return fixed values. loadAd
 * resets AnchorAdHelper, checks that the feature is enabled, sets up the monitor and pre-checks
 * the request before requestAd builds a LivesRequest and executes it with this object as handler.
 * The onRequestFinish and onRequestFailed callbacks report the outcome and clear adRequest, while
 * livesRequest stays set so a later request or close() can abort it.
 */
package com.tencent.ads.v2.anchorad;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.common.ServiceManager;
import com.tencent.ads.common.dataservice.lives.AsyncInjector;
import com.tencent.ads.common.dataservice.lives.CacheType;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.common.dataservice.lives.LivesRequestHandler;
import com.tencent.ads.common.dataservice.lives.LivesResponse;
import com.tencent.ads.common.dataservice.lives.LivesService;
import com.tencent.ads.common.dataservice.lives.impl.BasicLivesRequest;
import com.tencent.ads.data.AdTickerInfo;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdException;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdPlayController;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AdResponseCreator;
import com.tencent.ads.utility.FeatureUtils;
import com.tencent.ads.utility.LivesUtils;
import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.AdPreChecker;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.AdServiceHandler;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnchorAdView implements AsyncInjector, LivesRequestHandler, AnchorAd {
	private static final String TAG = AnchorAdView.class.getSimpleName();

	private AdRequest adRequest;
	private AdListener adListener;

	private LivesService livesService = ServiceManager.getLivesLviewService();
	private LivesRequest livesRequest;

	public AnchorAdView(Context context) {

	}

	/**
	 * Both the SDK feature flag and the AdConfig switch must be on; if either is off, loadAd fails
	 * with code 134.
	 */
	private boolean isSupportAnchorAd() {
		return FeatureUtils.isSupportAnchorAd() && AdConfig.getInstance().isJoinAnchorAd();
	}

	@Override
	public void loadAd(AdRequest adRequest) {
		AnchorAdHelper.reset();

		if(adRequest == null){
			SLog.d(TAG, "preLoadAd return for AdRequest is null");
			return;
		}

		// This failure path runs before this.adRequest is reassigned, so fireFailedEvent pings
		// whatever request the field still holds.
		if(!isSupportAnchorAd()){
			fireFailedEvent(new ErrorCode(134, "not support anchor ad (sdk feature miss or config control)"));
			SLog.w(TAG, "not support anchor ad!");
			return;
		}

		//init monitor
		initAdMonitor(adRequest);

		//check parameters
		AdPreChecker preChecker = new AdPreChecker();
		ErrorCode errorCode = preChecker.check(adRequest);
		if(errorCode != null){
			// adRequest is stored before fireFailedEvent because that method only writes the error
			// code and pings the monitor when the field is non-null.
			cancelRequestAd();
			this.adRequest = adRequest;
			fireFailedEvent(errorCode);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("pre check request with error:").append(errorCode);
			StringOptimizer.recycleStringBuilder(builder);
			SLog.w(TAG, builder.toString());
			return;
		}

		requestAd(adRequest);
	}

	public void requestAd(AdRequest adRequest) {
		this.adRequest = adRequest;

		// This aborts the previous livesRequest before the field is overwritten, so a callback
		// from the older request cannot race the new one.
		cancelRequestAd();

		//build live request
		livesRequest = createLivesRequest(adRequest);

		AnchorAdHelper.setLivesRequest(livesRequest);
		//realy requesting.
		if (livesRequest != null) {
			livesService.exec(livesRequest, this);
		}

		StringBuilder builder = StringOptimizer.obtainStringBuilder()
			.append("requestAd -> vid: ").append(adRequest.getVid())
			.append(", previd:").append(adRequest.getSingleRequestInfo("previd"));
		StringOptimizer.recycleStringBuilder(builder);
		SLog.d(TAG, builder.toString());
	}

	/**
	 * Request info is copied first and report info second, so on a duplicate key the report-info
	 * value wins. AnchorAdHelper keeps the monitor for the anchor flow.
	 */
	private void initAdMonitor(AdRequest adRequest){
		AdMonitor adMonitor = adRequest.getAdMonitor();

		adMonitor.init();

		Map<String, String> otherInfoMap = new HashMap<String, String>();
		if(adRequest.getRequestInfoMap() != null){
			otherInfoMap.putAll(adRequest.getRequestInfoMap());
		}
		if (adRequest.getReportInfoMap() != null) {
			otherInfoMap.putAll(adRequest.getReportInfoMap());
		}
		adMonitor.setOtherInfo(otherInfoMap);

		adMonitor.setAdType(adRequest.getAdType(), adRequest.isOfflineCPD());

		adMonitor.setTpid(adRequest.getSingleRequestInfo("tpid"));
		// 设置step
		adMonitor.setStep("1");
		// 设置bid
		adMonitor.setBid("10021008");

		//set AnchorAdMonitor
		AnchorAdHelper.setAnchorAdMonitor(adMonitor);
	}

	protected LivesRequest createLivesRequest(AdRequest adRequest){
		// The 15 passed here matches the value given to LivesUtils.checkAdLoadByJce below.
		BasicLivesRequest livesRequest = new BasicLivesRequest(15);

		Map<String, String> params = AdPing.getLViewMap(adRequest, true);
		params.put("anchor", "1");//标记anchor请求

		// HTTP_FIRST asks the service to prefer the network over its cache.
		livesRequest.setCacheType(CacheType.HTTP_FIRST);
		livesRequest.setParams(params);
		livesRequest.setMonitor(adRequest.getAdMonitor());
		livesRequest.setRequestId(adRequest.getRequestId());

		livesRequest.setAsyncInjector(null);

		livesRequest.setContinuePlay(isContinuePlay(adRequest));
		livesRequest.setOffline(adRequest.isPlayCacheVideo());

		livesRequest.setLoadByJce(LivesUtils.checkAdLoadByJce(15));

		return livesRequest;
	}

	/***
	 * 当前请求是否续播
	 */
	private static boolean isContinuePlay(AdRequest adRequest) {
		//卡死的时候无广告
		if (AdPlayController.getInstance().isNoAdForCrash()) {
			return true;
		}

		boolean isLive = adRequest.getLive() == 1;
		AdPlayController.AdPlayInfo lastPlayedInfo = AdPlayController.getInstance().getLastPlayedInfo(adRequest.getVid());
		if (lastPlayedInfo == null) {
			return false;
		}

		int expDuration = 0;
		if (isLive) {
			expDuration = AdConfig.getInstance().getLiveVidPlayInterval();
		} else {
			expDuration = AdConfig.getInstance().getVidPlayInterval();
		}
		long diff = System.currentTimeMillis() - lastPlayedInfo.getLastPlayedDate().getTime();
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("isContinuePlay - diff: ").append(diff).append(", expDuration: ")
						.append(expDuration * 1000);
		StringOptimizer.recycleStringBuilder(builder);
		SLog.d(TAG, builder.toString());
		// The 1000L literal makes the product a long, so a large configured interval cannot
		// overflow int here.
		if (diff > 1000 && diff < expDuration * 1000L) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Any Throwable is swallowed, so cancelling is best-effort. livesRequest is not cleared, so a
	 * repeated call aborts the same request again.
	 */
	public void cancelRequestAd() {
		try {
			if (livesRequest != null) {
				ServiceManager.getLivesLviewService().abort(livesRequest, this, true);
				((BasicLivesRequest) livesRequest).setAsyncInjector(null);
			}
		} catch (Throwable e) {

		}
	}

	/**
	 * The monitor is pinged even when errorCode is null, but the listener is called only when both
	 * it and errorCode are non-null.
	 */
	public void fireFailedEvent(ErrorCode errorCode) {
		if (adRequest != null) {
			if (errorCode != null) {
				adRequest.getAdMonitor().setErrorCode(errorCode);
			}
			AdPing.doMonitorPing(adRequest.getAdMonitor());
		}

		if (adListener != null && errorCode != null) {
			adListener.onFailed(errorCode);
		}
	}

	@Override
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	@Override
	public AdListener getAdListener() {
		return adListener;
	}

	@Override
	public void setAdServieHandler(AdServiceHandler adServiceHandler) {

	}

	@Override
	public void createUI(ViewGroup contentView) {

	}

	@Override
	public void attachTo(ViewGroup contentViewParent) {

	}

	@Override
	public void informAppStatus(int status) {

	}

	@Override
	public void informPlayerStatus(int playerStatus) {

	}

	@Override
	public boolean onTouchEvent(View from, MotionEvent event) {
		return false;
	}

	@Override
	public boolean hasLandingView() {
		return false;
	}

	@Override
	public void closeLandingView() {

	}

	@Override
	public void setEnableClick(boolean enableClick) {

	}

	@Override
	public void setMiniView(boolean quality) {

	}

	/**
	 * Dropping the listener means a callback that still arrives after the abort only pings the
	 * monitor and reaches no listener.
	 */
	@Override
	public void close() {
		SLog.d(TAG, "destroy");
		cancelRequestAd();
		adListener = null;
	}

	@Override
	public void onRequestStart(LivesRequest request) {
		SLog.d(TAG, "onRequestStart");
	}

	@Override
	public void onRequestFinish(LivesRequest request, LivesResponse resp) {
		SLog.d(TAG, "onRequestFinish");
		// Returns before the finally block, so adRequest is cleared here when the result is null.
		if(resp.result() == null){
			SLog.w(TAG, "onRequestFinish: resp.result() is null");
			fireFailedEvent(new ErrorCode(505, "Something happened wrong internally."));
			adRequest = null;
			return;
		}

		// A return inside the try still runs finally, so adRequest is cleared on every path below.
		AdResponseCreator adResponseCreator = new AdResponseCreator(adRequest);
		try {
			VideoInfo videoInfo = resp.result();
			AdResponse adResponse = adResponseCreator.create(request, videoInfo);
			if(adResponse != null) {
				boolean isLive = adRequest.getLive() == 1;
				//执行绑定逻辑
				ArrayList<AdTickerInfo> tickerInfos = AdResponse.getFilterredTickerInfoList(AnchorAdHelper.handlerAnchorBinding(videoInfo, adResponse), isLive);
				if(adListener != null){
					adListener.onGetTickerInfoList(tickerInfos);
					StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("onGetTickerInfoList: ").append(tickerInfos);
					StringOptimizer.recycleStringBuilder(builder);
					SLog.d(TAG, builder.toString());
					return;
				}else{
					StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("adListener is null, with tickerInfos: ").append(tickerInfos);
					StringOptimizer.recycleStringBuilder(builder);
					SLog.w(TAG, builder.toString());
				}
			}

			// This is reached when the response is null or no listener is set; it pings the
			// monitor without reporting an error.
			if(adRequest != null){
				AdPing.doMonitorPing(adRequest.getAdMonitor());
			}
		} catch (AdException e) {
			// For offline cached-video playback, AdException failures are not reported.
			if(adRequest != null && !adRequest.isPlayCacheVideoOffline()){
				fireFailedEvent(e.getErrorCode());
			}
		} catch (Throwable throwable) {
			// Any other Throwable is turned into the same internal code 505 used for a null
			// result.
			fireFailedEvent(new ErrorCode(505, "Something happened wrong internally."));
		}finally {
			adRequest = null;
		}
	}

	@Override
	public void onRequestFailed(LivesRequest request, LivesResponse error) {
		SLog.w(TAG, "onRequestFailed");
		// Errors are suppressed during offline cached-video playback. adRequest is cleared in
		// every case, so a duplicate callback cannot report twice.
		if(error != null && adRequest != null && !adRequest.isPlayCacheVideoOffline()){
			fireFailedEvent(error.error());
		}
		adRequest = null;
	}

	@Override
	public ErrorCode fetchFodder(VideoInfo videoInfo) {
		return null;
	}

	@Override
	public Object convertResponse(LivesRequest request, VideoInfo videoInfo) {
		return null;
	}
}
