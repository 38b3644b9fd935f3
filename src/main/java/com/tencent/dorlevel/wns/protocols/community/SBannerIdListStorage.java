/*
 * Wraps one optional list of Integer ids at JCE tag 0. The list starts as null, and writeTo leaves
 * the tag out while it is null. readFrom decodes the list using the static one-element cache list
 * as a type template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBannerIdListStorage extends JceStruct {

    private static final long serialVersionUID = 0;
    /**
     * The single 0 added in the static block gives this template an element, so the stream can
     * tell that the list holds Integers.
     */
    static ArrayList<Integer> cache_vecBannerId = new ArrayList<>();
    public ArrayList<Integer> vecBannerId = null;

    static {
        cache_vecBannerId.add(0);
    }

    public SBannerIdListStorage() {
    }

    public SBannerIdListStorage(ArrayList<Integer> vecBannerId) {
        this.vecBannerId = null;
        this.vecBannerId = vecBannerId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vecBannerId != null) {
            jceOutputStream.write(this.vecBannerId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.vecBannerId = (ArrayList) jceInputStream.read((Object) cache_vecBannerId, 0, false);
    }
}
