/*
 * Carries a numeric uin, two strings and a nested ScomicCommReqInfo struct through JCE tags 0 to
 * 3. writeTo always emits uin and emits the other fields only when non-null; readFrom reads the
 * same tags as optional, in the same order.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAppLoginMqMsg extends JceStruct {
	private static final long serialVersionUID = 0;
	/**
	 * Static template telling the stream which struct type to decode for tag 3.
	 */
	static ScomicCommReqInfo cache_info = new ScomicCommReqInfo();

	public long uin = 0L;

	public String tag = "";

	public String source = "";

	/**
	 * Null by default, so tag 3 is left out until a struct is assigned.
	 */
	public ScomicCommReqInfo info = null;

	public SAppLoginMqMsg() {
	}

	public SAppLoginMqMsg(long uin) {
		this.uin = uin;
	}

	public SAppLoginMqMsg(long uin, String tag) {
		this.uin = uin;
		this.tag = tag;
	}

	public SAppLoginMqMsg(long uin, String tag, String source) {
		this.uin = uin;
		this.tag = tag;
		this.source = source;
	}

	public SAppLoginMqMsg(long uin, String tag, String source, ScomicCommReqInfo info) {
		this.uin = uin;
		this.tag = tag;
		this.source = source;
		this.info = info;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uin, 0);
		if (null != this.tag) {
			_os.write(this.tag, 1);
		}
		if (null != this.source) {
			_os.write(this.source, 2);
		}
		if (null != this.info) {
			_os.write(this.info, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.uin = _is.read(this.uin, 0, false);
		this.tag = _is.readString(1, false);
		this.source = _is.readString(2, false);
		this.info = (ScomicCommReqInfo) _is.read(cache_info, 3, false);
	}
}
