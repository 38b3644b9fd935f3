/*
 * Hands whole arrays to the external wlogin cryptor with the type and key given at construction. A
 * null input comes back as null.
 */
package com.tencent.wns.cryptor;

public class KeyedCryptor extends BaseCryptor {

	public KeyedCryptor(byte type, byte[] key) {
		super(type, key);
	}

	@Override
	public byte[] encrypt(final byte[] in) {
		return in == null ? null : oicq.wlogin_sdk.tools.cryptor.encrypt(in, 0, in.length, getKey());
	}

	@Override
	public byte[] decrypt(final byte[] in) {
		return in == null ? null : oicq.wlogin_sdk.tools.cryptor.decrypt(in, 0, in.length, getKey());
	}

}
