/*
 * Ad response subclass that carries offline-specific data: a boolean flag, an r90 string, a
 * request error code and a list of offline index entries, each set through its own field or
 * setter. toString reports only the index list.
 */
package com.tencent.ads.offline;

import com.tencent.ads.service.AdResponse;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;

public class OfflineResponse extends AdResponse {

	boolean isWithVMind;

	String r90;

	//请求错误码
	ErrorCode code;

	//离线广告索引信息
	ArrayList<OfflineManager.Index> offlineAdIndex;

	public OfflineResponse(AdRequest request, String seq,
			String ext, final int type) {
		super(request, seq, ext, type);
	}

	public void setWithVMind(boolean withVMind) {
		isWithVMind = withVMind;
	}

	public void setR90(String r90) {
		this.r90 = r90;
	}

	public ErrorCode getErrorCode() {
		return code;
	}

	public void setOfflineAdIndex(ArrayList<OfflineManager.Index> offlineAdIndex) {
		this.offlineAdIndex = offlineAdIndex;
	}

	@Override
	public String toString() {
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		// Only the index list is printed, giving "--index-->null" when no list has been set.
		sb.append("--index-->").append(offlineAdIndex);
		StringOptimizer.recycleStringBuilder(sb);
		return sb.toString();
	}
}
