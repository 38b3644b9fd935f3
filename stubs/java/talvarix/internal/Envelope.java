package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the sent frame: header, encrypted session key and encrypted body; a JCE struct, fields tagged in order. */
public final class Envelope extends JceStruct {
    public EnvelopeHeader header;
    public byte[] encryptedKey;
    public byte[] body;

    @Override
    public void writeTo(JceOutputStream os) {
        if (header != null) os.write(header, 0);
        if (encryptedKey != null) os.write(encryptedKey, 1);
        if (body != null) os.write(body, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        header = is.read(new EnvelopeHeader(), 0, false);
        encryptedKey = is.read(new byte[0], 1, false);
        body = is.read(new byte[0], 2, false);
    }
}
