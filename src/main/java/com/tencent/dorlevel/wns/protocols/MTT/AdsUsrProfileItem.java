/*
 * Holds one pair of strings encoded in the JCE format, with sValue at tag 0 and sKey at tag 1.
 * AdsUserInfo uses it as the list element type in its profile maps.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsUsrProfileItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sValue = "";
    public String sKey = "";

    public AdsUsrProfileItem() {
    }

    public AdsUsrProfileItem(String sValue) {
        this.sValue = sValue;
    }

    public AdsUsrProfileItem(String sValue, String sKey) {
        this.sValue = sValue;
        this.sKey = sKey;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Either string is skipped when null; both default to empty, so normally both tags are
        // written.
        if (sValue != null) {
            _os.write(sValue, 0);
        }
        if (sKey != null) {
            _os.write(sKey, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sValue = _is.readString(0, false);
        sKey = _is.readString(1, false);
    }
}
