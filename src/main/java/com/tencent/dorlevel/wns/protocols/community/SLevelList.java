/*
 * Wraps a list of SLevelDetail records as a single optional JCE field under tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SLevelList extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The one blank SLevelDetail in this list gives the stream the element type to decode for tag
     * 0.
     */
    static ArrayList<SLevelDetail> defaultLevelList = new ArrayList();
    public ArrayList<SLevelDetail> levelList = null;

    static {
        defaultLevelList.add(new SLevelDetail());
    }

    public SLevelList(ArrayList<SLevelDetail> levelList) {
        this.levelList = levelList;
    }

    public SLevelList() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null list writes nothing, so the encoded struct has no tag 0 at all.
        if (this.levelList != null) {
            outputStream.write(this.levelList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.levelList = (ArrayList) inputStream.read((Object) defaultLevelList, 0, false);
    }
}
