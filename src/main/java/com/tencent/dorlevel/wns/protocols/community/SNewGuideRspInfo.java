package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * type is always written at tag 0, and tag_info at tag 1 only when non-null. readFrom must use the
 * same tags.
 */
public final class SNewGuideRspInfo extends O0000Oo0 {

    static ArrayList<SNewGuideTagInfo> cache_tag_info;
    private static final long serialVersionUID = 0;
    public int type;
    public ArrayList<SNewGuideTagInfo> tag_info;

    static {
        // A single default SNewGuideTagInfo placeholder that all reads share, so keep it
        // unmodified.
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
    public void writeTo(O0000OOo jceOutputStream) {

        jceOutputStream.O000000o(this.type, 0);

        if (this.tag_info != null) {

            jceOutputStream.O000000o(this.tag_info, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {


        this.type = jceInputStream.O000000o(this.type, 0, false);


        this.tag_info = ((ArrayList<SNewGuideTagInfo>) jceInputStream.O000000o((Object) cache_tag_info, 1, false));
    }
}
