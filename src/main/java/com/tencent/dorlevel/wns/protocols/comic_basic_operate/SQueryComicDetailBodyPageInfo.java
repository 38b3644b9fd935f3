/*
 * Carries a page or chapter range as three ints, a type plus start and end, and converts it to and
 * from JCE tags 0, 1 and 2. All three are always written, and readFrom keeps the current value for
 * any absent tag, so a fresh instance decodes missing tags as 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryComicDetailBodyPageInfo extends JceStruct {
	/** 分章类型*/
	public int page_type = 0;
	/** 开始分章，默认为0*/
	public int start = 0;
	/** 结束分章，默认为0*/
	public int end = 0;

	public SQueryComicDetailBodyPageInfo() {
	}

	public SQueryComicDetailBodyPageInfo(int page_type) {
		this.page_type = page_type;
	}

	public SQueryComicDetailBodyPageInfo(int page_type, int start) {
		this.page_type = page_type;
		this.start = start;
	}

	public SQueryComicDetailBodyPageInfo(int page_type, int start, int end) {
		this.page_type = page_type;
		this.start = start;
		this.end = end;
	}

	/**
	 * Written in the same ascending tag order that readFrom reads.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.page_type, 0);
		_os.write(this.start, 1);
		_os.write(this.end, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.page_type = _is.read(this.page_type, 0, false);
		this.start = _is.read(this.start, 1, false);
		this.end = _is.read(this.end, 2, false);
	}

	private static final long serialVersionUID = 0L;
}
