package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/** Stand-in (king-card SDK, not served): the connection settings the server pushes (command 11101): retry, first-packet and heartbeat intervals in seconds; a JCE struct, fields tagged in order. */
public final class SyncConfig extends ResponseBody {
    public int seq;
    public String extra = "";
    public int intervalSec;
    public int fpDelaySec;
    public int heartbeatSec;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(seq, 0);
        if (extra != null) os.write(extra, 1);
        os.write(intervalSec, 2);
        os.write(fpDelaySec, 3);
        os.write(heartbeatSec, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        seq = is.read(seq, 0, false);
        extra = is.readString(1, false);
        intervalSec = is.read(intervalSec, 2, false);
        fpDelaySec = is.read(fpDelaySec, 3, false);
        heartbeatSec = is.read(heartbeatSec, 4, false);
    }
}
