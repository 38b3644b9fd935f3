package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): an item of a server answer: its kind (1 answer, 2 push, 3 asks for device info), command, sequence and result codes; a JCE struct, fields tagged in order. */
public final class Endpoint extends JceStruct {
    public int type;
    public int cmdId;
    public int seqNo;
    public int retCode;
    public int dataRetCode;
    public byte[] data;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(type, 0);
        os.write(cmdId, 1);
        os.write(seqNo, 2);
        os.write(retCode, 3);
        os.write(dataRetCode, 4);
        if (data != null) os.write(data, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        cmdId = is.read(cmdId, 1, false);
        seqNo = is.read(seqNo, 2, false);
        retCode = is.read(retCode, 3, false);
        dataRetCode = is.read(dataRetCode, 4, false);
        data = is.read(new byte[0], 5, false);
    }
}
