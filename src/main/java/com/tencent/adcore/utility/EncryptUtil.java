/*
 * Encrypts user strings with DES in CBC mode with PKCS5 padding, using fixed key and IV constants,
 * then prefixes a 0x01 marker byte and Base64-encodes the result. encryptUserData pads the text,
 * calls encode(byte[]), which calls the keyed encode, and then calls base64Encode. The matching
 * decode and base64Decode do the reverse steps, but the marker byte must be stripped by the
 * caller. toMd5 separately hashes a file's contents into a hex string.
 */
package com.tencent.adcore.utility;

import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class EncryptUtil {
    private static final String DES_PASSWORD = "CHANGEME";
    private static final String DES_IV = "12345678";
    public static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";
    
    /**
     * 加密用户数据，先补齐8字节，再加密，在结果前加一个字节,再Base64
     */
    public static String encryptUserData(String userData){
    	// left is how many characters are needed to reach a multiple of 8: a length of 13 gives 13
    	// % 8 = 5, so left = 3 and three '&' are appended, giving 16. A length of 16 gives left =
    	// 8, and the branch below adds nothing. The cipher's PKCS5 padding still adds its own
    	// block, so 16 bytes of input encrypt to 24 bytes.
    	int left  = 8 - (userData.length() % 8) ;
        // The unpadded input is what gets returned when encryption yields null.
        String ret = userData;
    	if(left < 8){
	    	String tmp  = userData;
	    	for(int i =0; i< left; i++){
	    		// Each pass appends one '&' to the text so far.
	    		StringBuilder builder = StringOptimizer.obtainStringBuilder().append(tmp).append("&");
	    		StringOptimizer.recycleStringBuilder(builder);
	    		tmp = builder.toString();
	    	}
	    	userData = tmp;
    	}
    	// encrypt and base64 encode the data
        byte[] encryptedData = null;
        try {
            // getBytes uses the platform default charset, so the padding above counts characters,
            // not bytes.
            encryptedData = EncryptUtil.encode(userData.getBytes());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (encryptedData!= null){
            byte[] result = new byte[encryptedData.length+1];
            // Marker byte placed ahead of the ciphertext. A reader must drop it before calling
            // decode.
            result[0] = 0x01;
            System.arraycopy(encryptedData, 0, result, 1, encryptedData.length);
            // NO_WRAP keeps the Base64 text on a single line.
            ret = EncryptUtil.base64Encode(result);
        }
        return ret;
    }

    /**
     * Builds the DES key from the password bytes, where DESKeySpec needs at least 8 bytes, and
     * builds the CBC IV from the iv bytes, which must be exactly 8. Any failure, including a short
     * key or IV, is logged through SLog.e and gives null. A null argument also gives null.
     */
    public static byte[] encode(String password, String iv,byte[] value) {
        byte[] ret = null;
        if (password == null || iv==null || value == null) {
            return null;
        }
        try {
            DESKeySpec desKeySpec = new DESKeySpec(password.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
            ret = cipher.doFinal(value);
        } catch (Throwable ex) {
            SLog.e(ex.getMessage());
        }
        return ret;
    }
    /**
     * Mirror of encode in DECRYPT_MODE. A wrong key, IV or padding ends in an exception, which is
     * logged, and null is returned.
     */
    public static byte[] decode(String password, String iv,byte[] value) {
        byte[] ret = null;
        if (password == null || iv==null || value == null) {
            return null;
        }
        try{
            DESKeySpec desKeySpec = new DESKeySpec(password.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            ret= cipher.doFinal(value);
        } catch (Exception ex) {
            SLog.e(ex.getMessage());
        }
        return ret;
    }
    /**
     * Uses the class key and IV. decode(byte[]) reverses this, but it does not undo the marker
     * byte or the Base64 step.
     */
    public static byte[] encode(byte[] value) {
        return encode(DES_PASSWORD,DES_IV,value);
    }
    public static byte[] decode(byte[] value) {
        return decode(DES_PASSWORD,DES_IV,value);
    }
    public static String base64Encode(byte[] source){
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
    /**
     * Returns null instead of throwing when the input is not valid Base64.
     */
    public static byte[] base64Decode(byte[] destination){
        byte[] ret = null;
        try{
            ret = android.util.Base64.decode(destination, android.util.Base64.NO_WRAP);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns null when the path is not a regular file or when reading or hashing fails. Otherwise
     * it returns the MD5 as hex with no separator.
     */
    public static String toMd5(File file) {
        FileInputStream input = null;
        String s = null;
        if(file.isFile()) {
            byte buff[] = new byte[1024];
            int byteread = 0;
            try {
                MessageDigest messagedigest = MessageDigest.getInstance("MD5");
                input = new FileInputStream(file);
                // read returns -1 at end of file. Only byteread bytes are hashed, because the last
                // chunk may be short.
                while ((byteread = input.read(buff, 0, 1024)) != -1) {
                    messagedigest.update(buff, 0, byteread);
                }
                s = AdCoreUtils.toHexString(messagedigest.digest(), "");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return s;
    }

}
