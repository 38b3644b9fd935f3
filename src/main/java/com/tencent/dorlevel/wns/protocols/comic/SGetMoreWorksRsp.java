/*
 * Response for more works, with six tagged fields: ret at 0, errmsg at 1, a list of SWebWorkItem
 * at 2, a list of id strings at 3, type at 4 and title at 5. The constructors build on one another
 * by appending fields in this tag order. The static block seeds the two template lists that
 * readFrom needs to decode tags 2 and 3.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMoreWorksRsp extends JceStruct {
    /**
     * Template whose one SWebWorkItem sets the element type read from tag 2.
     */
    static ArrayList<SWebWorkItem> cache_list = new ArrayList();
    /**
     * Template whose one empty string sets the element type read from tag 3.
     */
    static ArrayList<String> cache_idList = new ArrayList();
    private static final long serialVersionUID = 0L;
    /**
     * title is declared first but sits at tag 5, the last tag written and read.
     */
    public String title = "";
    public String errmsg = "";
    public ArrayList<String> idList = null;
    public ArrayList<SWebWorkItem> list = null;
    public int ret = 0;
    public int type = 0;

    static {
        SWebWorkItem item = new SWebWorkItem();
        cache_list.add(item);
        cache_idList.add("");
    }

    public SGetMoreWorksRsp() {
    }

    public SGetMoreWorksRsp(int iRet) {
        this.ret = iRet;
    }

    public SGetMoreWorksRsp(int iRet, String sErrmsg) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
    }

    public SGetMoreWorksRsp(int iRet, String sErrmsg, ArrayList<SWebWorkItem> sList) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
    }

    public SGetMoreWorksRsp(int iRet, String sErrmsg, ArrayList<SWebWorkItem> sList, ArrayList<String> sIdList) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
        this.idList = sIdList;
    }

    public SGetMoreWorksRsp(int iRet, String sErrmsg, ArrayList<SWebWorkItem> sList, ArrayList<String> sIdList, int iType) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
        this.idList = sIdList;
        this.type = iType;
    }

    public SGetMoreWorksRsp(int iRet, String sErrmsg, ArrayList<SWebWorkItem> sList, ArrayList<String> sIdList, int iType, String sTitle) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
        this.idList = sIdList;
        this.type = iType;
        this.title = sTitle;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.list != null) {
            _os.write(this.list, 2);
        }
        if (this.idList != null) {
            _os.write(this.idList, 3);
        }
        // type is an int and is always written, between the optional idList and title.
        _os.write(this.type, 4);
        if (this.title != null) {
            _os.write(this.title, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes required as false, so a message that stops after tag 3 still decodes;
        // type keeps its current value as the default.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.list = (ArrayList) _is.read((Object) cache_list, 2, false);
        this.idList = (ArrayList) _is.read((Object) cache_idList, 3, false);
        this.type = _is.read(this.type, 4, false);
        this.title = _is.readString(5, false);
    }
}
