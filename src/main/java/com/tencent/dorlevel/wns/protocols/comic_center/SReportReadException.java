/*
 * Describes one reading-problem record as eight JCE fields: the long readTs (tag 0), strings
 * comicId and setionId (tags 1, 2), ints outerId, readException and cleanLevel (tags 3 to 5), a
 * String-to-String map reportParam (tag 6) and the string url (tag 7). Primitives are always
 * written, while the strings and the map are written only when non-null. readFrom reads every tag
 * as optional in the same order, passing the current primitive values as defaults.
 * SReportReadExceptionReq batches these records, and its prototype list holds a default instance
 * of this class.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SReportReadException extends JceStruct {
    static int cache_cleanLevel = 0;
    static int cache_readException = 0;
    /**
     * Prototype map, given one String key and value in the static block, that tells the reader to
     * decode tag 6 as a String-to-String map; shared by all instances.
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
     * Each overload adds one more field in tag order; fields not passed keep their defaults: 0 for
     * numbers, "" for strings and null for reportParam.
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
    public void writeTo(JceOutputStream output) {
        // readTs is written first at tag 0 as a long whatever its value, so a record built with
        // the no-argument constructor still carries 0 there.
        output.write(this.readTs, 0);
        if (this.comicId != null) {
            output.write(this.comicId, 1);
        }
        if (this.setionId != null) {
            output.write(this.setionId, 2);
        }
        output.write(this.outerId, 3);
        output.write(this.readException, 4);
        output.write(this.cleanLevel, 5);
        // A null reportParam omits tag 6 entirely rather than encoding an empty map, and the
        // reader then falls back to its optional-tag handling.
        if (this.reportParam != null) {
            output.write(this.reportParam, 6);
        }
        if (this.url != null) {
            output.write(this.url, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.readTs = input.read(this.readTs, 0, false);
        this.comicId = input.readString(1, false);
        this.setionId = input.readString(2, false);
        this.outerId = input.read(this.outerId, 3, false);
        this.readException = input.read(this.readException, 4, false);
        this.cleanLevel = input.read(this.cleanLevel, 5, false);
        // The cast to Map relies on the prototype's String key and value types.
        this.reportParam = (Map) input.read((Object) cache_reportParam, 6, false);
        this.url = input.readString(7, false);
    }

    static {
        // Only the entry's types matter to the reader; its content is never copied into decoded
        // records by this code.
        cache_reportParam.put("", "");
    }
}
