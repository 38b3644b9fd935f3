/*
 * A JCE struct of three tagged fields, cleanLevel at tag 0, outerId at tag 1 and ruleUrl at tag 2,
 * which also serves as the value type of the map in SOuterWorksConfig.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SOuterWorksSourceConfig extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_cleanLevel = 0;
    public int cleanLevel;
    public String outerId;
    public String ruleUrl;

    /**
     * Both strings default to empty, so a default instance writes all three tags. A string set to
     * null through a constructor is left out by writeTo.
     */
    public SOuterWorksSourceConfig() {
        this.cleanLevel = 0;
        this.outerId = "";
        this.ruleUrl = "";
    }

    public SOuterWorksSourceConfig(int cleanLevel) {
        this.cleanLevel = 0;
        this.outerId = "";
        this.ruleUrl = "";
        this.cleanLevel = cleanLevel;
    }

    public SOuterWorksSourceConfig(int cleanLevel, String outerId) {
        this.cleanLevel = 0;
        this.outerId = "";
        this.ruleUrl = "";
        this.cleanLevel = cleanLevel;
        this.outerId = outerId;
    }

    public SOuterWorksSourceConfig(int cleanLevel, String outerId, String ruleUrl) {
        this.cleanLevel = 0;
        this.outerId = "";
        this.ruleUrl = "";
        this.cleanLevel = cleanLevel;
        this.outerId = outerId;
        this.ruleUrl = ruleUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.cleanLevel, 0);
        if (this.outerId != null) {
            _os.write(this.outerId, 1);
        }

        if (this.ruleUrl != null) {
            _os.write(this.ruleUrl, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cleanLevel passes its current value as the fallback and so survives a missing tag 0. The
        // two strings, by contrast, are replaced by whatever the stream returns.
        this.cleanLevel = _is.read(this.cleanLevel, 0, false);
        this.outerId = _is.readString(1, false);
        this.ruleUrl = _is.readString(2, false);
    }
}
