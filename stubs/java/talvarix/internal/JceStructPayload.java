package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/** Stand-in (king-card SDK, not served): the answer to pushed connection settings (command 1101); a JCE struct, fields tagged in order. */
public final class JceStructPayload extends ResponseBody {
    public int seq;
    public String extra = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(seq, 0);
        if (extra != null) os.write(extra, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        seq = is.read(seq, 0, false);
        extra = is.readString(1, false);
    }
}
