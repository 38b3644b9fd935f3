/*
 * Response for a module request, with ret at tag 0, errmsg at tag 1, a list of SWebModuleItem at
 * tag 2 and a list of module id strings at tag 3. The static block seeds two template lists that
 * readFrom uses to learn each list's element type. writeTo skips whichever reference fields are
 * null.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetModuleRsp extends JceStruct {
    /**
     * Template for tag 2, seeded with a default SWebModuleItem.
     */
    static ArrayList<SWebModuleItem> cache_list = new ArrayList();
    /**
     * Template for tag 3, seeded with an empty string.
     */
    static ArrayList<String> cache_moduleIdList = new ArrayList();
    private static final long serialVersionUID = 0L;
    public String errmsg = "";
    public ArrayList<SWebModuleItem> list = null;
    public ArrayList<String> moduleIdList = null;
    public int ret = 0;

    static {
        SWebModuleItem item = new SWebModuleItem();
        cache_list.add(item);
        cache_moduleIdList.add("");
    }

    public SGetModuleRsp() {
    }

    public SGetModuleRsp(int iRet) {
        this.ret = iRet;
    }

    public SGetModuleRsp(int iRet, String sErrmsg) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
    }

    public SGetModuleRsp(int iRet, String sErrmsg, ArrayList<SWebModuleItem> sList) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
    }

    public SGetModuleRsp(int iRet, String sErrmsg, ArrayList<SWebModuleItem> sList, ArrayList<String> sModuleIdList) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
        this.moduleIdList = sModuleIdList;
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
        // A null moduleIdList leaves tag 3 out of the output.
        if (this.moduleIdList != null) {
            _os.write(this.moduleIdList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.list = (ArrayList) _is.read((Object) cache_list, 2, false);
        // Reads follow writeTo's tag order from 0 to 3, and none of them is marked required.
        this.moduleIdList = (ArrayList) _is.read((Object) cache_moduleIdList, 3, false);
    }
}
