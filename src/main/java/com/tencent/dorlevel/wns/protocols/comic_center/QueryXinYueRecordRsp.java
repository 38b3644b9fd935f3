/*
 * Holds a reply listing XinYueRecord entries with a result code, a message and an int end marker,
 * and maps them to JCE tags 0 to 3. On reading, ret and errmsg are required while records and
 * isEnd are optional. This matches writeTo, which omits records when null but always writes the
 * other three.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryXinYueRecordRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * isEnd is an int here, defaulting to 0, unlike the boolean end flags of the danmu replies.
     */
    public QueryXinYueRecordRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.records = null;
        this.isEnd = 0;
    }

    public int ret;
    public String errmsg;
    public ArrayList<XinYueRecord> records;
    public int isEnd;

    public QueryXinYueRecordRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.records = null;
        this.isEnd = 0;
        this.ret = ret;
    }

    public QueryXinYueRecordRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.records = null;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public QueryXinYueRecordRsp(int ret, String errmsg, ArrayList<XinYueRecord> records) {
        this.ret = 0;
        this.errmsg = "";
        this.records = null;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.records = records;
    }

    public QueryXinYueRecordRsp(int ret, String errmsg, ArrayList<XinYueRecord> records, int isEnd) {
        this.ret = 0;
        this.errmsg = "";
        this.records = null;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.records = records;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        if(null != this.records) {
            _os.write(this.records, 2);
        }

        _os.write(this.isEnd, 3);
    }

    // Holds one prototype element so the decoder knows the list's element type.
    static ArrayList<XinYueRecord> cache_records;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are read as required, so a stream lacking either is rejected by the decoder
        // rather than defaulted.
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        // records may come back null when tag 2 is absent, which is what writeTo produces for a
        // null list.
        this.records = (ArrayList<XinYueRecord>) _is.read((Object) cache_records, 2, false);
        this.isEnd = _is.read(this.isEnd, 3, false);
    }

    static {
        // Created before the next static block, which adds the one XinYueRecord prototype.
        cache_records = new ArrayList();
    }

    static {
        XinYueRecord record = new XinYueRecord();
        cache_records.add(record);
    }
}
