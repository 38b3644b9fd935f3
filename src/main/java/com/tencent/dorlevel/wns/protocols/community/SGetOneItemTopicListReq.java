package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request with no session field. Tag 0 is dataTimeList, then company at 1, uin at 2, type at 3,
 * subType at 4 and filter at 5.
 */
public final class SGetOneItemTopicListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static ArrayList<Long> cache_dataTimeList;
    public ArrayList<Long> dataTimeList;
    public String company;
    public long uin;
    public String type;
    public int subType;
    public int filter;

    /**
     * The two strings default to empty, the list to null and the numbers to 0. Each constructor
     * resets all six fields and then overwrites only the leading ones it takes.
     */
    public SGetOneItemTopicListReq() {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList, String company) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
        this.company = company;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList, String company, long uin) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
        this.company = company;
        this.uin = uin;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList, String company, long uin, String type) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
        this.company = company;
        this.uin = uin;
        this.type = type;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList, String company, long uin, String type, int subType) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
        this.company = company;
        this.uin = uin;
        this.type = type;
        this.subType = subType;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList, String company, long uin, String type, int subType, int filter) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
        this.company = company;
        this.uin = uin;
        this.type = type;
        this.subType = subType;
        this.filter = filter;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // The list and the two strings are written only when they are non-null. uin, subType and
        // filter are always written, even when they are 0.
        if (this.dataTimeList != null) {
            _os.O000000o(this.dataTimeList, 0);
        }
        if (this.company != null) {
            _os.O000000o(this.company, 1);
        }
        // uin sits at tag 2 between the two string tags. Skipping company does not shift it,
        // because every tag number is fixed.
        _os.O000000o(this.uin, 2);
        if (this.type != null) {
            _os.O000000o(this.type, 3);
        }
        _os.O000000o(this.subType, 4);
        _os.O000000o(this.filter, 5);
    }

    static {
        // The cache list holds one Long entry, 0, and is passed to the reader for tag 0.
        cache_dataTimeList = new ArrayList<>();
        cache_dataTimeList.add(Long.valueOf(0));
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Every read passes false as the last argument. The numeric reads pass the field's current
        // value.
        this.dataTimeList = (ArrayList) _is.O000000o((Object) cache_dataTimeList, 0, false);
        this.company = _is.O000000o(1, false);
        this.uin = _is.O000000o(this.uin, 2, false);
        this.type = _is.O000000o(3, false);
        this.subType = _is.O000000o(this.subType, 4, false);
        this.filter = _is.O000000o(this.filter, 5, false);
    }

}
