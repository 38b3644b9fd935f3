/*
 * Produces an elliptic-curve public key and then a shared secret from a peer's public key, using
 * either a native library or the Java EC and ECDH providers. The static initializer chooses the
 * path once, by API level: nativeEnabled marks the native path, and nativeReady records whether
 * loading the library and native_init both succeeded. On one instance, generateLocalPubKey must be
 * called before computeSharedKey, because the Java path keeps the private key from the first call
 * and uses it in the second. Both methods log the size of their result and return null on failure.
 */
package com.tencent.wns.openssl;

import android.os.Build;

import com.tencent.base.os.NativeLibLoader;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.log.WnsLogger;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;

public class OpenSSLNative
{
	/**
	 * Written by loadNativeLib, both from the static initializer and from later retries in
	 * isNativeReady.
	 */
	private static volatile boolean nativeReady = false;
	/**
	 * Set before the library is loaded, so it stays true when loading throws; the key methods then
	 * return null and do not fall back to the Java path.
	 */
	private static boolean nativeEnabled = false;
	/**
	 * Used only on the Java path, where it carries the key from generateLocalPubKey to
	 * computeSharedKey; null until the first key pair is generated.
	 */
	private PrivateKey privateKey;
	private long pkey;

	static
	{
		loadNativeLib();
	}

	// API levels 14 to 25 use the Java EC provider; all others load the native library.
	private static void loadNativeLib() {
		try {
			if ((Build.VERSION.SDK_INT >= 14 ) && (Build.VERSION.SDK_INT < 26)) {
				StringBuilder builder = StringOptimizer.obtainStringBuilder().append(
						"use java EC Algorithm. Build.VERSION.SDK_INT:");
				builder.append(Build.VERSION.SDK_INT);
				StringOptimizer.recycleStringBuilder(builder);
				WnsLogger.info("OpenSSLNative", builder.toString());
			} else {
				nativeEnabled = true;
				NativeLibLoader.loadLibrary(
						"wns_en", "wnslib");
				native_init();
				nativeReady = true;
			}
		}
		catch (Throwable e){
			WnsLogger.verbose("OpenSSLNative", "load wns_en failed",
					e);
			nativeReady = false;
		}
	}

	public static boolean isNativeReady()
	{
		// Retries the load on every call while not ready; on API 14 to 25 a retry only logs again
		// and never sets the flag.
		if (!nativeReady)
			loadNativeLib();
		return nativeReady;
	}

	@Override
	public void finalize()
	{
		WnsLogger.verbose("OpenSSLNative", "finalize");
		// Only the native path holds a native key to release, and any error from release is
		// swallowed.
		if (nativeEnabled)
			try {
				release();
			}
		catch (Throwable e)
		{
		}
	}

	public byte[] generateLocalPubKey(String keyParam)
	{
		byte[] pubKey = null;
		if (nativeEnabled) {
			if (isNativeReady())
				pubKey = generatePubKey(keyParam);
		} else {
			try {
				KeyPairGenerator keyPairGenerator = KeyPairGenerator
						.getInstance("EC");
				SecureRandom secureRandom = new SecureRandom();
				// The encoded public key is in X.509 form, which is the form computeSharedKey
				// expects for the peer key.
				keyPairGenerator.initialize(256, secureRandom);
				KeyPair keyPair = keyPairGenerator.generateKeyPair();
				this.privateKey = keyPair.getPrivate();
				pubKey = keyPair.getPublic().getEncoded();
			}
			catch (NoSuchAlgorithmException e) {
				WnsLogger.verbose("OpenSSLNative",
						"generatePubKeyPro, NoSuchAlgorithmException",
						e);
			}
			catch (Exception e) {
				WnsLogger.verbose("OpenSSLNative",
						"generatePriKeyPro, Exception", e);
			}
		}
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("get pubKey, size = ");
		// A null key is logged as size 0, which covers both the failure paths and a native path
		// that was not ready.
		builder.append((pubKey == null) ? 0
						: pubKey.length);
		StringOptimizer.recycleStringBuilder(builder);
		WnsLogger.info("OpenSSLNative", builder.toString());
		return pubKey;
	}

	public byte[] computeSharedKey(byte[] peerPubKey, String keyParam)
	{
		byte[] sharedKey = null;
		if (nativeEnabled) {
			if (isNativeReady())
				sharedKey = generatePriKey(peerPubKey, keyParam);
		} else {
			try {
				KeyFactory keyFactory = KeyFactory.getInstance("EC");
				// The peer key must be X.509-encoded; other bytes raise InvalidKeySpecException,
				// which leaves the result null.
				X509EncodedKeySpec keySpec = new X509EncodedKeySpec(peerPubKey);
				PublicKey publicKey = keyFactory.generatePublic(keySpec);
				KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");
				// If generateLocalPubKey was not called on this instance, privateKey is null, init
				// throws, and the catch blocks leave the result null.
				keyAgreement.init(this.privateKey);
				keyAgreement.doPhase(publicKey, true);
				SecretKey secretKey = keyAgreement.generateSecret("DES");
				sharedKey = secretKey.getEncoded();
			}
			catch (InvalidKeySpecException e) {
				WnsLogger.verbose("OpenSSLNative",
						"generatePriKeyPro, InvalidKeySpecException",
						e);
			}
			catch (InvalidKeyException e) {
				WnsLogger.verbose("OpenSSLNative",
						"generatePriKeyPro, InvalidKeyException",
						e);
			}
			catch (NoSuchAlgorithmException e) {
				WnsLogger.verbose("OpenSSLNative",
						"generatePriKeyPro, NoSuchAlgorithmException",
						e);
			}
			catch (Exception e) {
				WnsLogger.verbose("OpenSSLNative",
						"generatePriKeyPro, Exception",
						e);
			}
		}
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append(
				"get sharedKey, size = ");
		builder.append((sharedKey == null) ? 0
						: sharedKey.length);
		StringOptimizer.recycleStringBuilder(builder);
		WnsLogger.info("OpenSSLNative", builder.toString());
		return sharedKey;
	}

	private native byte[] generatePubKey(String keyParam);

	private native byte[] generatePriKey(byte[] peerPubKey, String keyParam);

	private native void release();

	public static native void native_init();
}
