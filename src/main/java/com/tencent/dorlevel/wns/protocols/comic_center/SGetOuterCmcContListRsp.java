/*
 * Holds the reply to the content-list request: ret, errmsg, a totalSection count, an isFinish
 * flag, a list of SOuterSectInfo and a list of ids, encoded as JCE tags 0 to 5. Tags 0 and 1 are
 * read as required, so readFrom fails when the peer leaves out ret or errmsg, while every later
 * tag is optional. The two static lists are built once and shared by all instances as element-type
 * prototypes for readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetOuterCmcContListRsp extends JceStruct {
    /**
     * Its single empty string gives the reader String as the element type of tag 5.
     */
    static ArrayList<String> cache_idList;
    /**
     * Its single default SOuterSectInfo tells the reader to decode each element of tag 4 as that
     * struct.
     */
    static ArrayList<SOuterSectInfo> cache_sectionList;
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int isFinish;
    public ArrayList<String> idList;
    public ArrayList<SOuterSectInfo> sectionList;
    public int ret;
    public int totalSection;

    static {
        ArrayList arrayList = new ArrayList();
        cache_sectionList = arrayList;
        SOuterSectInfo sOuterSectInfo = new SOuterSectInfo();
        arrayList.add(sOuterSectInfo);
        // A second list is created so that cache_idList and cache_sectionList hold separate
        // prototypes with different element types.
        arrayList = new ArrayList();
        cache_idList = arrayList;
        arrayList.add("");
    }

    public SGetOuterCmcContListRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.totalSection = 0;
        this.isFinish = 0;
        this.sectionList = null;
        this.idList = null;
    }

    public SGetOuterCmcContListRsp(int ret) {
        this.errmsg = "";
        this.totalSection = 0;
        this.isFinish = 0;
        this.sectionList = null;
        this.idList = null;
        this.ret = ret;
    }

    public SGetOuterCmcContListRsp(int ret, String errmsg) {
        this.totalSection = 0;
        this.isFinish = 0;
        this.sectionList = null;
        this.idList = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetOuterCmcContListRsp(int ret, String errmsg, int totalSection) {
        this.isFinish = 0;
        this.sectionList = null;
        this.idList = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.totalSection = totalSection;
    }

    public SGetOuterCmcContListRsp(int ret, String errmsg, int totalSection, int isFinish) {
        this.sectionList = null;
        this.idList = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.totalSection = totalSection;
        this.isFinish = isFinish;
    }

    public SGetOuterCmcContListRsp(int ret, String errmsg, int totalSection, int isFinish, ArrayList<SOuterSectInfo> sectionList) {
        this.idList = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.totalSection = totalSection;
        this.isFinish = isFinish;
        this.sectionList = sectionList;
    }

    public SGetOuterCmcContListRsp(int ret, String errmsg, int totalSection, int isFinish, ArrayList<SOuterSectInfo> sectionList, ArrayList<String> idList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.totalSection = totalSection;
        this.isFinish = isFinish;
        this.sectionList = sectionList;
        this.idList = idList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret and errmsg are written with no null check, matching readFrom, which requires tags 0
        // and 1.
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.totalSection, 2);
        _os.write(this.isFinish, 3);
        // The two lists are written only when non-null, so a reply built with the four-argument
        // constructor carries tags 0 to 3 only.
        if (this.sectionList != null) {
            _os.write(this.sectionList, 4);
        }
        if (this.idList != null) {
            _os.write(this.idList, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing true marks the tag as required, so a missing ret or errmsg makes the JCE reader
        // throw instead of keeping a default.
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.totalSection = _is.read(this.totalSection, 2, false);
        this.isFinish = _is.read(this.isFinish, 3, false);
        // Each list is decoded against its cached prototype and then cast back to ArrayList.
        this.sectionList = (ArrayList) _is.read((Object) cache_sectionList, 4, false);
        this.idList = (ArrayList) _is.read((Object) cache_idList, 5, false);
    }
}
