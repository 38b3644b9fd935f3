package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * One read-exception record with eight numbered fields, 0 to 7. writeTo and readFrom must list
 * each field under the same number and type.
 */
public final class SReportReadException extends O0000Oo0 {
    static int cache_cleanLevel = 0;
    static int cache_readException = 0;
    /**
     * Sample map with one empty-string entry, passed to the reader so it can build a
     * String-to-String map for number 6.
     */
    static Map<String, String> cache_reportParam = new HashMap();
    private static final long serialVersionUID = 0;
    public int cleanLevel = 0;
    public String comicId = "";
    public int outerId = 0;
    public int readException = 0;
    public long readTs = 0;
    public Map<String, String> reportParam = null;
    public String setionId = "";
    public String url = "";

    public SReportReadException() {
    }

    /**
     * The constructors add arguments in field-number order, from readTs (0) through url (7). A
     * shorter form leaves the later fields at their defaults.
     */
    public SReportReadException(long readTs) {
        this.readTs = readTs;
    }

    public SReportReadException(long readTs, String comicId) {
        this.readTs = readTs;
        this.comicId = comicId;
    }

    public SReportReadException(long readTs, String comicId, String setionId) {
        this.readTs = readTs;
        this.comicId = comicId;
        this.setionId = setionId;
    }

    public SReportReadException(long readTs, String comicId, String setionId, int outerId) {
        this.readTs = readTs;
        this.comicId = comicId;
        this.setionId = setionId;
        this.outerId = outerId;
    }

    public SReportReadException(long readTs, String comicId, String setionId, int outerId, int readException) {
        this.readTs = readTs;
        this.comicId = comicId;
        this.setionId = setionId;
        this.outerId = outerId;
        this.readException = readException;
    }

    public SReportReadException(long readTs, String comicId, String setionId, int outerId, int readException, int cleanLevel) {
        this.readTs = readTs;
        this.comicId = comicId;
        this.setionId = setionId;
        this.outerId = outerId;
        this.readException = readException;
        this.cleanLevel = cleanLevel;
    }

    public SReportReadException(long readTs, String comicId, String setionId, int outerId, int readException, int cleanLevel, Map<String, String> reportParam) {
        this.readTs = readTs;
        this.comicId = comicId;
        this.setionId = setionId;
        this.outerId = outerId;
        this.readException = readException;
        this.cleanLevel = cleanLevel;
        this.reportParam = reportParam;
    }

    public SReportReadException(long readTs, String comicId, String setionId, int outerId, int readException, int cleanLevel, Map<String, String> reportParam, String url) {
        this.readTs = readTs;
        this.comicId = comicId;
        this.setionId = setionId;
        this.outerId = outerId;
        this.readException = readException;
        this.cleanLevel = cleanLevel;
        this.reportParam = reportParam;
        this.url = url;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // readTs, outerId, readException and cleanLevel are primitives and are always written,
        // even at 0. The strings and the map are skipped when null.
        output.O000000o(this.readTs, 0);
        if (this.comicId != null) {
            output.O000000o(this.comicId, 1);
        }
        if (this.setionId != null) {
            output.O000000o(this.setionId, 2);
        }
        output.O000000o(this.outerId, 3);
        output.O000000o(this.readException, 4);
        output.O000000o(this.cleanLevel, 5);
        // reportParam starts as null, so a record built without a map sends no number 6.
        if (this.reportParam != null) {
            output.O000000o(this.reportParam, 6);
        }
        if (this.url != null) {
            output.O000000o(this.url, 7);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // Each primitive read passes the field's current value as the fallback, which is 0 on a
        // freshly built record.
        this.readTs = input.O000000o(this.readTs, 0, false);
        this.comicId = input.O000000o(1, false);
        this.setionId = input.O000000o(2, false);
        this.outerId = input.O000000o(this.outerId, 3, false);
        this.readException = input.O000000o(this.readException, 4, false);
        this.cleanLevel = input.O000000o(this.cleanLevel, 5, false);
        this.reportParam = (Map) input.O000000o((Object) cache_reportParam, 6, false);
        this.url = input.O000000o(7, false);
    }

    static {
        cache_reportParam.put("", "");
    }
}
