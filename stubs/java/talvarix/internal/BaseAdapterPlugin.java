package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the answer to the local IP stack report (command 993), read for its code only; a JCE struct, fields tagged in order. */
public final class BaseAdapterPlugin extends JceStruct {
    public int errorCode;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(errorCode, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        errorCode = is.read(errorCode, 0, false);
    }
}
