/*
 * Carries the inputs of an anchor ad request (video, VIP state, page, platform, SDK, free-flow,
 * offline and session data) and serializes them as JCE tags 1 through 8, leaving tag 0 unused.
 * writeTo and readFrom must use the same tag for each field. Every object field is skipped on
 * write when null and read back as optional, while the int VIP state is always written.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideAnchorRequest extends JceStruct {
	/**
	 * Each static cache_ instance is passed to the matching read call in readFrom as the template
	 * that tells the reader which struct type sits at that tag. These templates are shared by
	 * every instance of the class.
	 */
	static AdVideoInfo cache_adVideoInfo = new AdVideoInfo();
	public AdVideoInfo adVideoInfo;

	static int cache_adVipState = 0;
	public int adVipState;

	static AdPageInfo cache_adPageInfo = new AdPageInfo();
	public AdPageInfo adPageInfo;

	static AdVideoPlatformInfo cache_adVideoPlatformInfo = new AdVideoPlatformInfo();
	public AdVideoPlatformInfo adVideoPlatformInfo;

	static AdSdkRequestInfo cache_adSdkRequestInfo = new AdSdkRequestInfo();
	public AdSdkRequestInfo adSdkRequestInfo;

	static AdFreeFlowItem cache_freeFlowItem = new AdFreeFlowItem();
	public AdFreeFlowItem freeFlowItem;

	static AdOfflineInfo cache_adOfflineInfo = new AdOfflineInfo();
	public AdOfflineInfo adOfflineInfo;

	public AdInsideAnchorRequest() {
		this.adVideoInfo = null;
		this.adVipState = 0;
		this.adPageInfo = null;
		this.adVideoPlatformInfo = null;
		this.adSdkRequestInfo = null;
		this.freeFlowItem = null;
		this.adOfflineInfo = null;

		this.sessionId = "";
	}

	public AdInsideAnchorRequest(AdVideoInfo adVideoInfo, int adVipState, AdPageInfo adPageInfo, AdVideoPlatformInfo adVideoPlatformInfo, AdSdkRequestInfo adSdkRequestInfo, AdFreeFlowItem freeFlowItem, AdOfflineInfo adOfflineInfo, String sessionId) {
		this.adVideoInfo = adVideoInfo;
		this.adVipState = adVipState;
		this.adPageInfo = adPageInfo;
		this.adVideoPlatformInfo = adVideoPlatformInfo;
		this.adSdkRequestInfo = adSdkRequestInfo;
		this.freeFlowItem = freeFlowItem;
		this.adOfflineInfo = adOfflineInfo;
		this.sessionId = sessionId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.adVideoInfo) {
			_os.write(this.adVideoInfo, 1);
		}
		// adVipState is written with no null check because it is a primitive, so an instance from
		// the no-arg constructor sends 0 here.
		_os.write(this.adVipState, 2);
		if (null != this.adPageInfo) {
			_os.write(this.adPageInfo, 3);
		}
		if (null != this.adVideoPlatformInfo) {
			_os.write(this.adVideoPlatformInfo, 4);
		}
		if (null != this.adSdkRequestInfo) {
			_os.write(this.adSdkRequestInfo, 5);
		}
		if (null != this.freeFlowItem) {
			_os.write(this.freeFlowItem, 6);
		}
		if (null != this.adOfflineInfo) {
			_os.write(this.adOfflineInfo, 7);
		}
		if (null != this.sessionId) {
			_os.write(this.sessionId, 8);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.adVideoInfo = ((AdVideoInfo)_is.read(cache_adVideoInfo, 1, false));
		// The current adVipState is passed in as the default value, and the false flag makes tag 2
		// optional.
		this.adVipState = _is.read(this.adVipState, 2, false);
		this.adPageInfo = ((AdPageInfo)_is.read(cache_adPageInfo, 3, false));
		this.adVideoPlatformInfo = ((AdVideoPlatformInfo)_is.read(cache_adVideoPlatformInfo, 4, false));
		this.adSdkRequestInfo = ((AdSdkRequestInfo)_is.read(cache_adSdkRequestInfo, 5, false));
		this.freeFlowItem = ((AdFreeFlowItem)_is.read(cache_freeFlowItem, 6, false));
		this.adOfflineInfo = ((AdOfflineInfo)_is.read(cache_adOfflineInfo, 7, false));
		// The session id is read last at tag 8, mirroring where writeTo places it.
		this.sessionId = _is.readString(8, false);
	}

	/**
	 * This initializer runs before either constructor body, so the full constructor's sessionId
	 * argument overwrites it, and the no-arg constructor's own assignment gives the same empty
	 * string.
	 */
	public String sessionId = "";
}
