/*
 * Symmetric byte cipher that implements the RC4 keystream. Encrypting and decrypting are the same
 * XOR operation, and the one-argument forms use a built-in key that getKey Base64-decodes from KEY
 * on each call.
 */
package com.tencent.acstat.common;

import android.util.Base64;

/**
 * 简单的RC4加密类
 */
public class RC4 {

	static final String KEY = "MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=";

	/**
	 * 解密
	 * @param content 加密之后的byte[]
	 * @return 解密之后的byte[]
	 */
	static public byte[] decrypt(byte[] content) {
		return decrypt(content, getKey());
	}

	/**
	 * XOR with the same keystream undoes itself, so decrypting is just encrypting again with the
	 * same key.
	 */
	static byte[] decrypt(byte[] content, byte[] key) {
		return encrypt(content, key); // 解码时与编码为同一个过程
	}

	/**
	 * 加密
	 * @param content 需要加密的byte[]
	 * @return 加密之后的byte[]
	 */
	static public byte[] encrypt(byte[] content) {
		return encrypt(content, getKey());
	}

	/**
	 * RC4加密方法
	 *
	 * @param content 需要加密的byte[]
	 * @param key 密钥
	 * @return 加密之后的byte[]
	 */
	static byte[] encrypt(byte[] content, byte[] key) {

		int[] s = new int[256];
		int[] k = new int[256];
		byte[] result;
		int x, y, z, keyLen;

		keyLen = key.length;
		// The key must be 1 to 256 bytes long, and null content throws NullPointerException.
		if (keyLen <= 0 || keyLen > 256) {
			throw new IllegalArgumentException("key must be between 1 and 256 bytes");
		}

		for (x = 0; x < 256; x++) {
			s[x] = x;
			k[x] = key[x % keyLen];
		}

		y = 0;

		// Key scheduling: permutes s using the key bytes, which k repeats cyclically.
		for (x = 0; x < 256; x++) {
			y = (y + s[x] + k[x]) & 0xff;
			z = s[x];
			s[x] = s[y];
			s[y] = z;
		}

		// 加解密
		result = new byte[content.length];
		x = y = 0;

		// Output has the same length as the input, and each byte is XORed with the next keystream
		// byte. The state is rebuilt on every call, so each message starts at keystream position
		// 0.
		for (z = 0; z < content.length; z++) // content 明文
		{
			x = (x + 1) & 0xff;
			y = (s[x] + y) & 0xff;
			int t = s[x];
			s[x] = s[y];
			s[y] = t;
			result[z] = (byte) (content[z] ^ s[(s[x] + s[y]) & 0xff]);
		}

		return result;
	}

	/**
	 * 密钥
	 */
	static byte[] getKey() {

		byte[] key = Base64.decode(KEY, Base64.DEFAULT);
		return key;
	}
}
