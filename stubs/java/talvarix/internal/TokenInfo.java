package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the token part of the device info; a JCE struct, fields tagged in order. */
public final class TokenInfo extends JceStruct {
    public int type;
    public String value = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(type, 0);
        if (value != null) os.write(value, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        value = is.readString(1, false);
    }
}
