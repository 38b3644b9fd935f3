package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the device-id request (command 1): the package and the device info; a JCE struct, fields tagged in order. */
public final class GuidRequest extends JceStruct {
    public String packageName = "";
    public Packet deviceInfo;

    @Override
    public void writeTo(JceOutputStream os) {
        if (packageName != null) os.write(packageName, 0);
        if (deviceInfo != null) os.write(deviceInfo, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        packageName = is.readString(0, false);
        deviceInfo = is.read(new Packet(), 1, false);
    }
}
