/*
 * Groups two lists of ModuleItem as a JCE struct, with vModuleItems under tag 0 and
 * vAdditionalItems under tag 1. Both lists are optional: each is skipped on write when null and
 * read without requiring its tag. Elements are decoded as ModuleItem, guided by the one-element
 * prototype lists that the static block builds when the class initializes.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class MultiModule extends JceStruct {

    private static final long serialVersionUID = 0L;

    // Prototype lists that tell the decoder which element type to read.
    static ArrayList<ModuleItem> cache_vModuleItems;

    static ArrayList<ModuleItem> cache_vAdditionalItems;

    public ArrayList<ModuleItem> vModuleItems;

    public ArrayList<ModuleItem> vAdditionalItems;

    /**
     * Both lists default to null, so writeTo on a default instance writes no tags at all.
     */
    public MultiModule() {
        this.vModuleItems = null;
        this.vAdditionalItems = null;
    }

    public MultiModule(ArrayList<ModuleItem> vModuleItems) {
        this.vModuleItems = null;
        this.vAdditionalItems = null;
        this.vModuleItems = vModuleItems;
    }

    public MultiModule(ArrayList<ModuleItem> vModuleItems, ArrayList<ModuleItem> vAdditionalItems) {
        this.vModuleItems = null;
        this.vAdditionalItems = null;
        this.vModuleItems = vModuleItems;
        this.vAdditionalItems = vAdditionalItems;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vModuleItems != null) {
            jceOutputStream.write(this.vModuleItems, 0);
        }
        if (this.vAdditionalItems != null) {
            jceOutputStream.write(this.vAdditionalItems, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read before tag 1, the same order writeTo emits them. A message carrying only
        // tag 1 still decodes, leaving the first list to whatever the decoder returns for an
        // absent tag.
        this.vModuleItems = (ArrayList<ModuleItem>) jceInputStream.read((Object) cache_vModuleItems, 0, false);
        this.vAdditionalItems = (ArrayList<ModuleItem>) jceInputStream.read((Object) cache_vAdditionalItems, 1, false);
    }

    static {
        (MultiModule.cache_vModuleItems = new ArrayList<ModuleItem>()).add(new ModuleItem());
        (MultiModule.cache_vAdditionalItems = new ArrayList<ModuleItem>()).add(new ModuleItem());
    }
}
