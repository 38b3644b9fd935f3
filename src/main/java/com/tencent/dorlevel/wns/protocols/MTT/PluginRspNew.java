package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Holds only a list of PluginInfoNew at tag 0, read with true.
 */
public final class PluginRspNew extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public ArrayList<PluginInfoNew> vPlugins = null;

    public PluginRspNew() {
    }

    public PluginRspNew(ArrayList<PluginInfoNew> vPlugins) {
        this.vPlugins = vPlugins;
    }

    @Override
    public void writeTo(O0000OOo os) {
        os.O000000o(this.vPlugins, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        // The shared static list, holding one default PluginInfoNew, is passed to this read.
        // Changing it affects every instance.
        this.vPlugins = (ArrayList<PluginInfoNew>) is.O000000o((Object) cachePluginInfoNewList, 0, true);
    }

    static ArrayList<PluginInfoNew> cachePluginInfoNewList;

    static {
        cachePluginInfoNewList = new ArrayList<PluginInfoNew>();
        PluginInfoNew pluginInfo = new PluginInfoNew();
        cachePluginInfoNewList.add(pluginInfo);
    }
}
