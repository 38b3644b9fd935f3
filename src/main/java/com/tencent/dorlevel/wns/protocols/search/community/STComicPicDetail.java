/*
 * Carries a comicId, an actionData string, an isLimit flag and height and width values as JCE tags
 * 0 to 4. The strings are skipped when null and the ints are always written.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STComicPicDetail extends JceStruct {

	public String comicId = "";
	public String actionData = "";
	public int isLimit = 0;
	public int height = 0;
	public int width = 0;

	public STComicPicDetail() {
	}

	public STComicPicDetail(String comicId, String actionData, int isLimit, int height, int width) {
		this.comicId = comicId;
		this.actionData = actionData;
		this.isLimit = isLimit;
		this.height = height;
		this.width = width;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.comicId) {
			_os.write(comicId, 0);
		}
		if (null != this.actionData) {
			_os.write(actionData, 1);
		}
		_os.write(isLimit, 2);
		_os.write(height, 3);
		_os.write(width, 4);
	}

	/**
	 * Each tag is optional, and a missing int keeps the value the field held before the call. On a
	 * reused instance, an absent height or width therefore keeps its earlier value.
	 */
	public void readFrom(JceInputStream _is) {
		comicId = _is.readString(0, false);
		actionData = _is.readString(1, false);
		isLimit = _is.read(isLimit, 2, false);
		height = _is.read(height, 3, false);
		width = _is.read(width, 4, false);
	}
}
