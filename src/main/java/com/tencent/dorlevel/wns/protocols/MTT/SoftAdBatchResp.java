/*
 * Holds a map from Long keys to SoftAdRespItem results on JCE tag 0. The map is written only when
 * non-null and is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SoftAdBatchResp extends JceStruct {

	public Map<Long, SoftAdRespItem> mpSoftAdResp;

	public SoftAdBatchResp() {
		this.mpSoftAdResp = null;
	}

	public SoftAdBatchResp(Map<Long, SoftAdRespItem> mpSoftAdResp) {
		this();
		this.mpSoftAdResp = mpSoftAdResp;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.mpSoftAdResp) {
			_os.write((Map) this.mpSoftAdResp, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.mpSoftAdResp = (Map<Long, SoftAdRespItem>) _is.read(
				(Object) SoftAdBatchResp.cache_mpSoftAdResp, 0, false);
	}

	/**
	 * The sample map has one entry, key 0L with a default SoftAdRespItem, giving read the key and
	 * value types for tag 0. It is shared by every instance.
	 */
	static Map<Long, SoftAdRespItem> cache_mpSoftAdResp;
	static {
		(SoftAdBatchResp.cache_mpSoftAdResp = new HashMap<Long, SoftAdRespItem>())
				.put(0L, new SoftAdRespItem());
	}

	private static final long serialVersionUID = 0L;
}
