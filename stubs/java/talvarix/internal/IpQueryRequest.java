package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.ArrayList;

/** Stand-in (king-card SDK, not served): the server address-query answer (command 10162): addresses per family and their lifetime; a JCE struct, fields tagged in order. */
public final class IpQueryRequest extends ResponseBody {
    public int errorCode;
    public int ttlSeconds;
    public ArrayList<String> ipv4Addresses;
    public ArrayList<String> ipv6Addresses;
    public int stackType;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(errorCode, 0);
        os.write(ttlSeconds, 1);
        if (ipv4Addresses != null) os.write(ipv4Addresses, 2);
        if (ipv6Addresses != null) os.write(ipv6Addresses, 3);
        os.write(stackType, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        errorCode = is.read(errorCode, 0, false);
        ttlSeconds = is.read(ttlSeconds, 1, false);
        ArrayList<String> ipv4AddressesProto = new ArrayList<>();
        ipv4AddressesProto.add("");
        ipv4Addresses = is.read(ipv4AddressesProto, 2, false);
        ArrayList<String> ipv6AddressesProto = new ArrayList<>();
        ipv6AddressesProto.add("");
        ipv6Addresses = is.read(ipv6AddressesProto, 3, false);
        stackType = is.read(stackType, 4, false);
    }
}
