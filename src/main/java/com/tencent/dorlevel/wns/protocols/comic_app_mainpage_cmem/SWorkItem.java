/*
 * Describes one work entry inside a module's workList as three strings under JCE tags 0 to 2. Each
 * string is written only when non-null, and all three are read back as optional fields.
 * SModuleItem uses a default instance of this class as its decoding template.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWorkItem extends JceStruct {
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

    /**
     * Only string fields exist here, so an object whose strings are all null writes no tags at
     * all.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.id != null) {
            outputStream.write(this.id, 0);
        }
        if (this.desc != null) {
            outputStream.write(this.desc, 1);
        }
        if (this.operateImg != null) {
            outputStream.write(this.operateImg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.readString(0, false);
        this.desc = inputStream.readString(1, false);
        this.operateImg = inputStream.readString(2, false);
    }
}
