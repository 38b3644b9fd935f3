/*
 * Holds a reply with a status code, a message, the values seq and lastUin, an int end flag and an
 * optional list of SCollectedUserItem, encoded under JCE tags 0 to 5 in declaration order. writeTo
 * omits a null message or a null list, and readFrom reads all six tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/** 
 * 返回收藏当前动态用户列表的回播
 */
public final class SGetCollectUserListRsp extends JceStruct {

	public int ret = 0;

	public String errMsg = "";

	public long seq = 0;

	public long lastUin = 0;

	public int isEnd = 0;

	public ArrayList<SCollectedUserItem> list = null;

	public SGetCollectUserListRsp()
	{
	}

	public SGetCollectUserListRsp(int ret)
	{
		this.ret=ret;
	}

	public SGetCollectUserListRsp(int ret, String errMsg)
	{
		this.ret=ret;
		this.errMsg=errMsg;
	}

	public SGetCollectUserListRsp(int ret, String errMsg, long seq)
	{
		this.ret=ret;
		this.errMsg=errMsg;
		this.seq=seq;
	}

	public SGetCollectUserListRsp(int ret, String errMsg, long seq, long lastUin)
	{
		this.ret=ret;
		this.errMsg=errMsg;
		this.seq=seq;
		this.lastUin=lastUin;
	}

	public SGetCollectUserListRsp(int ret, String errMsg, long seq, long lastUin, int isEnd)
	{
		this.ret=ret;
		this.errMsg=errMsg;
		this.seq=seq;
		this.lastUin=lastUin;
		this.isEnd=isEnd;
	}

	public SGetCollectUserListRsp(int ret, String errMsg, long seq, long lastUin, int isEnd, ArrayList<SCollectedUserItem> list)
	{
		this.ret=ret;
		this.errMsg=errMsg;
		this.seq=seq;
		this.lastUin=lastUin;
		this.isEnd=isEnd;
		this.list=list;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		if (null != this.errMsg) {
			_os.write(this.errMsg, 1);
		}
		_os.write(this.seq, 2);
		_os.write(this.lastUin, 3);
		_os.write(this.isEnd, 4);
		if (null != this.list) {
			_os.write(this.list, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.ret = (int) _is.read(this.ret, 0, false);
		this.errMsg = _is.readString(1, false);
		// seq and lastUin travel under tags 2 and 3 in this reply, unlike tags 3 and 4 for the
		// same names in SGetCollectUserListReq; each struct keeps its own numbering.
		this.seq = (long) _is.read(this.seq, 2, false);
		this.lastUin = (long) _is.read(this.lastUin, 3, false);
		this.isEnd = (int) _is.read(this.isEnd, 4, false);
		this.list = (ArrayList<SCollectedUserItem>) _is.read(cache_list, 5, false);
	}

	/**
	 * One empty SCollectedUserItem gives the decoder the element type for tag 5; it is created
	 * once at class load and shared by all instances.
	 */
	static ArrayList<SCollectedUserItem> cache_list;
	static {
		cache_list = new ArrayList<SCollectedUserItem>();
		SCollectedUserItem item = new SCollectedUserItem();
		cache_list.add(item);
	}
	private static final long serialVersionUID = 0L;
}
