/*
 * Holds two integer source codes for a tag and maps them to JCE tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagSource extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_adminSource;
    static int cache_tagLibSource;
    public int adminSource = 0;
    public int tagLibSource = 0;

    public STagSource() {
    }

    public STagSource(int adminSource) {
        this.adminSource = adminSource;
    }

    public STagSource(int adminSource, int tagLibSource) {
        this.adminSource = adminSource;
        this.tagLibSource = tagLibSource;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // Both integers are always written, including zero, since primitives have no null case.
        _os.write(this.adminSource, 0);
        _os.write(this.tagLibSource, 1);
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // The current values act as defaults, so an absent tag keeps whatever the field held
        // before the read.
        this.adminSource = _is.read(this.adminSource, 0, false);
        this.tagLibSource = _is.read(this.tagLibSource, 1, false);
    }
}
