package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the session token the server gives for a session key; a JCE struct, fields tagged in order. */
public final class SecretResponse extends JceStruct {
    public String secretToken = "";

    @Override
    public void writeTo(JceOutputStream os) {
        if (secretToken != null) os.write(secretToken, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        secretToken = is.readString(0, false);
    }
}
