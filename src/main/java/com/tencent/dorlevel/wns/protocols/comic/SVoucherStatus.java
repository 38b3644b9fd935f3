/*
 * Holds two ints, draw_voucher_time at tag 0 and draw_num at tag 1, and serializes both through a
 * JCE stream.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVoucherStatus extends JceStruct {
    private static final long serialVersionUID = 0;
    public int draw_num = 0;
    public int draw_voucher_time = 0;

    public SVoucherStatus() {
    }

    /**
     * The one-argument constructor sets draw_voucher_time, the tag-0 field, not draw_num, which is
     * declared first.
     */
    public SVoucherStatus(int draw_voucher_time) {
        this.draw_voucher_time = draw_voucher_time;
    }

    public SVoucherStatus(int draw_voucher_time, int draw_num) {
        this.draw_voucher_time = draw_voucher_time;
        this.draw_num = draw_num;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.draw_voucher_time, 0);
        _os.write(this.draw_num, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are optional, with the current field value as the fallback when a tag is
        // missing.
        this.draw_voucher_time = _is.read(this.draw_voucher_time, 0, false);
        this.draw_num = _is.read(this.draw_num, 1, false);
    }
}
