package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Element type of SModuleItem.workList at tag 10, whose read pattern is a default instance of this
 * class. All three fields are strings at tags 0 to 2, and each is omitted from the output when
 * null.
 */
public final class SWorkItem extends O0000Oo0 {
    private final static long serialVersionUID = 0L;
    public String id = "";
    public String desc = "";
    public String operateImg = "";

    public SWorkItem() {
    }

    public SWorkItem(String id) {
        this.id = id;
    }

    public SWorkItem(String id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public SWorkItem(String id, String desc, String operateImg) {
        this.id = id;
        this.desc = desc;
        this.operateImg = operateImg;
    }

    @Override
    public void writeTo(O0000OOo outputStream) {
        if (this.id != null) {
            outputStream.O000000o(this.id, 0);
        }
        if (this.desc != null) {
            outputStream.O000000o(this.desc, 1);
        }
        if (this.operateImg != null) {
            outputStream.O000000o(this.operateImg, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 inputStream) {
        this.id = inputStream.O000000o(0, false);
        this.desc = inputStream.O000000o(1, false);
        this.operateImg = inputStream.O000000o(2, false);
    }
}
