/*
 * Carries the reply to an anchor update: an error code, a message, a list of AdAnchorItem and a
 * filter map of string keys to string lists, at JCE tags 0 to 3. Only errCode is read as required,
 * and it is always written. The other fields are written only when they are non-null and are read
 * as optional.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInsideAnchorUpdateResponse extends JceStruct {
	public int errCode;
	public String errMsg;
	static ArrayList<AdAnchorItem> cache_anchorItemList;
	public ArrayList<AdAnchorItem> anchorItemList;
	static Map<String, ArrayList<String>> cache_filterMap;
	public Map<String, ArrayList<String>> filterMap;

	public AdInsideAnchorUpdateResponse() {
		this.errCode = 0;

		this.errMsg = "";

		this.anchorItemList = null;
		this.filterMap = null;
	}

	public AdInsideAnchorUpdateResponse(int errCode, String errMsg, ArrayList<AdAnchorItem> anchorItemList, Map<String, ArrayList<String>> filterMap) {
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.anchorItemList = anchorItemList;
		this.filterMap = filterMap;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.errCode, 0);
		if (null != this.errMsg) {
			_os.write(this.errMsg, 1);
		}
		if (null != this.anchorItemList) {
			_os.write(this.anchorItemList, 2);
		}
		if (null != this.filterMap) {
			_os.write(this.filterMap, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.errCode = _is.read(this.errCode, 0, true);
		this.errMsg = _is.readString(1, false);
		this.anchorItemList = ((ArrayList)_is.read(cache_anchorItemList, 2, false));
		this.filterMap = ((Map)_is.read(cache_filterMap, 3, false));
	}

	static {
		// This block runs at class initialisation, so both templates exist before readFrom first
		// uses them, even though the block sits after the methods.
		cache_anchorItemList = new ArrayList();
		com.tencent.qqlive.ona.protocol.jce.AdAnchorItem anchorItem = new com.tencent.qqlive.ona.protocol.jce.AdAnchorItem();
		cache_anchorItemList.add(anchorItem);

		// This is the same one-entry String to ArrayList<String> template as in the update
		// request, but here it is read at tag 3 rather than tag 4.
		cache_filterMap = new HashMap();
		ArrayList list = new ArrayList();
		list.add("");

		cache_filterMap.put("", list);
	}
}
