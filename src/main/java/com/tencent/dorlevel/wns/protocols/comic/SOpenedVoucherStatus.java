/*
 * Holds two optional String-to-Long maps under JCE tags 0 and 1. A null map is left off the
 * stream. Each map is decoded with the help of its own static single-entry sample, which supplies
 * the key and value types.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SOpenedVoucherStatus extends JceStruct {
    private static final long serialVersionUID = 0L;

    public Map<String, Long> map_valid_bill = null;

    public Map<String, Long> map_expired_bill = null;

    public SOpenedVoucherStatus() {
    }

    public SOpenedVoucherStatus(final Map<String, Long> map_valid_bill) {
        this.map_valid_bill = map_valid_bill;
    }

    public SOpenedVoucherStatus(final Map<String, Long> map_valid_bill, final Map<String, Long> map_expired_bill) {
        this.map_valid_bill = map_valid_bill;
        this.map_expired_bill = map_expired_bill;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        if (null != this.map_valid_bill) {
            _os .write(this.map_valid_bill, 0);
        }
        if (null != this.map_expired_bill) {
            _os .write(this.map_expired_bill, 1);
        }
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // Each read is optional and is cast back to Map<String, Long> without a check. The sample
        // passed in sets the types the stream decodes.
        this.map_valid_bill = (Map<String, Long>) _is .read((Object) cache_map_valid_bill, 0, false);
        this.map_expired_bill = (Map<String, Long>) _is .read((Object) cache_map_expired_bill, 1, false);
    }

    static Map<String, Long> cache_map_valid_bill;
    static {
        // The one entry is a type sample for String keys and Long values and nothing more. The map
        // is static and read by every instance, so altering it alters all later decoding.
        cache_map_valid_bill = new HashMap<String, Long>();
        final String validKey = "";
        final Long validValue = 0L;
        cache_map_valid_bill.put(validKey, validValue);
    }
    static Map<String, Long> cache_map_expired_bill;
    static {
        cache_map_expired_bill = new HashMap<String, Long>();
        final String expiredKey = "";
        final Long expiredValue = 0L;
        cache_map_expired_bill.put(expiredKey, expiredValue);
    }
}
