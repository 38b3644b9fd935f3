/*
 * Wraps a single list of STMyVoucherInfo records under tag 0. The list is written only when it is
 * non-null, and it is read back through the static one-element prototype so the stream knows the
 * element type.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STMyVoucherList extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototype list telling the stream which element type to decode.
    static ArrayList<STMyVoucherInfo> cache_vecMyVoucherList;
    public ArrayList<STMyVoucherInfo> vecMyVoucherList = null;

    static {
        cache_vecMyVoucherList = new ArrayList();
        STMyVoucherInfo info = new STMyVoucherInfo();
        cache_vecMyVoucherList.add(info);
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vecMyVoucherList != null) {
            out.write(this.vecMyVoucherList, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        // The prototype is passed instead of the current field, so the decoded value never depends
        // on what vecMyVoucherList held before the call.
        this.vecMyVoucherList = (ArrayList) in.read((Object) cache_vecMyVoucherList, 0, false);
    }

    public STMyVoucherList(ArrayList<STMyVoucherInfo> vecMyVoucherList) {
        this.vecMyVoucherList = vecMyVoucherList;
    }

    public STMyVoucherList() {
    }
}
