package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

public final class SoftAdBatchResp extends O0000Oo0 {

	/**
	 * Keyed by Long; left off the wire when null, so a default object writes nothing.
	 */
	public Map<Long, SoftAdRespItem> mpSoftAdResp;

	public SoftAdBatchResp() {
		this.mpSoftAdResp = null;
	}

	public SoftAdBatchResp(Map<Long, SoftAdRespItem> mpSoftAdResp) {
		this();
		this.mpSoftAdResp = mpSoftAdResp;
	}

	@Override
	public void writeTo(O0000OOo _os) {
		if (null != this.mpSoftAdResp) {
			_os.O000000o((Map) this.mpSoftAdResp, 0);
		}
	}

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.mpSoftAdResp = (Map<Long, SoftAdRespItem>) _is.O000000o(
				(Object) SoftAdBatchResp.cache_mpSoftAdResp, 0, false);
	}

	/**
	 * Shared static map with one entry, 0L to a default SoftAdRespItem, passed to the read for tag
	 * 0.
	 */
	static Map<Long, SoftAdRespItem> cache_mpSoftAdResp;
	static {
		(SoftAdBatchResp.cache_mpSoftAdResp = new HashMap<Long, SoftAdRespItem>())
				.put(0L, new SoftAdRespItem());
	}

	private static final long serialVersionUID = 0L;
}
