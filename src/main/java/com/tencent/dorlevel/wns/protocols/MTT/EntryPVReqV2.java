/*
 * Has the same JCE layout as EntryPVReq: a required user struct at tag 0, an optional ETPV list at
 * tag 1 and a byte retry count at tag 2. The difference is that tag 0 holds a StatUserBase instead
 * of a UserBase. The static caches exist only so readFrom can tell the reader which types to
 * build.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class EntryPVReqV2 extends JceStruct {
    private static final long serialVersionUID = 0L;
    public StatUserBase stUB;
    public ArrayList<ETPV> vEntryPV;
    public byte iRetryCount;
    /**
     * Template used by readFrom for the tag 0 struct; it must stay a StatUserBase or the cast in
     * readFrom would fail.
     */
    static StatUserBase cache_stUB;
    static ArrayList<ETPV> cache_vEntryPV;
    
    public EntryPVReqV2() {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
    }
    
    public EntryPVReqV2(final StatUserBase stUB) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
    }
    
    public EntryPVReqV2(final StatUserBase stUB, final ArrayList<ETPV> vEntryPV) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
        this.vEntryPV = vEntryPV;
    }
    
    public EntryPVReqV2(final StatUserBase stUB, final ArrayList<ETPV> vEntryPV, final byte iRetryCount) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
        this.vEntryPV = vEntryPV;
        this.iRetryCount = iRetryCount;
    }
    
    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        // stUB is always written, with no guard, and readFrom requires it. A request missing tag 0
        // cannot be decoded.
        baseAdapterPlugin.write(this.stUB, 0);
        // When vEntryPV is null, tag 1 is skipped, and the optional read on the other side accepts
        // its absence.
        if (this.vEntryPV != null) {
            baseAdapterPlugin.write(this.vEntryPV, 1);
        }
        baseAdapterPlugin.write(this.iRetryCount, 2);
    }
    
    @Override
    public void readFrom(final JceInputStream baseData) {
        this.stUB = (StatUserBase) baseData.read(EntryPVReqV2.cache_stUB, 0, true);
        this.vEntryPV = (ArrayList) baseData.read((Object) EntryPVReqV2.cache_vEntryPV, 1, false);
        // Passing iRetryCount as the default means a missing tag 2 keeps the value already in the
        // field, which is 0 after construction.
        this.iRetryCount = baseData.read(this.iRetryCount, 2, false);
    }
    
    static {
        EntryPVReqV2.cache_stUB = new StatUserBase();
        (EntryPVReqV2.cache_vEntryPV = new ArrayList<ETPV>()).add(new ETPV());
    }
}
