package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the header of a sent frame; a JCE struct, fields tagged in order. */
public final class EnvelopeHeader extends JceStruct {
    public int protocolVersion;
    public String clientId = "";
    public String clientTag = "";
    public int requestId;
    public int seqNo;
    public String sessionId = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(protocolVersion, 0);
        if (clientId != null) os.write(clientId, 1);
        if (clientTag != null) os.write(clientTag, 2);
        os.write(requestId, 3);
        os.write(seqNo, 4);
        if (sessionId != null) os.write(sessionId, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        protocolVersion = is.read(protocolVersion, 0, false);
        clientId = is.readString(1, false);
        clientTag = is.readString(2, false);
        requestId = is.read(requestId, 3, false);
        seqNo = is.read(seqNo, 4, false);
        sessionId = is.readString(5, false);
    }
}
