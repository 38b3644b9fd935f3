/*
 * Holds a configuration reply: an error code, a config id, a list of AdConfigItem and a list of
 * AdRequestConfigItem at JCE tags 0 to 3. readFrom requires errCode and reads the rest as
 * optional. writeTo always writes errCode and skips the id and the lists when they are null. The
 * two static one-element lists, built once in the static block, give the reader the element type
 * of each list.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdInsideConfigResponse extends JceStruct {
	public int errCode;
	public String configId;
	static ArrayList<AdConfigItem> cache_configItemList;
	public ArrayList<AdConfigItem> configItemList;
	static ArrayList<AdRequestConfigItem> cache_requestConfigItemList;
	public ArrayList<AdRequestConfigItem> requestConfigItemList;

	static {
		cache_configItemList = new ArrayList();
		com.tencent.qqlive.ona.protocol.jce.AdConfigItem configItem = new com.tencent.qqlive.ona.protocol.jce.AdConfigItem();
		cache_configItemList.add(configItem);

		cache_requestConfigItemList = new ArrayList();
		com.tencent.qqlive.ona.protocol.jce.AdRequestConfigItem requestConfigItem = new com.tencent.qqlive.ona.protocol.jce.AdRequestConfigItem();
		cache_requestConfigItemList.add(requestConfigItem);
	}

	public AdInsideConfigResponse() {
		this.errCode = 0;

		this.configId = "";

		this.configItemList = null;

		this.requestConfigItemList = null;
	}

	public AdInsideConfigResponse(int errCode, String configId, ArrayList<AdConfigItem> configItemList, ArrayList<AdRequestConfigItem> requestConfigItemList) {
		this.errCode = errCode;
		this.configId = configId;
		this.configItemList = configItemList;
		this.requestConfigItemList = requestConfigItemList;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// errCode is an int, so it is written even when it is 0, and a fresh instance therefore
		// always emits at least tag 0.
		_os.write(this.errCode, 0);
		if (null != this.configId) {
			_os.write(this.configId, 1);
		}
		if (null != this.configItemList) {
			_os.write(this.configItemList, 2);
		}
		if (null != this.requestConfigItemList) {
			_os.write(this.requestConfigItemList, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.errCode = _is.read(this.errCode, 0, true);
		this.configId = _is.readString(1, false);
		// Tags 2 and 3 hold lists of different element types, so each must be decoded with its own
		// template.
		this.configItemList = ((ArrayList)_is.read(cache_configItemList, 2, false));
		this.requestConfigItemList = ((ArrayList)_is.read(cache_requestConfigItemList, 3, false));
	}
}
