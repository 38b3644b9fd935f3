/*
 * Holds a description, three link strings and three short jump types, serialized as JCE tags 0 to
 * 6. writeTo interleaves the shorts and strings by tag rather than grouping them by type. readFrom
 * reads them back in exactly the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppTaskGuardInfo extends JceStruct
{
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared in tag order, from desc at tag 0 through jump_type_app at tag 6.
     */
    public String desc;
    public short jump_type;
    public String jump_link;
    public String jump_link_qq;
    public String jump_link_app;
    public short jump_type_qq;
    public short jump_type_app;
    
    /**
     * Every short starts at 0 and every string starts empty, so a default instance writes all
     * seven tags.
     */
    public AppTaskGuardInfo() {
        this.desc = "";
        this.jump_type = 0;
        this.jump_link = "";
        this.jump_link_qq = "";
        this.jump_link_app = "";
        this.jump_type_qq = 0;
        this.jump_type_app = 0;
    }
    
    /**
     * The constructor chain follows tag order. Each step adds the next tag's field and leaves the
     * rest at their defaults.
     */
    public AppTaskGuardInfo(final String desc) {
        this.desc = "";
        this.jump_type = 0;
        this.jump_link = "";
        this.jump_link_qq = "";
        this.jump_link_app = "";
        this.jump_type_qq = 0;
        this.jump_type_app = 0;
        this.desc = desc;
    }
    
    /**
     * jump_type is a short parameter, so an int literal needs a cast, as in new
     * AppTaskGuardInfo("x", (short) 2).
     */
    public AppTaskGuardInfo(final String desc, final short jump_type) {
        this.desc = "";
        this.jump_type = 0;
        this.jump_link = "";
        this.jump_link_qq = "";
        this.jump_link_app = "";
        this.jump_type_qq = 0;
        this.jump_type_app = 0;
        this.desc = desc;
        this.jump_type = jump_type;
    }
    
    public AppTaskGuardInfo(final String desc, final short jump_type, final String jump_link) {
        this.desc = "";
        this.jump_type = 0;
        this.jump_link = "";
        this.jump_link_qq = "";
        this.jump_link_app = "";
        this.jump_type_qq = 0;
        this.jump_type_app = 0;
        this.desc = desc;
        this.jump_type = jump_type;
        this.jump_link = jump_link;
    }
    
    public AppTaskGuardInfo(final String desc, final short jump_type, final String jump_link, final String jump_link_qq) {
        this.desc = "";
        this.jump_type = 0;
        this.jump_link = "";
        this.jump_link_qq = "";
        this.jump_link_app = "";
        this.jump_type_qq = 0;
        this.jump_type_app = 0;
        this.desc = desc;
        this.jump_type = jump_type;
        this.jump_link = jump_link;
        this.jump_link_qq = jump_link_qq;
    }
    
    public AppTaskGuardInfo(final String desc, final short jump_type, final String jump_link, final String jump_link_qq, final String jump_link_app) {
        this.desc = "";
        this.jump_type = 0;
        this.jump_link = "";
        this.jump_link_qq = "";
        this.jump_link_app = "";
        this.jump_type_qq = 0;
        this.jump_type_app = 0;
        this.desc = desc;
        this.jump_type = jump_type;
        this.jump_link = jump_link;
        this.jump_link_qq = jump_link_qq;
        this.jump_link_app = jump_link_app;
    }
    
    /**
     * jump_type_qq is set here but jump_type_app stays 0, so tag 6 is still written, with the
     * value zero.
     */
    public AppTaskGuardInfo(final String desc, final short jump_type, final String jump_link, final String jump_link_qq, final String jump_link_app, final short jump_type_qq) {
        this.desc = "";
        this.jump_type = 0;
        this.jump_link = "";
        this.jump_link_qq = "";
        this.jump_link_app = "";
        this.jump_type_qq = 0;
        this.jump_type_app = 0;
        this.desc = desc;
        this.jump_type = jump_type;
        this.jump_link = jump_link;
        this.jump_link_qq = jump_link_qq;
        this.jump_link_app = jump_link_app;
        this.jump_type_qq = jump_type_qq;
    }
    
    public AppTaskGuardInfo(final String desc, final short jump_type, final String jump_link, final String jump_link_qq, final String jump_link_app, final short jump_type_qq, final short jump_type_app) {
        this.desc = "";
        this.jump_type = 0;
        this.jump_link = "";
        this.jump_link_qq = "";
        this.jump_link_app = "";
        this.jump_type_qq = 0;
        this.jump_type_app = 0;
        this.desc = desc;
        this.jump_type = jump_type;
        this.jump_link = jump_link;
        this.jump_link_qq = jump_link_qq;
        this.jump_link_app = jump_link_app;
        this.jump_type_qq = jump_type_qq;
        this.jump_type_app = jump_type_app;
    }
    
    /**
     * The three shorts at tags 1, 5 and 6 are always written. The four strings at tags 0, 2, 3 and
     * 4 are written only when non-null.
     */
    @Override
    public void writeTo(final JceOutputStream _os) {
        if (this.desc != null) {
            _os.write(this.desc, 0);
        }
        // jump_type is written between desc and jump_link so that tags go out in ascending order,
        // the same order readFrom reads them.
        _os.write(this.jump_type, 1);
        if (this.jump_link != null) {
            _os.write(this.jump_link, 2);
        }
        if (this.jump_link_qq != null) {
            _os.write(this.jump_link_qq, 3);
        }
        if (this.jump_link_app != null) {
            _os.write(this.jump_link_app, 4);
        }
        _os.write(this.jump_type_qq, 5);
        _os.write(this.jump_type_app, 6);
    }
    
    /**
     * All seven tags are optional, and the shorts keep their current values when their tag is
     * missing.
     */
    @Override
    public void readFrom(final JceInputStream _is) {
        this.desc = _is.readString(0, false);
        // Passing this.jump_type selects the short overload of read and also serves as the default
        // value.
        this.jump_type = _is.read(this.jump_type, 1, false);
        this.jump_link = _is.readString(2, false);
        this.jump_link_qq = _is.readString(3, false);
        this.jump_link_app = _is.readString(4, false);
        this.jump_type_qq = _is.read(this.jump_type_qq, 5, false);
        this.jump_type_app = _is.read(this.jump_type_app, 6, false);
    }
}
