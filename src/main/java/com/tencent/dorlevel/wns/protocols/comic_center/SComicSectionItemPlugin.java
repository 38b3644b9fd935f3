/*
 * Small nested record that SComicSectionItem carries under tag 20, encoded and decoded with tags 0
 * to 2 in ascending order; a null sContUrl is left out of the output.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicSectionItemPlugin extends JceStruct {
    private static final long serialVersionUID = 0;
    public long lWrFlag = 0;
    public String sContUrl = "";
    public short isStatusValid = 0;

    public SComicSectionItemPlugin() {
    }

    public SComicSectionItemPlugin(long lWrFlag) {
        this.lWrFlag = lWrFlag;
    }

    public SComicSectionItemPlugin(long lWrFlag, String sContUrl) {
        this.lWrFlag = lWrFlag;
        this.sContUrl = sContUrl;
    }

    public SComicSectionItemPlugin(long lWrFlag, String sContUrl, short isStatusValid) {
        this.lWrFlag = lWrFlag;
        this.sContUrl = sContUrl;
        this.isStatusValid = isStatusValid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // lWrFlag and isStatusValid are primitives and are always written, even as 0.
        _os.write(this.lWrFlag, 0);
        if (this.sContUrl != null) {
            _os.write(this.sContUrl, 1);
        }
        _os.write(this.isStatusValid, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read is optional: the primitive reads fall back to the field's current value when
        // their tag is missing, while the sContUrl read has no such default.
        this.lWrFlag = _is.read(this.lWrFlag, 0, false);
        this.sContUrl = _is.readString(1, false);
        this.isStatusValid = _is.read(this.isStatusValid, 2, false);
    }
}
