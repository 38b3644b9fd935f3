/*
 * Holds a request asking whether comic push is on. Its only content is the int field placeholder
 * at JCE tag 0, which is always written and read as optional, and the no-argument constructor
 * sends it as 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetQQWhetherPushComicReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int placeholder;

    public SGetQQWhetherPushComicReq() {
        this.placeholder = 0;
    }

    public SGetQQWhetherPushComicReq(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.placeholder, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.placeholder = _is.read(this.placeholder, 0, false);
    }
}
