/*
 * Request for a list of tab modules, carrying a session, three strings tagName, tab and category,
 * a listIndex and listSize window, and a feedsId, under JCE tags 0 to 6. The strings start as
 * empty strings, but writeTo only omits them when they are null, so an empty string is still sent
 * under its tag while a null one is absent. readFrom reads every tag as optional, and the
 * constructors fill a growing prefix of the fields in tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTabModuleListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared sample that only tells readFrom which struct type to decode at tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public String tagName = "";
    public String tab = "";
    public String category = "";
    public int listIndex = 0;
    public int listSize = 0;
    public String feedsId = "";

    public SGetTabModuleListReq() { }

    public SGetTabModuleListReq(SUinSession session) {
        this.session = session;
    }

    public SGetTabModuleListReq(SUinSession session, String tagName) {
        this.session = session;
        this.tagName = tagName;
    }

    public SGetTabModuleListReq(SUinSession session, String tagName, String tab) {
        this.session = session;
        this.tagName = tagName;
        this.tab = tab;
    }

    public SGetTabModuleListReq(SUinSession session, String tagName, String tab, String category) {
        this.session = session;
        this.tagName = tagName;
        this.tab = tab;
        this.category = category;
    }

    public SGetTabModuleListReq(SUinSession session, String tagName, String tab, String category, int listIndex) {
        this.session = session;
        this.tagName = tagName;
        this.tab = tab;
        this.category = category;
        this.listIndex = listIndex;
    }

    public SGetTabModuleListReq(SUinSession session, String tagName, String tab, String category, int listIndex, int listSize) {
        this.session = session;
        this.tagName = tagName;
        this.tab = tab;
        this.category = category;
        this.listIndex = listIndex;
        this.listSize = listSize;
    }

    /**
     * Full constructor; passing null for any of its strings makes writeTo leave that tag out.
     */
    public SGetTabModuleListReq(SUinSession session, String tagName, String tab, String category, int listIndex, int listSize, String feedsId) {
        this.session = session;
        this.tagName = tagName;
        this.tab = tab;
        this.category = category;
        this.listIndex = listIndex;
        this.listSize = listSize;
        this.feedsId = feedsId;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (session != null) {
            output.write(session, 0);
        }
        if (tagName != null) {
            output.write(tagName, 1);
        }
        if (tab != null) {
            output.write(tab, 2);
        }
        if (category != null) {
            output.write(category, 3);
        }
        // The two int fields are always written, so listIndex 0 and listSize 0 still appear as
        // tags 4 and 5.
        output.write(listIndex, 4);
        output.write(listSize, 5);
        if (feedsId != null) {
            output.write(feedsId, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        session = (SUinSession)input.read(cache_session, 0, false);
        // The string tags are read with readString, which takes no fallback value, unlike the int
        // reads below that pass the current field value.
        tagName = input.readString(1, false);
        tab = input.readString(2, false);
        category = input.readString(3, false);
        listIndex = input.read(listIndex, 4, false);
        listSize = input.read(listSize, 5, false);
        feedsId = input.readString(6, false);
    }
}
