/*
 * Carries a reply made of a status code, a message, an int end flag and a list of SFeeds, and
 * converts it to and from the JCE tagged binary form. writeTo emits the fields under tags 0 to 3
 * and skips any null reference field. readFrom reads the same tags back, none of them required.
 * The static cache_list is built once at class load and tells the reader which element type the
 * list holds.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/** 
 * 获取话题下的动态列表，返回
 */
public final class SGetBoodoTagFeedsRsp extends JceStruct {

	public int ret = 0;

	public String errMsg = "";

	public int isEnd = 0;

	public ArrayList<SFeeds> list = null;

	public SGetBoodoTagFeedsRsp()
	{
	}

	public SGetBoodoTagFeedsRsp(int ret)
	{
		this.ret=ret;
	}

	public SGetBoodoTagFeedsRsp(int ret, String errMsg)
	{
		this.ret=ret;
		this.errMsg=errMsg;
	}

	public SGetBoodoTagFeedsRsp(int ret, String errMsg, int isEnd)
	{
		this.ret=ret;
		this.errMsg=errMsg;
		this.isEnd=isEnd;
	}

	public SGetBoodoTagFeedsRsp(int ret, String errMsg, int isEnd, ArrayList<SFeeds> list)
	{
		this.ret=ret;
		this.errMsg=errMsg;
		this.isEnd=isEnd;
		this.list=list;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		if (null != this.errMsg) {
			_os.write(this.errMsg, 1);
		}
		_os.write(this.isEnd, 2);
		if (null != this.list) {
			_os.write(this.list, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each primitive read passes the field's current value as the fallback, so an absent tag
		// leaves ret or isEnd at its prior value, which is zero on a fresh object.
		this.ret = (int) _is.read(this.ret, 0, false);
		this.errMsg = _is.readString(1, false);
		this.isEnd = (int) _is.read(this.isEnd, 2, false);
		this.list = (ArrayList<SFeeds>) _is.read(cache_list, 3, false);
	}

	static ArrayList<SFeeds> cache_list;
	static {
		cache_list = new ArrayList<SFeeds>();
		SFeeds feeds = new SFeeds();
		cache_list.add(feeds);
	}
	private static final long serialVersionUID = 0L;
}
