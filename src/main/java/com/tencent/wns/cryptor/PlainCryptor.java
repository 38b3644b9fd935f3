/*
 * Type 0 pass-through: encrypt and decrypt return the very array they receive, null included.
 */
package com.tencent.wns.cryptor;

public class PlainCryptor extends BaseCryptor {

	public PlainCryptor() {
		super((byte) 0, null);
	}

	@Override
	public byte[] encrypt(final byte[] in) {
		return in;
	}

	@Override
	public byte[] decrypt(final byte[] in) {
		return in;
	}
}
