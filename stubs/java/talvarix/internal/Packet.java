package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the device info a request carries; a JCE struct, fields tagged in order. */
public final class Packet extends JceStruct {
    public String sessionId = "";
    public int sdkVersion;
    public int appVersion;
    public int channel;
    public int accountType;
    public String clientId = "";
    public long timestamp;
    public int flags;
    public String extra = "";
    public TokenInfo tokenInfo;
    public String processTag = "";

    @Override
    public void writeTo(JceOutputStream os) {
        if (sessionId != null) os.write(sessionId, 0);
        os.write(sdkVersion, 1);
        os.write(appVersion, 2);
        os.write(channel, 3);
        os.write(accountType, 4);
        if (clientId != null) os.write(clientId, 5);
        os.write(timestamp, 6);
        os.write(flags, 7);
        if (extra != null) os.write(extra, 8);
        if (tokenInfo != null) os.write(tokenInfo, 9);
        if (processTag != null) os.write(processTag, 10);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sessionId = is.readString(0, false);
        sdkVersion = is.read(sdkVersion, 1, false);
        appVersion = is.read(appVersion, 2, false);
        channel = is.read(channel, 3, false);
        accountType = is.read(accountType, 4, false);
        clientId = is.readString(5, false);
        timestamp = is.read(timestamp, 6, false);
        flags = is.read(flags, 7, false);
        extra = is.readString(8, false);
        tokenInfo = is.read(new TokenInfo(), 9, false);
        processTag = is.readString(10, false);
    }
}
