package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/** Stand-in (king-card SDK, not served): the reply to an address-query answer (command 161); a JCE struct, fields tagged in order. */
public final class IpQueryResponse extends ResponseBody {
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
