package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Both strings default to "" and are written unless a caller sets them to null. name is tag 0 and
 * cover_url is tag 1.
 */
public final class SNewGuideTagInfo extends O0000Oo0 {

    private static final long serialVersionUID = 0;
    public String name = "";
    public String cover_url = "";

    public SNewGuideTagInfo() {
    }

    public SNewGuideTagInfo(String name) {

        this.name = name;
    }

    public SNewGuideTagInfo(String name, String cover_url) {

        this.name = name;

        this.cover_url = cover_url;
    }

    @Override
    public void writeTo(O0000OOo jceOutputStream) {

        if (this.name != null) {

            jceOutputStream.O000000o(this.name, 0);
        }
        if (this.cover_url != null) {

            jceOutputStream.O000000o(this.cover_url, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {


        this.name = jceInputStream.O000000o(0, false);


        this.cover_url = jceInputStream.O000000o(1, false);
    }
}
