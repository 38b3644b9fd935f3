/*
 * Holds a tag's algorithm record, a string id plus two integers, and converts it to and from JCE
 * tagged fields 0 to 2 through writeTo and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagAlgoInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String id = "";
    public int algorithmSource = 0;
    public int rule_id = 0;

    public STagAlgoInfo() {
    }

    public STagAlgoInfo(String id) {
        this.id = id;
    }

    public STagAlgoInfo(String id, int algorithmSource) {
        this.id = id;
        this.algorithmSource = algorithmSource;
    }

    public STagAlgoInfo(String id, int algorithmSource, int rule_id) {
        this.id = id;
        this.algorithmSource = algorithmSource;
        this.rule_id = rule_id;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // A null id is left out of the output rather than written, so a reader sees tag 0 as
        // absent.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        _os.write(this.algorithmSource, 1);
        _os.write(this.rule_id, 2);
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
        // The current field value is passed as the default, so a missing tag leaves the field as
        // it was.
        this.algorithmSource = _is.read(this.algorithmSource, 1, false);
        this.rule_id = _is.read(this.rule_id, 2, false);
    }
}
