/*
 * Describes a request with an optional SUinSession, a requested length, an optional list of String
 * ids, a boolean flag and a long seq, encoded under JCE tags 0 to 4. writeTo skips the session and
 * the id list when they are null and always writes the other three values. readFrom reads every
 * tag as optional. It decodes the session and the string list through two static templates built
 * once at class load.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/** 
 * 获取漫画tab的动态id的请求
 */
public final class SGetComicTabFeedsIdReq extends JceStruct {

	public SUinSession session = null;

	/**
	 * This field defaults to 8 rather than 0, and the no-argument and one-argument constructors
	 * keep that default; for example, new SGetComicTabFeedsIdReq(session) writes 8 under tag 1.
	 */
	public int feedsLength = 8;

	public ArrayList<String> cachedComicIds = null;

	public boolean needGuessChasing = false;

	public long seq = 0;

	public SGetComicTabFeedsIdReq()
	{
	}

	public SGetComicTabFeedsIdReq(SUinSession session)
	{
		this.session=session;
	}

	public SGetComicTabFeedsIdReq(SUinSession session, int feedsLength)
	{
		this.session=session;
		this.feedsLength=feedsLength;
	}

	public SGetComicTabFeedsIdReq(SUinSession session, int feedsLength, ArrayList<String> cachedComicIds)
	{
		this.session=session;
		this.feedsLength=feedsLength;
		this.cachedComicIds=cachedComicIds;
	}

	public SGetComicTabFeedsIdReq(SUinSession session, int feedsLength, ArrayList<String> cachedComicIds, boolean needGuessChasing)
	{
		this.session=session;
		this.feedsLength=feedsLength;
		this.cachedComicIds=cachedComicIds;
		this.needGuessChasing=needGuessChasing;
	}

	public SGetComicTabFeedsIdReq(SUinSession session, int feedsLength, ArrayList<String> cachedComicIds, boolean needGuessChasing, long seq)
	{
		this.session=session;
		this.feedsLength=feedsLength;
		this.cachedComicIds=cachedComicIds;
		this.needGuessChasing=needGuessChasing;
		this.seq=seq;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.session) {
			_os.write(this.session, 0);
		}
		_os.write(this.feedsLength, 1);
		if (null != this.cachedComicIds) {
			_os.write(this.cachedComicIds, 2);
		}
		_os.write(this.needGuessChasing, 3);
		_os.write(this.seq, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.session = (SUinSession) _is.read(cache_session, 0, false);
		// Because the current value is the fallback, decoding data without tag 1 into a fresh
		// object leaves feedsLength at 8.
		this.feedsLength = (int) _is.read(this.feedsLength, 1, false);
		this.cachedComicIds = (ArrayList<String>) _is.read(cache_cachedComicIds, 2, false);
		this.needGuessChasing = (boolean) _is.read(this.needGuessChasing, 3, false);
		this.seq = (long) _is.read(this.seq, 4, false);
	}

	static SUinSession cache_session;
	static ArrayList<String> cache_cachedComicIds;
	static {
		cache_session = new SUinSession();
		cache_cachedComicIds = new ArrayList<String>();
		String comicId = "";
		cache_cachedComicIds.add(comicId);
	}
	private static final long serialVersionUID = 0L;
}
