/*
 * Response body holding an SGuessWhatYouChasingList at JCE tag 0 and a long seq at tag 1. The list
 * struct is the only field that writeTo can leave out, and readFrom reads both tags back as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGuessChaseListRsp extends JceStruct {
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
    public void writeTo(JceOutputStream _os) {
        if (null != this.chaseList) {
            _os.write(this.chaseList, 0);
        }
        _os.write(this.seq, 1);
    }

    /**
     * Static instance used only as the decoding template for tag 0, shared by all instances.
     */
    static SGuessWhatYouChasingList cache_chaseList = new SGuessWhatYouChasingList();

    @Override
    public void readFrom(JceInputStream _is) {
        this.chaseList = ((SGuessWhatYouChasingList) _is.read(cache_chaseList, 0, false));
        this.seq = _is.read(this.seq, 1, false);
    }
}
