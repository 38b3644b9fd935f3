/*
 * Runs the external wlogin cryptor under type 2 with a fixed 16-byte key built in the constructor
 * and read straight from the field. A null input returns null.
 */
package com.tencent.wns.cryptor;

public class ZeroKeyCryptor extends BaseCryptor {

	public ZeroKeyCryptor() {
		super((byte) 2, new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });

	}

	@Override
	public byte[] encrypt(final byte[] in) {
		return in == null ? null : oicq.wlogin_sdk.tools.cryptor.encrypt(in, 0, in.length, this.key);
	}

	@Override
	public byte[] decrypt(final byte[] in) {
		return in == null ? null : oicq.wlogin_sdk.tools.cryptor.decrypt(in, 0, in.length, key);
	}
}
