package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SoftAdBatchReq extends O0000Oo0 {

	/**
	 * Written under tag 0 only when not null; a default object writes nothing.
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
	public void writeTo(O0000OOo _os) {
		if (null != this.vDocId) {
			_os.O000000o(this.vDocId, 0);
		}
	}

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.vDocId = (ArrayList<Long>) _is
				.O000000o((Object) SoftAdBatchReq.cache_vDocId, 0, false);
	}

	/**
	 * Shared static list holding one 0L, passed to the read for tag 0.
	 */
	static ArrayList<Long> cache_vDocId;
	static {
		(SoftAdBatchReq.cache_vDocId = new ArrayList<Long>())
				.add(0L);
	}

	private static final long serialVersionUID = 0L;
}
