/*
 * Creates and caches the random session key attached to requests, and stores the token the server
 * returns for it. getSecretPair2 generates a key once, encrypts it with the configured public key,
 * and encodes it. It caches the key with its encoded bytes, so later calls reuse that pair.
 * onSecretReceived decodes the server reply, records account, key and token in secretInfo, and
 * broadcasts them inside the app. The lock guards cachedSecretPair and secretInfo, and
 * getSecretInfo hands out copies.
 */
package talvarix.internal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

public final class SecretKeyManager {
    public final Object lock = new Object();
    /**
     * Null until a key has been built. Nothing in this class clears it, so every later caller gets
     * the same key.
     */
    public Pair<String, byte[]> cachedSecretPair;
    private SharkNetwork sharkConfig;
    /**
     * Shared ticket whose fields are only read or written under lock.
     */
    public Ticket secretInfo;

    public SecretKeyManager(SharkNetwork sharkConfig) {
        this.sharkConfig = sharkConfig;
        secretInfo = new Ticket();
    }

    private static String generateRandomKey() {
        StringBuffer stringBuffer = new StringBuffer();
        Random random = new SecureRandom();
        // Picks 16 characters from a 62-character alphabet with SecureRandom; nextInt(62) yields 0
        // to 61, covering every index.
        for (int i = 0; i < 16; i++) {
            stringBuffer.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(62)));
        }
        return stringBuffer.toString();
    }

    public final Pair<String, byte[]> getSecretPair2(SharkNetwork.Request2 request2) throws SdkException {
        Pair<String, byte[]> secretPair;
        // The whole check-and-build runs under the lock, so concurrent callers cannot create two
        // different keys. The inner synchronized block re-enters the same lock.
        synchronized (lock) {
            if (cachedSecretPair != null) {
                if (request2.ticket != null) {
                    if (request2.ticket.randomKey == null) {
                        SdkLog.log("KeyManager", "[shark_debug]getSecretPair(), sharkSend.secretKey.randomKey == null! sharkSeq: " + request2.requestId);
                    }
                    // Any key already on the request ticket is replaced by the cached one, so the
                    // request matches the cached encoded secret.
                    request2.ticket.randomKey = cachedSecretPair.first;
                }
                secretPair = cachedSecretPair;
            } else {
                SecretConfig asymmetricConfig = sharkConfig.config.session.keys.getSecretConfig();
                int keyType = asymmetricConfig.getKeyType();
                String publicKey = asymmetricConfig.getPublicKey();
                String keyName = asymmetricConfig.getKeyName();
                String randomKey = generateRandomKey();
                SecretPayload secretPayload = new SecretPayload();
                secretPayload.version = 1;
                secretPayload.keyType = keyType;
                secretPayload.keyName = keyName;
                // The random session key is sent encrypted with the configured public key.
                try {
                    byte[] data = ByteCodec.toBytes(randomKey);
                    byte[] keyBuffer;
                    if (keyType == 0) {
                        keyBuffer = KeyEncoder.encodeKey(AsymmetricCrypto.parseKey(publicKey));
                    } else {
                        // Only key type 1 is length-checked; other nonzero types go straight to
                        // parseHex.
                        if (keyType == 1 && publicKey.length() != 128) {
                            throw new SdkException("SM2 public key must be 128 chars! actually: " + publicKey);
                        }
                        keyBuffer = ByteCodec.parseHex(publicKey);
                    }
                    secretPayload.encryptedKey = AsymmetricCrypto.encrypt(data, keyBuffer, sharkConfig.config.cipherSpec);
                } catch (UnsupportedEncodingException e) {
                }
                // Also reached after an encoding failure, which skips the assignment above. An
                // exception thrown here or below leaves cachedSecretPair null, so the next call
                // builds a key again.
                if (secretPayload.encryptedKey == null || secretPayload.encryptedKey.length == 0) {
                    throw new SdkException("asymmetricEncrypt(), encrypted result is empty: " + secretPayload.encryptedKey);
                }
                byte[] encode = SecretCodec.encode(secretPayload);
                if (encode == null || encode.length == 0) {
                    throw new SdkException("getSecret(), jce bytes of CSSecret is empty: " + encode);
                }
                synchronized (lock) {
                    secretInfo.account = sharkConfig.config.getAccountId();
                    secretInfo.randomKey = randomKey;
                    // A new key clears any token stored for the previous one.
                    secretInfo.secretToken = null;
                }
                // The request receives a copy, not the shared ticket.
                request2.ticket = getSecretInfo();
                cachedSecretPair = new Pair<>(randomKey, encode);
                secretPair = cachedSecretPair;
            }
        }
        return secretPair;
    }

    public final Ticket getSecretInfo() {
        Ticket ticket;
        synchronized (lock) {
            Ticket current = secretInfo;
            Ticket copy = new Ticket();
            copy.account = current.account;
            copy.randomKey = current.randomKey;
            copy.secretToken = current.secretToken;
            ticket = copy;
        }
        return ticket;
    }

    public final Ticket onSecretReceived(byte[] bArr, Ticket ticket) {
        String randomKey;
        SecretResponse response = SecretCodec.decode(bArr, new SecretResponse(), false);
        // Returns null when the reply cannot be decoded or has no token, leaving the stored ticket
        // unchanged.
        if (response == null || TextUtils.isEmpty(response.secretToken)) {
            return null;
        }
        // The key comes from the given ticket, or else from the cached pair. With neither, null is
        // returned and nothing is stored.
        if (ticket == null || ticket.randomKey == null) {
            synchronized (lock) {
                if (cachedSecretPair == null || cachedSecretPair.first == null) {
                    return null;
                }
                randomKey = cachedSecretPair.first;
            }
        } else {
            randomKey = ticket.randomKey;
        }
        Ticket newTicket = new Ticket();
        newTicket.account = sharkConfig.config.getAccountId();
        newTicket.randomKey = randomKey;
        newTicket.secretToken = response.secretToken;
        synchronized (lock) {
            secretInfo.account = newTicket.account;
            secretInfo.randomKey = newTicket.randomKey;
            secretInfo.secretToken = newTicket.secretToken;
        }
        Context context = AppContextHolder.getContext();
        String packageName = sharkConfig.config.session.packageName;
        try {
            // The action carries the app's own package name, and delivery is limited to that
            // package and the shared permission. Send failures are ignored, and the ticket is
            // still returned.
            String action = String.format("action.sk.got:%s", context.getPackageName());
            Intent intent = new Intent(action);
            intent.setPackage(context.getPackageName());
            intent.putExtra("k.s.p", packageName);
            intent.putExtra("k.rc", 0);
            intent.putExtra("k.sc.a", newTicket.account);
            intent.putExtra("k.sc.k", newTicket.randomKey);
            intent.putExtra("k.sc.s", newTicket.secretToken);
            context.sendBroadcast(intent, AppContextHolder.getPermission());
        } catch (Throwable th) {
        }
        return newTicket;
    }
}
