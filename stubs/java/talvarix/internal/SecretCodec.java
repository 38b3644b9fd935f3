package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): JCE bytes of a struct and back; null when it fails. */
public final class SecretCodec {
    public static byte[] encode(JceStruct struct) {
        if (struct == null) {
            return null;
        }
        try {
            JceOutputStream os = new JceOutputStream();
            os.setServerEncoding("UTF-8");
            struct.writeTo(os);
            return os.toByteArray();
        } catch (Throwable t) {
            return null;
        }
    }

    public static <T extends JceStruct> T decode(byte[] data, T struct, boolean unused) {
        if (data == null || data.length == 0 || struct == null) {
            return null;
        }
        try {
            JceInputStream is = new JceInputStream(data);
            is.setServerEncoding("UTF-8");
            struct.readFrom(is);
            return struct;
        } catch (Throwable t) {
            return null;
        }
    }
}
