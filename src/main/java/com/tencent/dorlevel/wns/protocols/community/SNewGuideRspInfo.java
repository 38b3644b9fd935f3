/*
 * Pairs an int type (tag 0) with an optional list of SNewGuideTagInfo structs (tag 1) for JCE
 * encoding. writeTo always emits type but emits the list only when it is non-null, and readFrom
 * decodes both tags back.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SNewGuideRspInfo extends JceStruct {

    static ArrayList<SNewGuideTagInfo> cache_tag_info;
    private static final long serialVersionUID = 0;
    public int type;
    public ArrayList<SNewGuideTagInfo> tag_info;

    static {
        // The single default SNewGuideTagInfo element tells the reader to decode each list entry
        // as that struct.
        cache_tag_info = new ArrayList<>();

        SNewGuideTagInfo localSNewGuideTagInfo = new SNewGuideTagInfo();
        cache_tag_info.add(localSNewGuideTagInfo);

    }

    public SNewGuideRspInfo() {

        type = 0;

        tag_info = null;
    }

    public SNewGuideRspInfo(int type) {

        this.type = type;
    }

    public SNewGuideRspInfo(int type, ArrayList<SNewGuideTagInfo> tag_info) {

        this.type = type;

        this.tag_info = tag_info;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // Because type is a primitive, it is written on every call, even when it is 0.
        jceOutputStream.write(this.type, 0);

        if (this.tag_info != null) {

            jceOutputStream.write(this.tag_info, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {


        this.type = jceInputStream.read(this.type, 0, false);


        this.tag_info = ((ArrayList<SNewGuideTagInfo>) jceInputStream.read((Object) cache_tag_info, 1, false));
    }
}
