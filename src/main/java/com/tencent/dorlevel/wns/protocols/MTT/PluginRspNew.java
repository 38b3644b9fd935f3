/*
 * Wraps a list of PluginInfoNew entries as a JCE struct with one tag, 0, which is required on
 * read; a one-element sample list tells the decoder to build PluginInfoNew elements.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PluginRspNew extends JceStruct {
    private static final long serialVersionUID = 0;
    public ArrayList<PluginInfoNew> vPlugins = null;

    public PluginRspNew() {
    }

    public PluginRspNew(ArrayList<PluginInfoNew> vPlugins) {
        this.vPlugins = vPlugins;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.vPlugins, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Tag 0 is required, so a buffer without the list fails to decode rather than leaving
        // vPlugins null.
        this.vPlugins = (ArrayList<PluginInfoNew>) is.read((Object) cachePluginInfoNewList, 0, true);
    }

    static ArrayList<PluginInfoNew> cachePluginInfoNewList;

    static {
        cachePluginInfoNewList = new ArrayList<PluginInfoNew>();
        PluginInfoNew pluginInfo = new PluginInfoNew();
        cachePluginInfoNewList.add(pluginInfo);
    }
}
