/*
 * Carries one section entry, an id string and a sequence number, through a tagged Jce stream;
 * writeTo and readFrom use tags 0 and 1 and must stay in step.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBuySection extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sectionId = "";
    public int sectionSeq = 0;

    public SBuySection() {
    }

    public SBuySection(String sectionId) {
        this.sectionId = sectionId;
    }

    public SBuySection(String sectionId, int sectionSeq) {
        this.sectionId = sectionId;
        this.sectionSeq = sectionSeq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null id is skipped, so the peer sees tag 0 as absent.
        if (this.sectionId != null) {
            _os.write(this.sectionId, 0);
        }
        _os.write(this.sectionSeq, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sectionId = _is.readString(0, false);
        this.sectionSeq = _is.read(this.sectionSeq, 1, false);
    }
}
