/*
 * Holds two long values, ctime and fromUin, plus an extendInfo string. It converts them to and
 * from JCE tagged binary form under tags 0, 1 and 2, in that order.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STExtendInfo extends JceStruct {
	private static final long serialVersionUID = 0L;
	public long ctime = 0L;
	public long fromUin = 0L;
	public String extendInfo = "";

	public STExtendInfo() {
	}
	
	public STExtendInfo(long ctime) {
		this.ctime = ctime;
	}
	
	public STExtendInfo(long ctime, long fromUin) {
		this.ctime = ctime;
		this.fromUin = fromUin;
	}
	
	public STExtendInfo(long ctime, long fromUin, String extendInfo) {
		this.ctime = ctime;
		this.fromUin = fromUin;
		this.extendInfo = extendInfo;
	}
	
	/**
	 * Both longs are always written; extendInfo is written only when it is non-null.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ctime, 0);
		_os.write(this.fromUin, 1);
		if (null != this.extendInfo) {
			_os.write(this.extendInfo, 2);
		}
	}

	/**
	 * All three tags are optional on read. A missing ctime or fromUin tag keeps that field's
	 * current value, such as 0 on a new instance, because the current value is passed as the
	 * fallback.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.ctime = _is.read(this.ctime, 0, false);
		this.fromUin = _is.read(this.fromUin, 1, false);
		this.extendInfo = _is.readString(2, false);
	}
}
