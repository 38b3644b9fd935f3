/*
 * Response struct returning a list of STInteractItem entries with a result code, error message,
 * end flag and sequence, a string-keyed map of STContentInfo, two STUserInfo records, a version
 * and a second long sequence. writeTo emits tags 0 to 10 and skips any reference field that is
 * null. readFrom decodes the same tags, passing shared static prototype objects so the JCE reader
 * knows which element, key, value and struct types to build.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CGetInteractListRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    public String context = "";
    public int ret = 0;
    public String errmsg = "";
    /**
     * Null by default, so tag 3 is absent from the output unless a list is assigned.
     */
    public ArrayList<STInteractItem> list = null;
    public int isEnd = 0;
    public long sequence = 0;
    /**
     * Null by default like list. When it is set, the whole map is written as tag 6.
     */
    public Map<String, STContentInfo> parents = null;
    public STUserInfo myUserInfo = null;
    public STUserInfo myDarenUserInfo = null;
    public int version = 0;
    public long unReadSeq = 0;

    public CGetInteractListRsp() {
    }

    public CGetInteractListRsp(String context) {
        this.context = context;
    }

    public CGetInteractListRsp(String context, int ret) {
        this.context = context;
        this.ret = ret;
    }

    public CGetInteractListRsp(String context, int ret, String errmsg) {
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * The list and map arguments are stored by reference, not copied. Later changes the caller
     * makes to them show up in what writeTo sends.
     */
    public CGetInteractListRsp(String context, int ret, String errmsg, ArrayList<STInteractItem> list) {
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public CGetInteractListRsp(String context, int ret, String errmsg, ArrayList<STInteractItem> list, int isEnd) {
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.isEnd = isEnd;
    }

    public CGetInteractListRsp(String context, int ret, String errmsg, ArrayList<STInteractItem> list, int isEnd, long sequence) {
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.isEnd = isEnd;
        this.sequence = sequence;
    }

    public CGetInteractListRsp(String context, int ret, String errmsg, ArrayList<STInteractItem> list, int isEnd, long sequence, Map<String, STContentInfo> parents) {
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.isEnd = isEnd;
        this.sequence = sequence;
        this.parents = parents;
    }

    public CGetInteractListRsp(String context, int ret, String errmsg, ArrayList<STInteractItem> list, int isEnd, long sequence, Map<String, STContentInfo> parents, STUserInfo myUserInfo) {
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.isEnd = isEnd;
        this.sequence = sequence;
        this.parents = parents;
        this.myUserInfo = myUserInfo;
    }

    public CGetInteractListRsp(String context, int ret, String errmsg, ArrayList<STInteractItem> list, int isEnd, long sequence, Map<String, STContentInfo> parents, STUserInfo myUserInfo, STUserInfo myDarenUserInfo) {
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.isEnd = isEnd;
        this.sequence = sequence;
        this.parents = parents;
        this.myUserInfo = myUserInfo;
        this.myDarenUserInfo = myDarenUserInfo;
    }

    public CGetInteractListRsp(String context, int ret, String errmsg, ArrayList<STInteractItem> list, int isEnd, long sequence, Map<String, STContentInfo> parents, STUserInfo myUserInfo, STUserInfo myDarenUserInfo, int version) {
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.isEnd = isEnd;
        this.sequence = sequence;
        this.parents = parents;
        this.myUserInfo = myUserInfo;
        this.myDarenUserInfo = myDarenUserInfo;
        this.version = version;
    }

    public CGetInteractListRsp(String context, int ret, String errmsg, ArrayList<STInteractItem> list, int isEnd, long sequence, Map<String, STContentInfo> parents, STUserInfo myUserInfo, STUserInfo myDarenUserInfo, int version, long unReadSeq) {
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.isEnd = isEnd;
        this.sequence = sequence;
        this.parents = parents;
        this.myUserInfo = myUserInfo;
        this.myDarenUserInfo = myDarenUserInfo;
        this.version = version;
        this.unReadSeq = unReadSeq;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.context != null) {
            output.write(this.context, 0);
        }

        output.write(this.ret, 1);
        if (this.errmsg != null) {
            output.write(this.errmsg, 2);
        }

        // Null list, map and struct fields are left out of the stream, so their tags (3, 6, 7 and
        // 8) are optional on the wire.
        if (this.list != null) {
            output.write(this.list, 3);
        }

        // The numeric fields are always written. isEnd and sequence therefore appear even when
        // they are zero.
        output.write(this.isEnd, 4);
        output.write(this.sequence, 5);
        if (this.parents != null) {
            output.write(this.parents, 6);
        }

        if (this.myUserInfo != null) {
            output.write(this.myUserInfo, 7);
        }

        if (this.myDarenUserInfo != null) {
            output.write(this.myDarenUserInfo, 8);
        }

        output.write(this.version, 9);
        output.write(this.unReadSeq, 10);
    }

    /**
     * Prototype list seeded in the static block with one STInteractItem. The reader takes the
     * element type from that entry. It is shared by all instances and is only passed to the
     * reader, never returned.
     */
    static ArrayList<STInteractItem> cache_list = new ArrayList();
    /**
     * Prototype map seeded with one entry whose String key and STContentInfo value give the reader
     * the key and value types for tag 6.
     */
    static Map<String, STContentInfo> cache_parents;
    /**
     * Prototype structs passed to the reader for tags 7 and 8. They only tell the reader which
     * type to decode.
     */
    static STUserInfo cache_myUserInfo;
    static STUserInfo cache_myDarenUserInfo;

    @Override
    public void readFrom(JceInputStream data) {
        this.context = data.readString(0, false);
        this.ret = data.read(this.ret, 1, false);
        this.errmsg = data.readString(2, false);
        // The casts are needed because the generic read overload returns Object. The cached list
        // only describes the shape to build.
        this.list = (ArrayList) data.read((Object) cache_list, 3, false);
        this.isEnd = data.read(this.isEnd, 4, false);
        this.sequence = data.read(this.sequence, 5, false);
        // Same pattern as the list: the cached map describes the key and value types, and the
        // decoded map is cast back to Map.
        this.parents = (Map) data.read((Object) cache_parents, 6, false);
        // Both user-info reads use their own cached prototype even though the two prototypes have
        // the same type.
        this.myUserInfo = (STUserInfo) data.read(cache_myUserInfo, 7, false);
        this.myDarenUserInfo = (STUserInfo) data.read(cache_myDarenUserInfo, 8, false);
        this.version = data.read(this.version, 9, false);
        this.unReadSeq = data.read(this.unReadSeq, 10, false);
    }

    static {
        // Runs once at class load, before any readFrom call can use the prototypes. The single
        // element and single entry are what give the reader its types.
        cache_list.add(new STInteractItem());
        cache_parents = new HashMap();
        STContentInfo contentInfo = new STContentInfo();
        // The empty-string key is only a sample of the String key type, not data that is sent or
        // expected.
        cache_parents.put("", contentInfo);
        cache_myUserInfo = new STUserInfo();
        cache_myDarenUserInfo = new STUserInfo();
    }
}
