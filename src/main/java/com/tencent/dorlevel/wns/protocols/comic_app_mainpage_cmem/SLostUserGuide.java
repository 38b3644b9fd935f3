/*
 * Wraps a list of SLostUserGuideItem records and serializes it under JCE tag 0, omitting the tag
 * when the list is null. readFrom rebuilds the list using the shared one-element cache_guideList,
 * whose default item tells the reader which struct type to decode each element into.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SLostUserGuide extends JceStruct {
    public ArrayList<SLostUserGuideItem> guideList;
    private static final long serialVersionUID = 0;
    static ArrayList<SLostUserGuideItem> cache_guideList;

    static {
        cache_guideList = new ArrayList<>();
        cache_guideList.add(new SLostUserGuideItem());
    }

    public SLostUserGuide() {
        this.guideList = null;
    }

    public SLostUserGuide(ArrayList<SLostUserGuideItem> guideList) {
        this.guideList = null;
        this.guideList = guideList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.guideList != null) {
            _os.write(this.guideList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.guideList = (ArrayList) _is.read((Object) cache_guideList, 0, false);
    }
}
