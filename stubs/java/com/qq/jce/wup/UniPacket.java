// Stand-in for the WUP runtime that goes with JCE (TARS), which no package registry serves.
// Written from what this project's code calls. A UniPacket is a UniAttribute sent as a request
// packet: a 4-byte big-endian length (counting itself), then a JCE struct with version (tag 1),
// packet type (2), message type (3), request id (4), servant name (5), function name (6), the
// encoded attributes (7, bytes), timeout (8), context (9) and status (10) string maps.
package com.qq.jce.wup;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class UniPacket extends UniAttribute {
    protected short iVersion = 2;
    protected byte cPacketType = 0;
    protected int iMessageType = 0;
    protected int iRequestId = 0;
    protected String sServantName = "";
    protected String sFuncName = "";
    protected int iTimeout = 0;
    protected Map<String, String> context = new HashMap<>();
    protected Map<String, String> status = new HashMap<>();

    public UniPacket() {
    }

    public UniPacket(boolean useVersion3) {
        if (useVersion3) {
            useVersion3();
        }
    }

    @Override
    public void useVersion3() {
        super.useVersion3();
        iVersion = 3;
    }

    public void setServantName(String servantName) {
        sServantName = servantName;
    }

    public String getServantName() {
        return sServantName;
    }

    public void setFuncName(String funcName) {
        sFuncName = funcName;
    }

    public String getFuncName() {
        return sFuncName;
    }

    public void setRequestId(int requestId) {
        iRequestId = requestId;
    }

    public int getRequestId() {
        return iRequestId;
    }

    @Override
    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(iVersion, 1);
        os.write(cPacketType, 2);
        os.write(iMessageType, 3);
        os.write(iRequestId, 4);
        os.write(sServantName, 5);
        os.write(sFuncName, 6);
        os.write(super.encode(), 7);
        os.write(iTimeout, 8);
        os.write(context, 9);
        os.write(status, 10);
        byte[] body = os.toByteArray();
        return ByteBuffer.allocate(4 + body.length).putInt(4 + body.length).put(body).array();
    }

    @Override
    public void decode(byte[] buffer) {
        if (buffer == null || buffer.length < 4) {
            throw new IllegalArgumentException("decode package must include size head");
        }
        JceInputStream is = new JceInputStream(buffer, 4);
        is.setServerEncoding(encodeName);
        HashMap<String, String> strings = new HashMap<>();
        strings.put("", "");
        iVersion = is.read(iVersion, 1, true);
        cPacketType = is.read(cPacketType, 2, true);
        iMessageType = is.read(iMessageType, 3, true);
        iRequestId = is.read(iRequestId, 4, true);
        sServantName = is.read(sServantName, 5, true);
        sFuncName = is.read(sFuncName, 6, true);
        byte[] sBuffer = is.read(new byte[0], 7, true);
        iTimeout = is.read(iTimeout, 8, false);
        Map<String, String> m = is.read(strings, 9, false);
        context = m == null ? new HashMap<>() : m;
        m = is.read(strings, 10, false);
        status = m == null ? new HashMap<>() : m;
        super.decode(sBuffer);
    }
}
