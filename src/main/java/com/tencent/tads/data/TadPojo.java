/*
 * Base data for ad items: status, ids, texts and paging fields on top of AdCoreItem, written to an
 * Android Parcel right after AdCoreItem's own part. TadOrder calls this writeToParcel and this
 * Parcel constructor first, so these fields sit at the front of its stream.
 */
package com.tencent.tads.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqlive.qadcore.data.AdCoreItem;

import java.io.Serializable;

public abstract class TadPojo extends AdCoreItem implements Parcelable, Serializable
{
	public int status; // 状态
	public String oid;
	public String cid;
	public String description; // 描述
	public String title; // 标题
	public String subtitle; // 副标题
	/**
	 * The transient page fields are neither Java-serialized nor parceled. Of the paging group only
	 * pageSize and pageVersion travel.
	 */
	public transient int pageIndex; // 页码
	public transient String pageToken;
	public transient int pageType = 1; // 页类型
	public transient String pageKey; // 页Key
	/**
	 * pageSize starts at -1 and pageVersion at 2. The Parcel constructor overwrites both with the
	 * written values.
	 */
	protected int pageSize = -1; // 页大小
	public int pageVersion = 2; // 页版本
	public transient String pageUrl; // 页地址
	public transient String pageTag; // 页标志
	public transient String pageTitle;

	/**
	 * Reads title, subtitle, description, pageSize, pageVersion, status, oid and cid, the same
	 * order writeToParcel uses.
	 */
	protected TadPojo(Parcel in)
	{
		// AdCoreItem's data is written first, so super(in) must run before any read here.
		super(in);
		title = in.readString();
		subtitle = in.readString();
		description = in.readString();
		pageSize = in.readInt();
		pageVersion = in.readInt();
		status = in.readInt();
		oid = in.readString();
		cid = in.readString();
	}

	public TadPojo()
	{}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(description);
		dest.writeInt(pageSize);
		dest.writeInt(pageVersion);
		dest.writeInt(status);
		dest.writeString(oid);
		dest.writeString(cid);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public String toString()
	{
		// oid, cid and all transient page fields are left out of the printed line.
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append(title);
		localStringBuilder.append(",");
		localStringBuilder.append(subtitle);
		localStringBuilder.append(",");
		localStringBuilder.append(description);
		localStringBuilder.append(",");
		localStringBuilder.append(pageSize);
		localStringBuilder.append(",");
		localStringBuilder.append(pageVersion);
		localStringBuilder.append(",");
		localStringBuilder.append(status);
		return localStringBuilder.toString();
	}
}
