/*
 * Holds a reply made of a status code, a message and a list of SBoodoDanmuColorInfo entries, and
 * converts it to and from JCE tagged binary form. writeTo emits tags 0 to 2 in ascending order and
 * leaves out a null message or list. readFrom reads the same tags back as optional fields and uses
 * the static sample list to learn the element type.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetBoodoDanmuColorListRsp extends JceStruct {
    public int ret;
    public String errmsg;
    public ArrayList<SBoodoDanmuColorInfo> colorList;
    private static final long serialVersionUID = 0L;
    /**
     * Built once at class load and shared by every instance. readFrom only hands it to the decoder
     * as a type sample, so it should keep its single element.
     */
    static ArrayList<SBoodoDanmuColorInfo> cacheColorList;

    static {
        // Sample element telling the decoder the list's element type
        cacheColorList = new ArrayList<SBoodoDanmuColorInfo>();
        SBoodoDanmuColorInfo localSBoodoDanmuColorInfo = new SBoodoDanmuColorInfo();
        cacheColorList.add(localSBoodoDanmuColorInfo);
    }

    public SGetBoodoDanmuColorListRsp() {
        ret = 0;
        errmsg = "";
        colorList = null;
    }

    public SGetBoodoDanmuColorListRsp(int paramInt) {
        ret = 0;
        errmsg = "";
        colorList = null;
        ret = paramInt;
    }

    public SGetBoodoDanmuColorListRsp(int paramInt, String paramString) {
        ret = 0;
        errmsg = "";
        colorList = null;
        ret = paramInt;
        errmsg = paramString;
    }

    public SGetBoodoDanmuColorListRsp(int paramInt, String paramString, ArrayList<SBoodoDanmuColorInfo> paramArrayList) {
        ret = 0;
        errmsg = "";
        colorList = null;
        ret = paramInt;
        errmsg = paramString;
        colorList = paramArrayList;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(ret, 0);
        if (errmsg != null) {
            baseAdapterPlugin.write(errmsg, 1);
        }
        if (colorList != null) {
            baseAdapterPlugin.write(colorList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Passing ret as the fallback means a message without tag 0 leaves ret at its current
        // value, which is 0 after the no-arg constructor.
        ret = baseData.read(ret, 0, false);
        errmsg = baseData.readString(1, false);
        colorList = (ArrayList<SBoodoDanmuColorInfo>) baseData.read((Object) cacheColorList, 2, false);
    }
}
