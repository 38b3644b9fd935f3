/*
 * Wraps a list of Long document ids on JCE tag 0. The tag is omitted when the list is null and is
 * optional on read, and a static one-element list of 0L is the decode sample.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SoftAdBatchReq extends JceStruct {

	/**
	 * Document id list; when it is null, writeTo writes nothing at all.
	 */
	public ArrayList<Long> vDocId;

	public SoftAdBatchReq() {
		this.vDocId = null;
	}

	public SoftAdBatchReq(ArrayList<Long> vDocId) {
		this();
		this.vDocId = vDocId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.vDocId) {
			_os.write(this.vDocId, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.vDocId = (ArrayList<Long>) _is
				.read((Object) SoftAdBatchReq.cache_vDocId, 0, false);
	}

	static ArrayList<Long> cache_vDocId;
	static {
		(SoftAdBatchReq.cache_vDocId = new ArrayList<Long>())
				.add(0L);
	}

	private static final long serialVersionUID = 0L;
}
