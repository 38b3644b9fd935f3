/*
 * Request message carrying a list of 64-bit uins in the JCE tag-based format. writeTo emits the
 * list as tag 0 only when it is non-null, and readFrom restores it from the same tag.
 */
package com.tencent.dorlevel.wns.protocols.TitleOfAuthor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetTitleOfAuthorReq extends JceStruct {
    /**
     * Type prototype for decoding. Its one Long element tells the decoder that each list item is a
     * long.
     */
    static ArrayList<Long> uinsDefault;
    private static final long serialVersionUID = 0;
    public ArrayList<Long> uins = null;

    static {
        uinsDefault = new ArrayList<>();
        Long uin = Long.valueOf(0);
        uinsDefault.add(uin);
    }

    public GetTitleOfAuthorReq() {
    }

    public GetTitleOfAuthorReq(ArrayList<Long> uins) {
        this.uins = uins;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.uins != null) {
            out.write(this.uins, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.uins = (ArrayList) in.read((Object) uinsDefault, 0, false);
    }
}
