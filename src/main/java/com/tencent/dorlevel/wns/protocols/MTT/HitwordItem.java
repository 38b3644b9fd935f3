/*
 * Pairs a hit word string with an int match type and serializes them as JCE tags 0 and 1, in that
 * order in both writeTo and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HitwordItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sHitword;
    public int iMatchtype;

    public HitwordItem() {
        this.sHitword = "";
        this.iMatchtype = 0;
    }

    /**
     * Leaves iMatchtype at its default of 0.
     */
    public HitwordItem(final String sHitword) {
        this.sHitword = "";
        this.iMatchtype = 0;
        this.sHitword = sHitword;
    }

    public HitwordItem(final String sHitword, final int iMatchtype) {
        this.sHitword = "";
        this.iMatchtype = 0;
        this.sHitword = sHitword;
        this.iMatchtype = iMatchtype;
    }

    @Override
    public void writeTo(final JceOutputStream output) {
        // A null word is skipped, so a reader sees tag 0 as absent; the int at tag 1 is always
        // written.
        if (this.sHitword != null) {
            output.write(this.sHitword, 0);
        }
        output.write(this.iMatchtype, 1);
    }

    @Override
    public void readFrom(final JceInputStream input) {
        this.sHitword = input.readString(0, false);
        // Passing the current value as the default means a missing tag 1 keeps what the field
        // already held, 0 for a freshly built object.
        this.iMatchtype = input.read(this.iMatchtype, 1, false);
    }
}
