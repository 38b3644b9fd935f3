package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/** Stand-in (king-card SDK, not served): the decoded body of an answer: its items; a JCE struct, fields tagged in order. */
public final class Payload extends JceStruct {
    public ArrayList<Endpoint> items;

    @Override
    public void writeTo(JceOutputStream os) {
        if (items != null) os.write(items, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        ArrayList<Endpoint> itemsProto = new ArrayList<>();
        itemsProto.add(new Endpoint());
        items = is.read(itemsProto, 0, false);
    }
}
