/*
 * Holds a tab layout for display, made of a module list, a feed response and a feed index list,
 * and converts it to and from JCE tags 0 to 5. readFrom decodes each tag using the static cache_
 * samples as type templates, and writeTo emits the same tags, omitting null object fields. The
 * constructors set a growing prefix of the fields in tag order, leaving the rest at their
 * defaults.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SGetAppComicFeedsRsp;

import java.util.ArrayList;

public final class TabDesignInfo extends JceStruct {
    /**
     * Assigned in the static block and used as the struct template for tag 4.
     */
    static SGetAppComicFeedsRsp cache_feeds;
    static ArrayList<FeedIndexInfo> cache_indexList = new ArrayList();
    private static final long serialVersionUID = 0L;
    static ArrayList<ModuleItemInfo> cache_vecModule = new ArrayList();
    public SGetAppComicFeedsRsp feeds = null;
    public ArrayList<FeedIndexInfo> indexList = null;
    public int id = 0;
    public int showModulePeriod = 0;
    /**
     * Defaults to true, so a fresh instance decoded from a stream without tag 3 reports true.
     */
    public boolean showVideoButton = true;
    public ArrayList<ModuleItemInfo> vecModule = null;

    public TabDesignInfo() {
    }

    public TabDesignInfo(int id) {
        this.id = id;
    }

    public TabDesignInfo(int id, ArrayList<ModuleItemInfo> vecModule) {
        this.id = id;
        this.vecModule = vecModule;
    }

    public TabDesignInfo(int id, ArrayList<ModuleItemInfo> vecModule, int showModulePeriod) {
        this.id = id;
        this.vecModule = vecModule;
        this.showModulePeriod = showModulePeriod;
    }

    public TabDesignInfo(int id, ArrayList<ModuleItemInfo> vecModule, int showModulePeriod, boolean showVideoButton) {
        this.id = id;
        this.vecModule = vecModule;
        this.showModulePeriod = showModulePeriod;
        this.showVideoButton = showVideoButton;
    }

    public TabDesignInfo(int id, ArrayList<ModuleItemInfo> vecModule, int showModulePeriod, boolean showVideoButton,
            SGetAppComicFeedsRsp feeds) {
        this.id = id;
        this.vecModule = vecModule;
        this.showModulePeriod = showModulePeriod;
        this.showVideoButton = showVideoButton;
        this.feeds = feeds;
    }

    public TabDesignInfo(int id, ArrayList<ModuleItemInfo> vecModule, int showModulePeriod, boolean showVideoButton,
            SGetAppComicFeedsRsp feeds, ArrayList<FeedIndexInfo> indexList) {
        this.id = id;
        this.vecModule = vecModule;
        this.showModulePeriod = showModulePeriod;
        this.showVideoButton = showVideoButton;
        this.feeds = feeds;
        this.indexList = indexList;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, false);
        // The one-element cache_vecModule tells the decoder the list holds ModuleItemInfo structs;
        // the decoded list replaces vecModule outright.
        this.vecModule = (ArrayList) jceInputStream.read((Object) cache_vecModule, 1, false);
        this.showModulePeriod = jceInputStream.read(this.showModulePeriod, 2, false);
        this.showVideoButton = jceInputStream.read(this.showVideoButton, 3, false);
        this.feeds = (SGetAppComicFeedsRsp) jceInputStream.read(cache_feeds, 4, false);
        this.indexList = (ArrayList) jceInputStream.read((Object) cache_indexList, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0, 2 and 3 are primitives and are always written; tags 1, 4 and 5 appear only when
        // their field is non-null, matching the optional reads in readFrom.
        jceOutputStream.write(this.id, 0);
        if (this.vecModule != null) {
            jceOutputStream.write(this.vecModule, 1);
        }
        jceOutputStream.write(this.showModulePeriod, 2);
        jceOutputStream.write(this.showVideoButton, 3);
        if (this.feeds != null) {
            jceOutputStream.write(this.feeds, 4);
        }
        if (this.indexList != null) {
            jceOutputStream.write(this.indexList, 5);
        }
    }

    // Sample elements tell readFrom which element types to decode.
    static {
        // The order of these steps does not matter, since each sample is independent and class
        // initialisation finishes before any readFrom call can use them.
        cache_vecModule.add(new ModuleItemInfo());
        cache_feeds = new SGetAppComicFeedsRsp();
        cache_indexList.add(new FeedIndexInfo());
    }
}
