/*
 * Carries a list of Long uins as its only field, at JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BatchGetUserCurMedalInfoReq extends JceStruct
{
    private static final long serialVersionUID = 0;
    static ArrayList<Long> cache_uins;
    public ArrayList<Long> uins;
    
    public BatchGetUserCurMedalInfoReq() {
        this.uins = null;
    }
    
    public BatchGetUserCurMedalInfoReq(final ArrayList<Long> uins) {
        this.uins = null;
        this.uins = uins;
    }
    
    @Override
    public void writeTo(final JceOutputStream _os) {
        // When uins is null nothing is written, and the encoded message is empty.
        if (this.uins != null) {
            _os.write(this.uins, 0);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream _is) {
        this.uins = (ArrayList<Long>)_is.read((Object)BatchGetUserCurMedalInfoReq.cache_uins, 0, false);
    }
    
    static {
        BatchGetUserCurMedalInfoReq.cache_uins = new ArrayList<Long>();
        // The 0L entry only sets the element type, Long, for decoding. writeTo never sends it.
        final Long uin = 0L;
        BatchGetUserCurMedalInfoReq.cache_uins.add(uin);
    }
}
