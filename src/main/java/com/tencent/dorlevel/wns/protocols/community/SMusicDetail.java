/*
 * Wraps a nested detailed music info struct and an int quality value for JCE transfer, with the
 * nested struct under tag 0 and the int under tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMusicDetail extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * The reader uses this template's type to decode the nested struct found at tag 0.
     */
    static SMusicDetailedInfo cache_base_info;
    static int cache_suggest_quality;

    static {
        cache_base_info = new SMusicDetailedInfo();
        cache_suggest_quality = 0;
    }

    public SMusicDetailedInfo base_info = null;
    public int suggest_quality = 0;

    public SMusicDetail() {
    }

    public SMusicDetail(SMusicDetailedInfo base_info) {
        this.base_info = base_info;
    }

    public SMusicDetail(SMusicDetailedInfo base_info, int suggest_quality) {
        this.base_info = base_info;
        this.suggest_quality = suggest_quality;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null base_info is skipped, so a reader sees tag 0 as missing, while suggest_quality is
        // always written.
        if (null != this.base_info) {
            _os.write(this.base_info, 0);
        }
        _os.write(this.suggest_quality, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.base_info = (SMusicDetailedInfo) _is.read(cache_base_info, 0, false);
        this.suggest_quality = _is.read(this.suggest_quality, 1, false);
    }
}
