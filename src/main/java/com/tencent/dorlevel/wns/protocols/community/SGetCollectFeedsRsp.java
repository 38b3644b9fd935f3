/*
 * Carries a reply made of a status code, a message, a total count, a boolean end flag and optional
 * lists of SFeeds and Long ids, under JCE tags 0 to 5. Tags 0 and 1 are read with the required
 * flag set, so decoding expects both to be present, while the rest are optional. The two static
 * caches, filled once at class load, give the element types for tags 4 and 5.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/** 
 * 获取收藏的动态id的回播
 */
public final class SGetCollectFeedsRsp extends JceStruct {

	public int ret = 0;

	public String errmsg = "";

	public long total = 0;

	public boolean isEnd = false;

	public ArrayList<SFeeds> feeds = null;

	public ArrayList<Long> idList = null;

	public SGetCollectFeedsRsp()
	{
	}

	public SGetCollectFeedsRsp(int ret)
	{
		this.ret=ret;
	}

	public SGetCollectFeedsRsp(int ret, String errmsg)
	{
		this.ret=ret;
		this.errmsg=errmsg;
	}

	public SGetCollectFeedsRsp(int ret, String errmsg, long total)
	{
		this.ret=ret;
		this.errmsg=errmsg;
		this.total=total;
	}

	public SGetCollectFeedsRsp(int ret, String errmsg, long total, boolean isEnd)
	{
		this.ret=ret;
		this.errmsg=errmsg;
		this.total=total;
		this.isEnd=isEnd;
	}

	public SGetCollectFeedsRsp(int ret, String errmsg, long total, boolean isEnd, ArrayList<SFeeds> feeds)
	{
		this.ret=ret;
		this.errmsg=errmsg;
		this.total=total;
		this.isEnd=isEnd;
		this.feeds=feeds;
	}

	public SGetCollectFeedsRsp(int ret, String errmsg, long total, boolean isEnd, ArrayList<SFeeds> feeds, ArrayList<Long> idList)
	{
		this.ret=ret;
		this.errmsg=errmsg;
		this.total=total;
		this.isEnd=isEnd;
		this.feeds=feeds;
		this.idList=idList;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		// errmsg is written without a null check, so writeTo relies on it being non-null; it
		// starts as an empty string until a constructor or caller replaces it.
		_os.write(this.errmsg, 1);
		_os.write(this.total, 2);
		_os.write(this.isEnd, 3);
		if (null != this.feeds) {
			_os.write(this.feeds, 4);
		}
		if (null != this.idList) {
			_os.write(this.idList, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.ret = (int) _is.read(this.ret, 0, true);
		this.errmsg = _is.readString(1, true);
		this.total = (long) _is.read(this.total, 2, false);
		// isEnd is a boolean here and is read with its current value as the fallback, so a fresh
		// object reads false when tag 3 is absent.
		this.isEnd = (boolean) _is.read(this.isEnd, 3, false);
		this.feeds = (ArrayList<SFeeds>) _is.read(cache_feeds, 4, false);
		this.idList = (ArrayList<Long>) _is.read(cache_idList, 5, false);
	}

	static ArrayList<SFeeds> cache_feeds;
	static ArrayList<Long> cache_idList;
	static {
		cache_feeds = new ArrayList<SFeeds>();
		SFeeds feed = new SFeeds();
		cache_feeds.add(feed);
		cache_idList = new ArrayList<Long>();
		long id = 0L;
		cache_idList.add(id);
	}
	private static final long serialVersionUID = 0L;
}
