package com.tencent.wns.cryptor;

/**
 * Base for cryptors identified by a type byte and an optional key.
 */
public abstract class BaseCryptor {
	
	private static final String className = BaseCryptor.class.getName();

	byte type = 0;
	byte[] key = null;
	
	public BaseCryptor(byte type, byte[] key) {
		this.type = type;
		this.key = key;
	}
	
	public byte getType() {
		return type;
	}
	
	public byte[] getKey() {
		return key;
	}
	
	public abstract byte[] encrypt(final byte[] in);
	
	public abstract byte[] decrypt(final byte[] in);
	
}
