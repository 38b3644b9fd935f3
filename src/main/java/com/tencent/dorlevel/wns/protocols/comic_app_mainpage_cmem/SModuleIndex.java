/*
 * Wraps one list of strings and serializes it under JCE tag 0, emitting nothing when the list is
 * null. readFrom reads tag 0 back with the shared single-string list cache_moduleList as the
 * element-type prototype. The second constructor keeps the caller's list by reference.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SModuleIndex extends JceStruct {
    public ArrayList<String> moduleList;
    private static final long serialVersionUID = 0;
    static ArrayList<String> cache_moduleList;

    static {
        cache_moduleList = new ArrayList<>();
        cache_moduleList.add("");
    }

    public SModuleIndex() {
        this.moduleList = null;
    }

    public SModuleIndex(ArrayList<String> moduleList) {
        this.moduleList = null;
        this.moduleList = moduleList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.moduleList != null) {
            _os.write(this.moduleList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.moduleList = (ArrayList) _is.read((Object) cache_moduleList, 0, false);
    }
}
