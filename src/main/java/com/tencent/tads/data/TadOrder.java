/*
 * Holds one ad order as public fields and moves it between components through an Android Parcel,
 * copies it in memory through copy and prints it as one comma-separated line. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, each after the TadPojo
 * part, so the two methods must change together. Transient fields are left out of the parcel, and
 * so are several non-transient ones such as items, canvasVerticalUrl, soid and the mma lists. An
 * unparceled order has those at their declared defaults. clone delegates to copy. The no-argument
 * constructor stamps createTime, while the Parcel constructor restores it from the stream.
 */
package com.tencent.tads.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.adcore.data.AdShareInfo;
import com.tencent.tads.report.ReportRecord;

import java.util.ArrayList;

/**
 * 广告条目
 */
public class TadOrder extends TadPojo implements Cloneable
{

	public String adId; // 订单ID
	public boolean enabled; // 是否激活
	public String advertiser; // 广告主
	public String adTitle; // 广告标题
	public String adSubtitle; // 广告副标题
	public String adUrl; // 广告图片地址
	public String adLogo; // 广告图标地址
	public String landingUrl; // 落地页地址
	public String deepLink; // 直达链接
	public String packageName; // 包名
	public String appName; // 名称
	public String appVersion; // 版本名称
	public String downloadUrl; // 下载地址
	public String md5; // 校验码	
	public String apkSize; // 包大小
	public String category;
	public String trackUrl; // 监测地址
	public String clickUrl; // 点击监测地址
	public String exposureUrl; // 曝光监测地址
	public String reportUrl; // 上报数据地址
	public String extraUrl;
	public String canvasVerticalUrl;
	public int width; // 目标宽
	public int height; // 目标高
	public int duration; // 时长
	public int startTime; // 开始时间
	public int endTime; // 结束时间
	public int playCount; // 可播放次数
	public int skipTime; // 可跳过时间
	public int closeTime; // 关闭时间
	public int rewardTime; // 回报时间
	/**
	 * Starts at -1 rather than 0 in every constructor. The Parcel constructor then replaces it
	 * with the written value, as it does for maxCount.
	 */
	public int sortIndex = -1; // 排序依据
	public int maxCount = -1; // 最大播放次数
	public int priceLevel; // 订单定价等级
	public int bidPrice; // 订单出价/ECPM
	/**
	 * Milliseconds since the epoch, taken in the no-argument constructor. copy keeps it and the
	 * Parcel constructor reads it back, so an order does not get a new time when it crosses a
	 * parcel.
	 */
	public long createTime; // 获取订单时的系统当前时间
	public String targetType; // 目标地址类型
	public String targetId; // 目标地址ID
	public boolean skippable; // 是否可以被跳过
	public int skipSeconds; // 几秒以后可跳过
	/**
	 * These four lists go through the parcel with writeStringList, so a null list comes back null
	 * and an empty list comes back empty.
	 */
	public ArrayList<String> imageUrls; // 图片地址
	public ArrayList<String> videoUrls; // 视频地址
	public ArrayList<String> trackUrls; // 曝光监测
	public ArrayList<String> clickTrackUrls; // 点击监测
	/**
	 * Not written to the parcel; only copy duplicates it, rebuilding each non-null record.
	 */
	public ArrayList<ReportRecord> items; // 上报记录
	public int adType;
	public boolean clickable; // 是否可点击
	public String extraData;
	public int orderType;
	public String miniProgramId; // 小程序Id
	public String appletPath; // 小程序路径
	public String appletUsername; // 小程序username
	public boolean forceDeepLink; // 本次下单链路是否是DeepLink
	public boolean autoPlay; // 视频是否自动播放
	public AdShareInfo shareInfo; // 分享信息
	/**
	 * None of the fields from here to mmaSdkList are written to the parcel, so an unparceled order
	 * has them at zero, false or null.
	 */
	public String soid;
	public int displayId;
	public boolean isFirst;
	public boolean isFirstSplash;
	public int priceMode;
	public int openAppType;
	public int openAppFailedReason;
	public ArrayList<String> mmaApiList;
	public ArrayList<String> mmaSdkList;
	/**
	 * Transient fields skip Java serialization and are not parceled. Their initializers run in
	 * every constructor, so an unparceled order again has cachedVersion -1, visible true and
	 * pending false.
	 */
	private transient int cachedVersion = -1;
	public transient String sessionId;
	private transient boolean visible = true;
	public transient int loadState; // 加载状态
	public transient boolean pending = false;

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Never actually throws despite its signature, because copy catches
		// CloneNotSupportedException itself.
		return copy();
	}

	/**
	 * Constructor that takes no arguments. 
	 */
	public TadOrder() {
		createTime = System.currentTimeMillis();
	}
	
	/**
	 * Returns a shallow clone; this instance then receives fresh copies of the
	 * share info and list fields taken from that clone.
	 */
	public TadOrder copy() 
	{
		TadOrder order;
		try
		{
			order = (TadOrder) super.clone();

			// Each block below reads the clone's field and stores the new copy on this instance,
			// keeping null as null rather than turning it into an empty list.
			if (order.shareInfo == null)
			{
				this.shareInfo = null;
			}
			else
			{
				// AdShareInfo is rebuilt from its logo, title, subtitle and url only; any other
				// state it carries is not carried over.
				this.shareInfo = new AdShareInfo(order.shareInfo.getLogo(),
						order.shareInfo.getTitle(), order.shareInfo.getSubtitle(),
						order.shareInfo.getUrl());
			}
			if (order.imageUrls == null)
			{
				this.imageUrls = null;
			}
			else
			{
				this.imageUrls = new ArrayList<String>();
				this.imageUrls.addAll(order.imageUrls);
			}
			if (order.videoUrls == null)
			{
				this.videoUrls = null;
			}
			else
			{
				this.videoUrls = new ArrayList<String>();
				this.videoUrls.addAll(order.videoUrls);
			}
			if (order.trackUrls == null)
			{
				this.trackUrls = null;
			}
			else
			{
				this.trackUrls = new ArrayList<String>();
				this.trackUrls.addAll(order.trackUrls);
			}
			if (order.clickTrackUrls == null)
			{
				this.clickTrackUrls = null;
			}
			else
			{
				this.clickTrackUrls = new ArrayList<String>();
				this.clickTrackUrls.addAll(order.clickTrackUrls);
			}
			if (order.items == null)
			{
				this.items = null;
			}
			else
			{
				this.items = new ArrayList<ReportRecord>();
				for (ReportRecord item : order.items)
				{
					// Null records are dropped rather than copied, so a list of three entries with
					// one null yields two. Each kept record gets its count, kind and text copied
					// one by one.
					if (item != null)
					{
						ReportRecord reportRecord = new ReportRecord();
						reportRecord.count = item.count;
						reportRecord.kind = item.kind;
						reportRecord.text = item.text;
						this.items.add(reportRecord);
					}
				}
			}

		}
		catch (CloneNotSupportedException localCloneNotSupportedException)
		{
			// If cloning is refused, a fresh order is returned with only createTime and the
			// declared defaults set, such as sortIndex and maxCount at -1. This instance's fields
			// are left unchanged.
			order = new TadOrder();
		}
		return order;
	}

	@Override
	public String toString()
	{
		// Starts with the TadPojo line, then appends scalar fields joined by commas, and null
		// strings print as null. The lists, share info, transient fields and several others such
		// as adType and clickable are not printed.
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append(super.toString());
		localStringBuilder.append(",");
		localStringBuilder.append(this.adId);
		localStringBuilder.append(",");
		localStringBuilder.append(this.enabled);
		localStringBuilder.append(",");
		localStringBuilder.append(this.advertiser);
		localStringBuilder.append(",");
		localStringBuilder.append(this.adTitle);
		localStringBuilder.append(",");
		localStringBuilder.append(this.adSubtitle);
		localStringBuilder.append(",");
		localStringBuilder.append(this.adUrl);
		localStringBuilder.append(",");
		localStringBuilder.append(this.adLogo);
		localStringBuilder.append(",");
		localStringBuilder.append(this.landingUrl);
		localStringBuilder.append(",");
		localStringBuilder.append(this.deepLink);
		localStringBuilder.append(",");
		localStringBuilder.append(this.packageName);
		localStringBuilder.append(",");
		localStringBuilder.append(this.appName);
		localStringBuilder.append(",");
		localStringBuilder.append(this.appVersion);
		localStringBuilder.append(",");
		localStringBuilder.append(this.downloadUrl);
		localStringBuilder.append(",");
		localStringBuilder.append(this.md5);
		localStringBuilder.append(",");
		localStringBuilder.append(this.apkSize);
		localStringBuilder.append(",");
		localStringBuilder.append(this.category);
		localStringBuilder.append(",");
		localStringBuilder.append(this.trackUrl);
		localStringBuilder.append(",");
		localStringBuilder.append(this.clickUrl);
		localStringBuilder.append(",");
		localStringBuilder.append(this.exposureUrl);
		localStringBuilder.append(",");
		localStringBuilder.append(this.reportUrl);
		localStringBuilder.append(",");
		localStringBuilder.append(this.extraUrl);
		localStringBuilder.append(",");
		localStringBuilder.append(this.width);
		localStringBuilder.append(",");
		localStringBuilder.append(this.height);
		localStringBuilder.append(",");
		localStringBuilder.append(this.duration);
		localStringBuilder.append(",");
		localStringBuilder.append(this.startTime);
		localStringBuilder.append(",");
		localStringBuilder.append(this.endTime);
		localStringBuilder.append(",");
		localStringBuilder.append(this.playCount);
		localStringBuilder.append(",");
		localStringBuilder.append(this.skipTime);
		localStringBuilder.append(",");
		localStringBuilder.append(this.closeTime);
		localStringBuilder.append(",");
		localStringBuilder.append(this.rewardTime);
		localStringBuilder.append(",");
		localStringBuilder.append(this.priceLevel);
		localStringBuilder.append(",");
		localStringBuilder.append(this.bidPrice);
		localStringBuilder.append(",");
		localStringBuilder.append(this.sortIndex);
		localStringBuilder.append(",");
		localStringBuilder.append(this.maxCount);
		localStringBuilder.append(",");
		localStringBuilder.append(this.createTime);
		localStringBuilder.append(",");
		localStringBuilder.append(this.targetType);
		localStringBuilder.append(",");
		localStringBuilder.append(this.targetId);
		localStringBuilder.append(",");
		localStringBuilder.append(this.skippable);
		localStringBuilder.append(",");
		localStringBuilder.append(this.skipSeconds);
		localStringBuilder.append(",");
		localStringBuilder.append(this.extraData);
		localStringBuilder.append(",");
		localStringBuilder.append(this.orderType);
		localStringBuilder.append(",");
		localStringBuilder.append(this.forceDeepLink);
		localStringBuilder.append(",");
		localStringBuilder.append(this.autoPlay);
		localStringBuilder.append(",");
		localStringBuilder.append(this.miniProgramUsername);
		localStringBuilder.append(",");
		localStringBuilder.append(this.miniProgramPath);
		return localStringBuilder.toString();
	}

	/**
	 * Reads fields with the same types and in the same order writeToParcel writes them, after the
	 * base class has read its own part. A missing, added or reordered read shifts every value
	 * after it.
	 */
	protected TadOrder(Parcel in)
	{
		super(in);
		adId = in.readString();
		// Booleans travel as one byte, 1 for true and 0 for false, so any non-zero byte reads as
		// true.
		enabled = in.readByte() != 0;
		advertiser = in.readString();
		adTitle = in.readString();
		adSubtitle = in.readString();
		adUrl = in.readString();
		adLogo = in.readString();
		landingUrl = in.readString();
		deepLink = in.readString();
		packageName = in.readString();
		appName = in.readString();
		appVersion = in.readString();
		downloadUrl = in.readString();
		md5 = in.readString();
		apkSize = in.readString();
		category = in.readString();
		trackUrl = in.readString();
		clickUrl = in.readString();
		exposureUrl = in.readString();
		reportUrl = in.readString();
		extraUrl = in.readString();
		width = in.readInt();
		height = in.readInt();
		duration = in.readInt();
		startTime = in.readInt();
		endTime = in.readInt();
		playCount = in.readInt();
		skipTime = in.readInt();
		closeTime = in.readInt();
		rewardTime = in.readInt();
		priceLevel = in.readInt();
		bidPrice = in.readInt();
		sortIndex = in.readInt();
		maxCount = in.readInt();
		createTime = in.readLong();
		targetType = in.readString();
		targetId = in.readString();
		skippable = in.readByte() != 0;
		skipSeconds = in.readInt();
		imageUrls = in.createStringArrayList();
		videoUrls = in.createStringArrayList();
		trackUrls = in.createStringArrayList();
		clickTrackUrls = in.createStringArrayList();
		adType = in.readInt();
		clickable = in.readByte() != 0;
		extraData = in.readString();
		orderType = in.readInt();
		miniProgramId = in.readString();
		appletUsername = in.readString();
		forceDeepLink = in.readByte() != 0;
		autoPlay = in.readByte() != 0;
		// The AdShareInfo class loader lets the parcel load the class named in the stream. A null
		// shareInfo written by writeParcelable reads back as null.
		shareInfo = in.readParcelable(AdShareInfo.class.getClassLoader());
		appletPath = in.readString();
	}

	@Override
	public int describeContents()
	{
		// 0 declares that the flattened order holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The base part has to be written first because the Parcel constructor reads it first
		// through super(in).
		super.writeToParcel(dest, flags);
		dest.writeString(adId);
		dest.writeByte((byte) (enabled ? 1 : 0));
		dest.writeString(advertiser);
		dest.writeString(adTitle);
		dest.writeString(adSubtitle);
		dest.writeString(adUrl);
		dest.writeString(adLogo);
		dest.writeString(landingUrl);
		dest.writeString(deepLink);
		dest.writeString(packageName);
		dest.writeString(appName);
		dest.writeString(appVersion);
		dest.writeString(downloadUrl);
		dest.writeString(md5);
		dest.writeString(apkSize);
		dest.writeString(category);
		dest.writeString(trackUrl);
		dest.writeString(clickUrl);
		dest.writeString(exposureUrl);
		dest.writeString(reportUrl);
		dest.writeString(extraUrl);
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeInt(duration);
		dest.writeInt(startTime);
		dest.writeInt(endTime);
		dest.writeInt(playCount);
		dest.writeInt(skipTime);
		dest.writeInt(closeTime);
		dest.writeInt(rewardTime);
		dest.writeInt(priceLevel);
		dest.writeInt(bidPrice);
		dest.writeInt(sortIndex);
		dest.writeInt(maxCount);
		dest.writeLong(createTime);
		dest.writeString(targetType);
		dest.writeString(targetId);
		dest.writeByte((byte) (skippable ? 1 : 0));
		dest.writeInt(skipSeconds);
		dest.writeStringList(imageUrls);
		dest.writeStringList(videoUrls);
		dest.writeStringList(trackUrls);
		dest.writeStringList(clickTrackUrls);
		dest.writeInt(adType);
		dest.writeByte((byte) (clickable ? 1 : 0));
		dest.writeString(extraData);
		dest.writeInt(orderType);
		dest.writeString(miniProgramId);
		dest.writeString(appletUsername);
		dest.writeByte((byte) (forceDeepLink ? 1 : 0));
		dest.writeByte((byte) (autoPlay ? 1 : 0));
		dest.writeParcelable(shareInfo, flags);
		// appletPath comes last, after shareInfo, and the constructor reads it at that same final
		// position.
		dest.writeString(appletPath);
	}

	/**
	 * Declared as a creator of TadPojo but builds TadOrder instances, so code unparceling through
	 * it receives the base type and must cast to reach order fields.
	 */
	public static final Parcelable.Creator<TadPojo> CREATOR = new Parcelable.Creator<TadPojo>()
	{

		@Override
		public TadPojo createFromParcel(Parcel source)
		{
			return new TadOrder(source);
		}

		@Override
		public TadPojo[] newArray(int size)
		{
			return new TadOrder[size];
		}

	};
}
