/*
 * Packs four integers into a JCE struct under tags 0 to 3 and reads them back. Unlike the sibling
 * structs, readFrom marks every tag as required, so decoding input that lacks any of the four
 * fails instead of falling back to a default.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VersionID extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int id_1 = 0;
    public int id_2 = 0;
    public int id_3 = 0;
    public int id_4 = 0;

    public VersionID()
    {
    }

    public VersionID(int id_1_) {
        id_1 = id_1_;
    }

    public VersionID(int id_1_, int id_2_) {
        id_1 = id_1_;
        id_2 = id_2_;
    }

    public VersionID(int id_1_, int id_2_, int id_3_) {
        id_1 = id_1_;
        id_2 = id_2_;
        id_3 = id_3_;
    }

    public VersionID(int id_1_, int id_2_, int id_3_, int id_4_) {
        id_1 = id_1_;
        id_2 = id_2_;
        id_3 = id_3_;
        id_4 = id_4_;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(id_1, 0);
        _os.write(id_2, 1);
        _os.write(id_3, 2);
        _os.write(id_4, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Because true is passed, the current value acts only as a type hint here, and a missing
        // tag makes the reader raise a decode error.
        id_1 = _is.read(id_1, 0, true);
        id_2 = _is.read(id_2, 1, true);
        id_3 = _is.read(id_3, 2, true);
        id_4 = _is.read(id_4, 3, true);
    }
}
