package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/** Stand-in (king-card SDK, not served): a pushed command's parameters: its values (tag 0) and items (tag 1). */
public class ParamList extends JceStruct {
    private static final ArrayList<String> proto = new ArrayList<>();

    static {
        proto.add("");
    }

    public ArrayList<String> values = null;
    public ArrayList<String> items = null;

    @Override
    public void writeTo(JceOutputStream out) {
        if (values != null) out.write(values, 0);
        if (items != null) out.write(items, 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream in) {
        values = (ArrayList<String>) in.read(proto, 0, false);
        items = (ArrayList<String>) in.read(proto, 1, false);
    }
}
