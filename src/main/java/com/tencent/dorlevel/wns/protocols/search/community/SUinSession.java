/*
 * Bundles a long uin with the skey, clientip and clientver strings and the int fields plat,
 * keytype and from as JCE tags 0 to 6. The long and ints are always written, while the three
 * strings are omitted when null. readFrom treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUinSession extends JceStruct {

	public long uin = 0;
	public String skey = "";
	public String clientip = "";
	public int plat = 0;
	public String clientver = "";
	public int keytype = 0;
	public int from = 0;

	public SUinSession() {
	}

	public SUinSession(long uin, String skey, String clientip, int plat, String clientver, int keytype, int from) {
		this.uin = uin;
		this.skey = skey;
		this.clientip = clientip;
		this.plat = plat;
		this.clientver = clientver;
		this.keytype = keytype;
		this.from = from;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uin, 0);
		if (null != this.skey) {
			_os.write(skey, 1);
		}
		if (null != this.clientip) {
			_os.write(clientip, 2);
		}
		_os.write(plat, 3);
		if (null != this.clientver) {
			_os.write(clientver, 4);
		}
		_os.write(keytype, 5);
		_os.write(from, 6);
	}

	/**
	 * No templates are needed because every field is a primitive or a String. A missing numeric
	 * tag leaves that field's current value in place.
	 */
	public void readFrom(JceInputStream _is) {
		uin = _is.read(uin, 0, false);
		skey = _is.readString(1, false);
		clientip = _is.readString(2, false);
		plat = _is.read(plat, 3, false);
		clientver = _is.readString(4, false);
		keytype = _is.read(keytype, 5, false);
		from = _is.read(from, 6, false);
	}
}
