/*
 * Holds a reply with a status code, a message, a type number and three strings, and serialises
 * them under JCE tags 0 to 5 in declaration order. Each constructor fills a leading run of the
 * fields and leaves the rest at their defaults of zero or empty string. Null strings are skipped
 * on write, and readFrom marks no tag as required.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 
 * 获取一个频道的冷启动状态tab的响应
 */
public final class SGetChannelColdStartTabRsp extends JceStruct {

	public int ret = 0;

	public String errmsg = "";

	public int type = 0;

	public String tabId = "";

	public String tabName = "";

	public String channelId = "";

	public SGetChannelColdStartTabRsp()
	{
	}

	public SGetChannelColdStartTabRsp(int ret)
	{
		this.ret=ret;
	}

	public SGetChannelColdStartTabRsp(int ret, String errmsg)
	{
		this.ret=ret;
		this.errmsg=errmsg;
	}

	public SGetChannelColdStartTabRsp(int ret, String errmsg, int type)
	{
		this.ret=ret;
		this.errmsg=errmsg;
		this.type=type;
	}

	public SGetChannelColdStartTabRsp(int ret, String errmsg, int type, String tabId)
	{
		this.ret=ret;
		this.errmsg=errmsg;
		this.type=type;
		this.tabId=tabId;
	}

	public SGetChannelColdStartTabRsp(int ret, String errmsg, int type, String tabId, String tabName)
	{
		this.ret=ret;
		this.errmsg=errmsg;
		this.type=type;
		this.tabId=tabId;
		this.tabName=tabName;
	}

	public SGetChannelColdStartTabRsp(int ret, String errmsg, int type, String tabId, String tabName, String channelId)
	{
		this.ret=ret;
		this.errmsg=errmsg;
		this.type=type;
		this.tabId=tabId;
		this.tabName=tabName;
		this.channelId=channelId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		if (null != this.errmsg) {
			_os.write(this.errmsg, 1);
		}
		_os.write(this.type, 2);
		if (null != this.tabId) {
			_os.write(this.tabId, 3);
		}
		if (null != this.tabName) {
			_os.write(this.tabName, 4);
		}
		if (null != this.channelId) {
			_os.write(this.channelId, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The int fields pass their current value as the fallback, so an absent tag leaves them
		// unchanged, while the string fields take whatever readString returns for a missing tag.
		this.ret = (int) _is.read(this.ret, 0, false);
		this.errmsg = _is.readString(1, false);
		this.type = (int) _is.read(this.type, 2, false);
		this.tabId = _is.readString(3, false);
		this.tabName = _is.readString(4, false);
		this.channelId = _is.readString(5, false);
	}

	private static final long serialVersionUID = 0L;
}
