/*
 * Records timing for one landing-page visit. startLoadLp marks the start, endLoadLp fixes the load
 * duration, and exit fixes either the load duration, if the page never finished loading, or the
 * stay time after loading. Results go out through toJsonObject, or through Parcel together with
 * index and reqId; the transient start and end marks are never written to the parcel.
 */
package com.tencent.adcore.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCoreQuality implements Parcelable
{
	public int index;
	private long adDidShownTime;
	private long lpLoadDuration;
	private long lpStayDuration = -1;	// 0是可能值，所以默认值。
	private transient long startLoadLp;
	private transient long endLoadLp;
	public String reqId;

	private static final String TAG = "AdCoreQuality";

	public AdCoreQuality() {
	}

	/**
	 * While stay is still -1 the sum is one less than the load time, e.g. 800 + (-1) = 799; once
	 * exit sets a stay of 5000 it is 5800.
	 */
	public long getShownDuration() {
		return lpLoadDuration + lpStayDuration;
	}
	
	public long getLpLoadDuration() {
		return lpLoadDuration;
	}
	
	public long getLpStayDuration() {
		return lpStayDuration;
	}

	public void setAdDidShownTime(long time) {
		// Converts milliseconds to whole seconds, rounding half up: 2500 ms becomes 3.
		this.adDidShownTime = Math.round(time/1000.0f);
	}

	public void startLoadLp() {
		this.startLoadLp = System.currentTimeMillis();
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("startLoadLp, startLoadLp: ").append(this.startLoadLp);
		StringOptimizer.recycleStringBuilder(builder);
		SLog.d(TAG, builder.toString());
	}

	public void endLoadLp() {
		// Sets the duration only while it is not yet positive and a start mark exists; otherwise
		// the call only logs.
		if (this.lpLoadDuration <= 0 && this.startLoadLp > 0) {
			this.endLoadLp = System.currentTimeMillis();
			this.lpLoadDuration = this.endLoadLp - this.startLoadLp;
		}
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("endLoadLp, startLoadLp: ").append(this.startLoadLp)
				.append(", endLoadLp: ").append(this.endLoadLp)
				.append(", lpLoadDuration: ").append(this.lpLoadDuration);
		StringOptimizer.recycleStringBuilder(builder);
		SLog.d(TAG, builder.toString());
	}

	public void exit() {
		// The page never finished loading, so the whole time until exit counts as load time and
		// lpStayDuration stays -1.
		if (this.endLoadLp == 0 && this.startLoadLp > 0 && this.lpLoadDuration == 0) {
			this.lpLoadDuration = System.currentTimeMillis() - this.startLoadLp;
		} else if (this.endLoadLp > 0 && this.lpStayDuration <= 0) {
			this.lpStayDuration = System.currentTimeMillis() - this.endLoadLp;
		}
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("exit, startLoadLp: ").append(this.startLoadLp)
				.append(", endLoadLp: ").append(this.endLoadLp)
				.append(", lpLoadDuration: ").append(this.lpLoadDuration)
				.append(", lpStayDuration: ").append(this.lpStayDuration);
		StringOptimizer.recycleStringBuilder(builder);
		SLog.d(TAG, builder.toString());
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("adDidShownTime", this.adDidShownTime);
		jsonObject.put("lpLoadDuration", this.lpLoadDuration);
		jsonObject.put("lpStayDuration", this.lpStayDuration);
		return jsonObject;
	}

	/**
	 * Parcelable接口
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.index);
		dest.writeLong(this.adDidShownTime);
		dest.writeLong(this.lpLoadDuration);
		dest.writeLong(this.lpStayDuration);
		dest.writeString(this.reqId);
	}
	
	public static final Parcelable.Creator<AdCoreQuality> CREATOR = new Parcelable.Creator<AdCoreQuality>() {
		@Override
		public AdCoreQuality[] newArray(int size) {
			return new AdCoreQuality[size];
		}
		@Override
		public AdCoreQuality createFromParcel(Parcel in) {
			AdCoreQuality data = new AdCoreQuality();
			data.index = in.readInt();
			data.adDidShownTime = in.readLong();
			data.lpLoadDuration = in.readLong();
			data.lpStayDuration = in.readLong();
			data.reqId = in.readString();
			return data;
		}
	};
}
