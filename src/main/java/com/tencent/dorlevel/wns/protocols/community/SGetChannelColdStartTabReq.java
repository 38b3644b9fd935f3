/*
 * Wraps an optional SUinSession as tag 0 of a JCE request; writeTo omits the tag when session is
 * null, and readFrom decodes it using the static cache_session instance, created once at class
 * load, as the type template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 
 * 获取一个频道的冷启动状态tab的请求
 */
public final class SGetChannelColdStartTabReq extends JceStruct {

	public SUinSession session = null;

	public SGetChannelColdStartTabReq()
	{
	}

	public SGetChannelColdStartTabReq(SUinSession session)
	{
		this.session=session;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.session) {
			_os.write(this.session, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.session = (SUinSession) _is.read(cache_session, 0, false);
	}

	static SUinSession cache_session;
	static {
		cache_session = new SUinSession();
	}
	private static final long serialVersionUID = 0L;
}
