package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the session key sent encrypted with the server key; a JCE struct, fields tagged in order. */
public final class SecretPayload extends JceStruct {
    public int version;
    public int keyType;
    public String keyName = "";
    public byte[] encryptedKey;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(version, 0);
        os.write(keyType, 1);
        if (keyName != null) os.write(keyName, 2);
        if (encryptedKey != null) os.write(encryptedKey, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        version = is.read(version, 0, false);
        keyType = is.read(keyType, 1, false);
        keyName = is.readString(2, false);
        encryptedKey = is.read(new byte[0], 3, false);
    }
}
