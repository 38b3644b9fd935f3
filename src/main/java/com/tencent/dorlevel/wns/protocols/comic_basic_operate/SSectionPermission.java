/*
 * Holds one section's permission record as a JCE struct: an id string, an integer permission,
 * display text with an integer colour, and an optional nested SLimitFreeInfo4Rsp struct. writeTo
 * emits the five fields under tags 0 to 4, and readFrom reads them back under the same tags. The
 * tag numbers follow the constructor parameter order, and both sides must agree on them.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SLimitFreeInfo4Rsp;

public final class SSectionPermission extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared template passed to the stream in readFrom so it knows which struct type sits under
     * tag 4; being static, it is used by every instance's readFrom, so nothing should modify it.
     */
    static SLimitFreeInfo4Rsp limitFreeInfo4rspDefault = new SLimitFreeInfo4Rsp();
    public String sId = "";
    public int permission = 0;
    public String showText = "";
    public int textColor = 0;
    /**
     * Null by default, so an instance built with fewer than five constructor arguments writes no
     * tag 4 at all.
     */
    public SLimitFreeInfo4Rsp limitFreeInfo4rsp = null;

    public SSectionPermission() {
    }

    public SSectionPermission(String sId) {
        this.sId = sId;
    }

    public SSectionPermission(String sId, int permission) {
        this.sId = sId;
        this.permission = permission;
    }

    public SSectionPermission(String sId, int permission, String showText) {
        this.sId = sId;
        this.permission = permission;
        this.showText = showText;
    }

    public SSectionPermission(String sId, int permission, String showText, int textColor) {
        this.sId = sId;
        this.permission = permission;
        this.showText = showText;
        this.textColor = textColor;
    }

    public SSectionPermission(String sId, int permission, String showText, int textColor, SLimitFreeInfo4Rsp limitFreeInfo4rsp) {
        this.sId = sId;
        this.permission = permission;
        this.showText = showText;
        this.textColor = textColor;
        this.limitFreeInfo4rsp = limitFreeInfo4rsp;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields are written only when non-null, so a null sId leaves tag 0 out, whereas
        // the ints at tags 1 and 3 are always written, zero included.
        String sIdValue = this.sId;
        if (sIdValue != null) {
            _os.write(sIdValue, 0);
        }
        _os.write(this.permission, 1);
        String showTextValue = this.showText;
        if (showTextValue != null) {
            _os.write(showTextValue, 2);
        }
        _os.write(this.textColor, 3);
        if (this.limitFreeInfo4rsp != null) {
            _os.write(this.limitFreeInfo4rsp, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sId = _is.readString(0, false);
        // Passing the current value as fallback means a missing tag 1 leaves permission unchanged,
        // for example 0 on a fresh instance.
        this.permission = _is.read(this.permission, 1, false);
        this.showText = _is.readString(2, false);
        this.textColor = _is.read(this.textColor, 3, false);
        this.limitFreeInfo4rsp = (SLimitFreeInfo4Rsp) _is.read(limitFreeInfo4rspDefault, 4, false);
    }
}
