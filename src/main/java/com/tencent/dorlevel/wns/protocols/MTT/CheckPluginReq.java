/*
 * Bundles a UserBase with a list of PluginVersion entries and converts them to and from JCE form
 * under tags 0 and 1. readFrom requires both tags and uses the static UserBase and the one-element
 * list as templates for decoding.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CheckPluginReq extends JceStruct {
    /**
     * Template object passed to the reader so that tag 0 decodes as a UserBase.
     */
    static UserBase cache_stUB = new UserBase();
    static ArrayList<PluginVersion> cache_vItems;
    private static final long serialVersionUID = 0;
    public UserBase stUB = null;
    public ArrayList<PluginVersion> vItems = null;

    static {
        // Prototype element that tells the reader the list's element type
        cache_vItems = new ArrayList();
        cache_vItems.add(new PluginVersion());
    }

    public CheckPluginReq() {
    }

    public CheckPluginReq(UserBase stUB) {
        this.stUB = stUB;
    }

    public CheckPluginReq(UserBase stUB, ArrayList<PluginVersion> vItems) {
        this.stUB = stUB;
        this.vItems = vItems;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.stUB, 0);
        output.write(this.vItems, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Both reads are required, so input lacking either tag makes the read fail.
        this.stUB = (UserBase) input.read(cache_stUB, 0, true);
        this.vItems = (ArrayList) input.read((Object) cache_vItems, 1, true);
    }
}
