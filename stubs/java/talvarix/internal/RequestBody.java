package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/** Stand-in (king-card SDK, not served): a request: its id, sequence, items and device info; a JCE struct, fields tagged in order. */
public final class RequestBody extends JceStruct {
    public int requestId;
    public int seqNo;
    public ArrayList<ShareItem> items;
    public Packet deviceInfo;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(requestId, 0);
        os.write(seqNo, 1);
        if (items != null) os.write(items, 2);
        if (deviceInfo != null) os.write(deviceInfo, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        requestId = is.read(requestId, 0, false);
        seqNo = is.read(seqNo, 1, false);
        ArrayList<ShareItem> itemsProto = new ArrayList<>();
        itemsProto.add(new ShareItem());
        items = is.read(itemsProto, 2, false);
        deviceInfo = is.read(new Packet(), 3, false);
    }
}
