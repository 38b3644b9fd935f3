package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the local IP stack report (command 993); a JCE struct, fields tagged in order. */
public final class BaseData extends JceStruct {
    public int stackType;
    public String info = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(stackType, 0);
        if (info != null) os.write(info, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stackType = is.read(stackType, 0, false);
        info = is.readString(1, false);
    }
}
