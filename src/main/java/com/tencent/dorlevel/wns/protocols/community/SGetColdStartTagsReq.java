/*
 * Builds a JCE request of an optional SUinSession at tag 0 and an int gender at tag 1. writeTo
 * leaves out tag 0 when session is null but always writes gender, which is zero by default.
 * readFrom decodes the session with the static cache_session as a type template and keeps the
 * current gender if tag 1 is absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 
 * 获取新用户首次使用漫画时的cold start Tag
 */
public final class SGetColdStartTagsReq extends JceStruct {

	public SUinSession session = null;

	public int gender = 0;

	public SGetColdStartTagsReq()
	{
	}

	public SGetColdStartTagsReq(SUinSession session)
	{
		this.session=session;
	}

	public SGetColdStartTagsReq(SUinSession session, int gender)
	{
		this.session=session;
		this.gender=gender;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.session) {
			_os.write(this.session, 0);
		}
		_os.write(this.gender, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.session = (SUinSession) _is.read(cache_session, 0, false);
		this.gender = (int) _is.read(this.gender, 1, false);
	}

	static SUinSession cache_session;
	static {
		cache_session = new SUinSession();
	}
	private static final long serialVersionUID = 0L;
}
