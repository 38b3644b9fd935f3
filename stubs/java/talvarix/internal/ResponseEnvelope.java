package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): a received frame: header, session secret and body; a JCE struct, fields tagged in order. */
public final class ResponseEnvelope extends JceStruct {
    public ResponseHeader header;
    public byte[] secretData;
    public byte[] body;

    @Override
    public void writeTo(JceOutputStream os) {
        if (header != null) os.write(header, 0);
        if (secretData != null) os.write(secretData, 1);
        if (body != null) os.write(body, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        header = is.read(new ResponseHeader(), 0, false);
        secretData = is.read(new byte[0], 1, false);
        body = is.read(new byte[0], 2, false);
    }
}
