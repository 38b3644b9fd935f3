/*
 * Sends an update for a set of anchor points: a list of AdAnchorPointItem, video and platform
 * info, a free-flow item and a filter map from string keys to string lists, at JCE tags 0 to 4.
 * writeTo skips every null field, and readFrom reads every tag as optional. The static cache_
 * fields are filled by the static block at the end of the class. That block runs when the class is
 * initialised, before any readFrom call can use them.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInsideAnchorUpdateRequest extends JceStruct {
	static ArrayList<AdAnchorPointItem> cache_anchorPointItemList;
	public ArrayList<AdAnchorPointItem> anchorPointItemList;

	/**
	 * This cache_ field has no inline initializer; the static block at the bottom of the class
	 * assigns it.
	 */
	static AdVideoInfo cache_adVideoInfo;
	public AdVideoInfo adVideoInfo;

	static AdVideoPlatformInfo cache_adVideoPlatformInfo;
	public AdVideoPlatformInfo adVideoPlatformInfo;

	static AdFreeFlowItem cache_freeFlowItem;
	public AdFreeFlowItem freeFlowItem;

	static Map<String, ArrayList<String>> cache_filterMap;
	public Map<String, ArrayList<String>> filterMap;

	public AdInsideAnchorUpdateRequest() {
		this.anchorPointItemList = null;
		this.adVideoInfo = null;
		this.adVideoPlatformInfo = null;
		this.freeFlowItem = null;
		this.filterMap = null;
	}

	public AdInsideAnchorUpdateRequest(ArrayList<AdAnchorPointItem> anchorPointItemList, AdVideoInfo adVideoInfo, AdVideoPlatformInfo adVideoPlatformInfo, AdFreeFlowItem freeFlowItem, Map<String, ArrayList<String>> filterMap) {
		this.anchorPointItemList = anchorPointItemList;
		this.adVideoInfo = adVideoInfo;
		this.adVideoPlatformInfo = adVideoPlatformInfo;
		this.freeFlowItem = freeFlowItem;
		this.filterMap = filterMap;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.anchorPointItemList) {
			_os.write(this.anchorPointItemList, 0);
		}

		if (null != this.adVideoInfo) {
			_os.write(this.adVideoInfo, 1);
		}

		if (null != this.adVideoPlatformInfo) {
			_os.write(this.adVideoPlatformInfo, 2);
		}

		if (null != this.freeFlowItem) {
			_os.write(this.freeFlowItem, 3);
		}

		if (null != this.filterMap) {
			_os.write(this.filterMap, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each cache_ argument tells the reader what type to build for its tag. The raw ArrayList
		// and Map casts drop generics, so the element types depend on those templates matching the
		// incoming data.
		this.anchorPointItemList = ((ArrayList)_is.read(cache_anchorPointItemList, 0, false));
		this.adVideoInfo = ((AdVideoInfo)_is.read(cache_adVideoInfo, 1, false));
		this.adVideoPlatformInfo = ((AdVideoPlatformInfo)_is.read(cache_adVideoPlatformInfo, 2, false));
		this.freeFlowItem = ((AdFreeFlowItem)_is.read(cache_freeFlowItem, 3, false));
		this.filterMap = ((Map)_is.read(cache_filterMap, 4, false));
	}

	static {
		cache_anchorPointItemList = new ArrayList();
		com.tencent.qqlive.ona.protocol.jce.AdAnchorPointItem anchorPointItem = new com.tencent.qqlive.ona.protocol.jce.AdAnchorPointItem();
		cache_anchorPointItemList.add(anchorPointItem);

		cache_adVideoInfo = new com.tencent.qqlive.ona.protocol.jce.AdVideoInfo();
		cache_adVideoPlatformInfo = new com.tencent.qqlive.ona.protocol.jce.AdVideoPlatformInfo();
		cache_freeFlowItem = new com.tencent.qqlive.ona.protocol.jce.AdFreeFlowItem();
		// The filter map template holds a single entry, an empty-string key mapped to a list
		// holding one empty string. This describes the String key type and the ArrayList<String>
		// value type for tag 4.
		cache_filterMap = new HashMap();
		ArrayList list = new ArrayList();
		list.add("");

		cache_filterMap.put("", list);
	}
}
