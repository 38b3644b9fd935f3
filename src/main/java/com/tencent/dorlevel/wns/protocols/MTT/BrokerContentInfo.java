/*
 * Holds one content record in JCE tagged form: short and byte header fields, a URL and an HTTP
 * header string, a data length and three trailing fields. Constructors reset every field and then
 * copy in a leading run of arguments in tag order. writeTo emits every field unconditionally.
 * readFrom insists on tags 0 to 6 and treats tags 7, 9 and 10 as optional, so a payload lacking
 * the trailing fields still decodes, while one lacking an earlier tag fails.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BrokerContentInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Widths are fixed by type: byte fields hold -128 to 127 and short fields hold -32768 to
     * 32767. Callers must therefore cast int values when passing them to the constructors, and
     * 40000 cast to short becomes 40000 - 65536 = -25536.
     */
    public byte cContentType;
    public byte cRspEncrypted;
    public byte cZipType;
    public int iContentDataLen;
    public String sHttpHeader;
    public String sURL;
    public short wErrorCode;
    public short wImgCacheFNV;
    public short wStatusCode;
    public short wVersion;

    /**
     * Every number starts at zero and both strings start as the empty string rather than null.
     */
    public BrokerContentInfo() {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
    }

    /**
     * Each longer constructor repeats the full reset and then overwrites fields in the order of
     * its arguments, which is also the tag order. A field past the last argument keeps its zero or
     * empty default.
     */
    public BrokerContentInfo(short wVersion) {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
        this.wVersion = wVersion;
    }

    public BrokerContentInfo(short wVersion, byte cZipType) {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
        this.wVersion = wVersion;
        this.cZipType = cZipType;
    }

    public BrokerContentInfo(short wVersion, byte cZipType, byte cContentType) {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
        this.wVersion = wVersion;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
    }

    public BrokerContentInfo(short wVersion, byte cZipType, byte cContentType, short wStatusCode) {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
        this.wVersion = wVersion;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.wStatusCode = wStatusCode;
    }

    public BrokerContentInfo(short wVersion, byte cZipType, byte cContentType, short wStatusCode, String sURL) {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
        this.wVersion = wVersion;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.wStatusCode = wStatusCode;
        this.sURL = sURL;
    }

    public BrokerContentInfo(short wVersion, byte cZipType, byte cContentType, short wStatusCode, String sURL, String sHttpHeader) {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
        this.wVersion = wVersion;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.wStatusCode = wStatusCode;
        this.sURL = sURL;
        this.sHttpHeader = sHttpHeader;
    }

    /**
     * iContentDataLen is taken as given; nothing here ties it to the length of any data or checks
     * that it is non-negative.
     */
    public BrokerContentInfo(short wVersion, byte cZipType, byte cContentType, short wStatusCode, String sURL, String sHttpHeader, int iContentDataLen) {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
        this.wVersion = wVersion;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.wStatusCode = wStatusCode;
        this.sURL = sURL;
        this.sHttpHeader = sHttpHeader;
        this.iContentDataLen = iContentDataLen;
    }

    public BrokerContentInfo(short wVersion, byte cZipType, byte cContentType, short wStatusCode, String sURL, String sHttpHeader, int iContentDataLen, short wImgCacheFNV) {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
        this.wVersion = wVersion;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.wStatusCode = wStatusCode;
        this.sURL = sURL;
        this.sHttpHeader = sHttpHeader;
        this.iContentDataLen = iContentDataLen;
        this.wImgCacheFNV = wImgCacheFNV;
    }

    public BrokerContentInfo(short wVersion, byte cZipType, byte cContentType, short wStatusCode, String sURL, String sHttpHeader, int iContentDataLen, short wImgCacheFNV, byte cRspEncrypted) {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
        this.wVersion = wVersion;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.wStatusCode = wStatusCode;
        this.sURL = sURL;
        this.sHttpHeader = sHttpHeader;
        this.iContentDataLen = iContentDataLen;
        this.wImgCacheFNV = wImgCacheFNV;
        this.cRspEncrypted = cRspEncrypted;
    }

    public BrokerContentInfo(short wVersion, byte cZipType, byte cContentType, short wStatusCode, String sURL, String sHttpHeader, int iContentDataLen, short wImgCacheFNV, byte cRspEncrypted, short wErrorCode) {
        this.wVersion = 0;
        this.cZipType = 0;
        this.cContentType = 0;
        this.wStatusCode = 0;
        this.sURL = "";
        this.sHttpHeader = "";
        this.iContentDataLen = 0;
        this.wImgCacheFNV = 0;
        this.cRspEncrypted = 0;
        this.wErrorCode = 0;
        this.wVersion = wVersion;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.wStatusCode = wStatusCode;
        this.sURL = sURL;
        this.sHttpHeader = sHttpHeader;
        this.iContentDataLen = iContentDataLen;
        this.wImgCacheFNV = wImgCacheFNV;
        this.cRspEncrypted = cRspEncrypted;
        this.wErrorCode = wErrorCode;
    }

    /**
     * Writes all ten fields without any condition, in ascending tag order, so every encoding
     * carries tags 0 to 7, 9 and 10 even when they hold zero or empty strings.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.wVersion, 0);
        output.write(this.cZipType, 1);
        output.write(this.cContentType, 2);
        output.write(this.wStatusCode, 3);
        output.write(this.sURL, 4);
        output.write(this.sHttpHeader, 5);
        output.write(this.iContentDataLen, 6);
        output.write(this.wImgCacheFNV, 7);
        // cRspEncrypted goes under tag 9 and wErrorCode under 10, and no field uses tag 8. A new
        // field must not reuse 9 or 10, and these numbers must stay equal to the ones in readFrom.
        output.write(this.cRspEncrypted, 9);
        output.write(this.wErrorCode, 10);
    }

    /**
     * Reads run in the same ascending tag order as writeTo. Tags 0 to 6 are required: if the
     * payload lacks one, the read fails instead of keeping a default. Any fields already read by
     * that point stay updated on this instance.
     */
    @Override
    public void readFrom(JceInputStream payload) {
        this.wVersion = payload.read(this.wVersion, 0, true);
        this.cZipType = payload.read(this.cZipType, 1, true);
        this.cContentType = payload.read(this.cContentType, 2, true);
        this.wStatusCode = payload.read(this.wStatusCode, 3, true);
        this.sURL = payload.readString(4, true);
        this.sHttpHeader = payload.readString(5, true);
        this.iContentDataLen = payload.read(this.iContentDataLen, 6, true);
        // Tags 7, 9 and 10 are optional and pass the current value as the fallback. A payload that
        // ends after tag 6 therefore leaves wImgCacheFNV, cRspEncrypted and wErrorCode at their
        // prior values, which are 0 on a fresh instance.
        this.wImgCacheFNV = payload.read(this.wImgCacheFNV, 7, false);
        this.cRspEncrypted = payload.read(this.cRspEncrypted, 9, false);
        this.wErrorCode = payload.read(this.wErrorCode, 10, false);
    }
}
