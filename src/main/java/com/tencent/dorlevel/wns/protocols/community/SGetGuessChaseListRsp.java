package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Reply with chaseList under number 0 and seq under number 1. seq is always written.
 */
public final class SGetGuessChaseListRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public SGuessWhatYouChasingList chaseList = null;

    public long seq = 0;

    public SGetGuessChaseListRsp() {
    }

    public SGetGuessChaseListRsp(SGuessWhatYouChasingList chaseList) {
        this.chaseList = chaseList;
    }

    public SGetGuessChaseListRsp(SGuessWhatYouChasingList chaseList, long seq) {
        this.chaseList = chaseList;
        this.seq = seq;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null chaseList is left out of the output rather than written.
        if (null != this.chaseList) {
            _os.O000000o(this.chaseList, 0);
        }
        _os.O000000o(this.seq, 1);
    }

    /**
     * Shared sample object handed to the read of number 0.
     */
    static SGuessWhatYouChasingList cache_chaseList = new SGuessWhatYouChasingList();

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.chaseList = ((SGuessWhatYouChasingList) _is.O000000o(cache_chaseList, 0, false));
        this.seq = _is.O000000o(this.seq, 1, false);
    }
}
