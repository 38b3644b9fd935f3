// Stand-in for the WUP runtime that goes with JCE (TARS), which no package registry serves.
// Written from what this project's code calls: a reply UniPacket whose status map carries the
// server's result code and description.
package com.qq.jce.wup;

import java.util.Map;

public class TafUniPacket extends UniPacket {
    public static final String STATUS_RESULT_CODE = "STATUS_RESULT_CODE";
    public static final String STATUS_RESULT_DESC = "STATUS_RESULT_DESC";

    public TafUniPacket() {
        super(true);
    }

    public Map<String, String> getStatus() {
        return status;
    }

    /** 0 when the status map holds no code. */
    public int getTafResultCode() {
        String code = status.get(STATUS_RESULT_CODE);
        return code == null ? 0 : Integer.parseInt(code);
    }

    public String getTafResultDesc() {
        String desc = status.get(STATUS_RESULT_DESC);
        return desc == null ? "" : desc;
    }
}
