/*
 * Wraps a sequence number and a list of SGuessWhatYouChasing entries for JCE transport. seq at tag
 * 0 is always written, while vecItems at tag 1 is written only when non-null. The static list
 * holds one default entry, added in the static block, so the stream knows which element type to
 * decode at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGuessWhatYouChasingList extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<SGuessWhatYouChasing> cache_vecItems = new ArrayList();
    public long seq = 0;
    public ArrayList<SGuessWhatYouChasing> vecItems = null;

    public SGuessWhatYouChasingList() {
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.seq, 0);
        if (this.vecItems != null) {
            jceOutputStream.write(this.vecItems, 1);
        }
    }

    public SGuessWhatYouChasingList(long seq) {
        this.seq = seq;
    }

    public SGuessWhatYouChasingList(long seq, ArrayList<SGuessWhatYouChasing> vecItems) {
        this.seq = seq;
        this.vecItems = vecItems;
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // seq falls back to its current value when tag 0 is absent; vecItems is given only the
        // shared template.
        this.seq = jceInputStream.read(this.seq, 0, false);
        this.vecItems = (ArrayList) jceInputStream.read((Object) cache_vecItems, 1, false);
    }

    static {
        SGuessWhatYouChasing chasing = new SGuessWhatYouChasing();
        cache_vecItems.add(chasing);
    }
}
