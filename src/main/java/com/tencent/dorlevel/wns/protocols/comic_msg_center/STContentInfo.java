/*
 * Pairs an int isDeleted with a content string and converts them to and from JCE tagged binary
 * form, with isDeleted under tag 0 and content under tag 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STContentInfo extends JceStruct {
	private static final long serialVersionUID = 0L;
	public int isDeleted = 0;
	public String content = "";

	public STContentInfo() {
	}
	
	public STContentInfo(int isDeleted) {
		this.isDeleted = isDeleted;
	}
	
	public STContentInfo(int isDeleted, String content) {
		this.isDeleted = isDeleted;
		this.content = content;
	}
	
	/**
	 * isDeleted is always written, but content is skipped when it is null, which leaves tag 1
	 * absent.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.isDeleted, 0);
		if (null != this.content) {
			_os.write(this.content, 1);
		}
	}

	/**
	 * An absent tag 0 leaves isDeleted at its current value, while content takes whatever
	 * readString returns.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.isDeleted = _is.read(this.isDeleted, 0, false);
		this.content = _is.readString(1, false);
	}
}
