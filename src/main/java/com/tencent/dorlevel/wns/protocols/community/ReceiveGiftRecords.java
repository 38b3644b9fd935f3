/*
 * Wraps a list of ReceiveGiftRecord entries under a single optional JCE tag 0; a null list is
 * omitted on write.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ReceiveGiftRecords extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Holds one blank record as a type sample; readFrom hands it to the decoder so list elements
     * come back as ReceiveGiftRecord. It is static and shared by every instance.
     */
    static ArrayList<ReceiveGiftRecord> cache_vecRecord = new ArrayList<ReceiveGiftRecord>();

    static {
        cache_vecRecord.add(new ReceiveGiftRecord());
    }

    public ArrayList<ReceiveGiftRecord> vecRecord = null;

    public ReceiveGiftRecords() {
    }

    public ReceiveGiftRecords(ArrayList<ReceiveGiftRecord> vecRecord) {
        this.vecRecord = vecRecord;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (vecRecord != null) {
            _os.write(vecRecord, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.vecRecord = (ArrayList<ReceiveGiftRecord>) _is.read(cache_vecRecord, 0, false);
    }
}
