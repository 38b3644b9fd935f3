/*
 * Bundles four nested status structs for daily gifts, SBoBiStatus, SCommVoucherStatus,
 * SVoucherStatus and SBodoStatus, under tags 0 to 3. Each nested struct is written into this
 * struct's stream and decoded with a static sample instance of its type, so one read rebuilds all
 * four. Any of the four can be null: a null one is skipped on write, and the others keep their
 * tags.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDailyGiftStatus extends JceStruct {
    /**
     * The four static samples are shared by all instances and serve to tell the reader which
     * struct type belongs at each tag.
     */
    static SBoBiStatus cache_bobi_status = new SBoBiStatus();
    static SBodoStatus cache_bodo_status = new SBodoStatus();
    static SCommVoucherStatus cache_comm_voucher_status = new SCommVoucherStatus();
    static SVoucherStatus cache_voucher_status = new SVoucherStatus();
    private static final long serialVersionUID = 0;
    public SBoBiStatus bobi_status;
    public SBodoStatus bodo_status;
    public SCommVoucherStatus comm_voucher_status;
    public SVoucherStatus voucher_status;

    /**
     * Every status starts as null, so a default instance writes nothing at all.
     */
    public SDailyGiftStatus() {
        this.bobi_status = null;
        this.comm_voucher_status = null;
        this.voucher_status = null;
        this.bodo_status = null;
    }

    public SDailyGiftStatus(SBoBiStatus bobi_status) {
        this.bobi_status = null;
        this.comm_voucher_status = null;
        this.voucher_status = null;
        this.bodo_status = null;
        this.bobi_status = bobi_status;
    }

    /**
     * Arguments follow tag order: bobi at 0, comm voucher at 1, voucher at 2, bodo at 3; fields
     * not given stay null.
     */
    public SDailyGiftStatus(SBoBiStatus bobi_status, SCommVoucherStatus comm_voucher_status) {
        this.bobi_status = null;
        this.comm_voucher_status = null;
        this.voucher_status = null;
        this.bodo_status = null;
        this.bobi_status = bobi_status;
        this.comm_voucher_status = comm_voucher_status;
    }

    public SDailyGiftStatus(SBoBiStatus bobi_status, SCommVoucherStatus comm_voucher_status, SVoucherStatus voucher_status) {
        this.bobi_status = null;
        this.comm_voucher_status = null;
        this.voucher_status = null;
        this.bodo_status = null;
        this.bobi_status = bobi_status;
        this.comm_voucher_status = comm_voucher_status;
        this.voucher_status = voucher_status;
    }

    public SDailyGiftStatus(SBoBiStatus bobi_status, SCommVoucherStatus comm_voucher_status, SVoucherStatus voucher_status, SBodoStatus bodo_status) {
        this.bobi_status = null;
        this.comm_voucher_status = null;
        this.voucher_status = null;
        this.bodo_status = null;
        this.bobi_status = bobi_status;
        this.comm_voucher_status = comm_voucher_status;
        this.voucher_status = voucher_status;
        this.bodo_status = bodo_status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.bobi_status != null) {
            _os.write(this.bobi_status, 0);
        }
        if (this.comm_voucher_status != null) {
            _os.write(this.comm_voucher_status, 1);
        }
        if (this.voucher_status != null) {
            _os.write(this.voucher_status, 2);
        }
        if (this.bodo_status != null) {
            _os.write(this.bodo_status, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read casts the result back to its sample's type, so each tag and sample pair here
        // must match the pairing writeTo uses, for example tag 1 with cache_comm_voucher_status.
        this.bobi_status = (SBoBiStatus) _is.read(cache_bobi_status, 0, false);
        this.comm_voucher_status = (SCommVoucherStatus) _is.read(cache_comm_voucher_status, 1, false);
        this.voucher_status = (SVoucherStatus) _is.read(cache_voucher_status, 2, false);
        this.bodo_status = (SBodoStatus) _is.read(cache_bodo_status, 3, false);
    }
}
