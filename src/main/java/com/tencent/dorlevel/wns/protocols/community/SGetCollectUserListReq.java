/*
 * Describes a JCE request made of an optional SUinSession, a String id and the numeric fields seq,
 * lastUin, size and sort. writeTo skips a null session or id but always writes the four numbers.
 * readFrom reads every tag as optional and decodes the session through the static cache_session
 * template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 
 * 返回收藏当前动态用户列表的请求
 */
public final class SGetCollectUserListReq extends JceStruct {

	public SUinSession session = null;

	public String id = "";

	public long seq = 0;

	public long lastUin = 0;

	public int size = 0;

	public int sort = 0;

	public SGetCollectUserListReq()
	{
	}

	public SGetCollectUserListReq(SUinSession session)
	{
		this.session=session;
	}

	public SGetCollectUserListReq(SUinSession session, String id)
	{
		this.session=session;
		this.id=id;
	}

	public SGetCollectUserListReq(SUinSession session, String id, long seq)
	{
		this.session=session;
		this.id=id;
		this.seq=seq;
	}

	public SGetCollectUserListReq(SUinSession session, String id, long seq, long lastUin)
	{
		this.session=session;
		this.id=id;
		this.seq=seq;
		this.lastUin=lastUin;
	}

	public SGetCollectUserListReq(SUinSession session, String id, long seq, long lastUin, int size)
	{
		this.session=session;
		this.id=id;
		this.seq=seq;
		this.lastUin=lastUin;
		this.size=size;
	}

	public SGetCollectUserListReq(SUinSession session, String id, long seq, long lastUin, int size, int sort)
	{
		this.session=session;
		this.id=id;
		this.seq=seq;
		this.lastUin=lastUin;
		this.size=size;
		this.sort=sort;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.session) {
			_os.write(this.session, 0);
		}
		if (null != this.id) {
			_os.write(this.id, 1);
		}
		// Tag 2 is not used: seq goes under tag 3 and the numbering runs on to 6. readFrom uses
		// the same numbers, so any added field or peer definition must keep these exact tags to
		// stay compatible.
		_os.write(this.seq, 3);
		_os.write(this.lastUin, 4);
		_os.write(this.size, 5);
		_os.write(this.sort, 6);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.session = (SUinSession) _is.read(cache_session, 0, false);
		this.id = _is.readString(1, false);
		this.seq = (long) _is.read(this.seq, 3, false);
		this.lastUin = (long) _is.read(this.lastUin, 4, false);
		this.size = (int) _is.read(this.size, 5, false);
		this.sort = (int) _is.read(this.sort, 6, false);
	}

	static SUinSession cache_session;
	static {
		cache_session = new SUinSession();
	}
	private static final long serialVersionUID = 0L;
}
