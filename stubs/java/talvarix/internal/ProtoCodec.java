package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): reads a command's JCE bytes into the struct given. */
public final class ProtoCodec {
    public static <T extends JceStruct> T decode(byte[] data, T struct) {
        JceInputStream in = new JceInputStream(data);
        in.setServerEncoding("UTF-8");
        struct.readFrom(in);
        return struct;
    }
}
