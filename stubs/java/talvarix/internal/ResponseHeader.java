package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the header of a received frame (flags: 1 not compressed, 2 not encrypted); a JCE struct, fields tagged in order. */
public final class ResponseHeader extends JceStruct {
    public int requestId;
    public int resultCode;
    public int flags;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(requestId, 0);
        os.write(resultCode, 1);
        os.write(flags, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        requestId = is.read(requestId, 0, false);
        resultCode = is.read(resultCode, 1, false);
        flags = is.read(flags, 2, false);
    }
}
