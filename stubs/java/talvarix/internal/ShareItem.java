package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): a request item: the command, its sequence number and its encoded body; a JCE struct, fields tagged in order. */
public final class ShareItem extends JceStruct {
    public int cmdId;
    public int seqNo;
    public byte[] data;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(cmdId, 0);
        os.write(seqNo, 1);
        if (data != null) os.write(data, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        cmdId = is.read(cmdId, 0, false);
        seqNo = is.read(seqNo, 1, false);
        data = is.read(new byte[0], 2, false);
    }
}
