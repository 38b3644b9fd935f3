package com.tencent.wns.cryptor;

public class KeyedCryptor extends BaseCryptor {

	public KeyedCryptor(byte type, byte[] key) {
		super(type, key);
	}

	@Override
	public byte[] encrypt(final byte[] in) {
		return in == null ? null : oicq.wlogin_sdk.tools.O0000O0o_2.O000000o(in, 0, in.length, getKey());
	}

	@Override
	public byte[] decrypt(final byte[] in) {
		return in == null ? null : oicq.wlogin_sdk.tools.O0000O0o_2.O00000Oo(in, 0, in.length, getKey());
	}

}
