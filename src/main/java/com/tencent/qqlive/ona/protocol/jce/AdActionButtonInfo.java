/*
 * Maps string keys to action button descriptions alongside one AdAction, and serializes both as
 * optional JCE fields at tags 0 and 1.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AdActionButtonInfo extends JceStruct {
    /**
     * Template map with one empty-key entry; the reader uses that sample key and value to learn
     * the key and element types, so the entry is needed.
     */
    static Map<String, AdActionButton> cache_actionButton = new HashMap();
    static AdAction cache_adAction;

    public Map<String, AdActionButton> actionButton = null;
    public AdAction adAction = null;

    public AdActionButtonInfo() {
    }

    public AdActionButtonInfo(Map<String, AdActionButton> actionButton, AdAction adAction) {
        this.actionButton = actionButton;
        this.adAction = adAction;
    }

    static {
        cache_actionButton.put("", new AdActionButton());
        cache_adAction = new AdAction();
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Either field may be null; a null field writes no tag, and readFrom then treats it as
        // missing.
        if (this.actionButton != null) {
            out.write(this.actionButton, 0);
        }
        if (this.adAction != null) {
            out.write(this.adAction, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.actionButton = (Map) in.read((Object) cache_actionButton, 0, false);
        this.adAction = (AdAction) in.read(cache_adAction, 1, false);
    }
}
