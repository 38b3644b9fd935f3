/*
 * Describes an action as a JCE struct: an integer action_type, activity and intent strings, and
 * nested SXGBrowser and SXGAtyattr structs under tags 3 and 4. writeTo emits the members that are
 * present in ascending tag order. readFrom decodes the nested structs by handing the reader the
 * static cache_ instances as type templates.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SXGAction extends JceStruct {
    /**
     * These templates are static, so every SXGAction shares them; they only tell the reader which
     * struct type to build for tags 3 and 4.
     */
    static SXGAtyattr cache_aty_attr = new SXGAtyattr();
    static SXGBrowser cache_browser = new SXGBrowser();
    static int cache_action_type = 0;
    private static final long serialVersionUID = 0;
    public SXGAtyattr aty_attr = null;
    /**
     * Defaults to 1, unlike the int fields of the other structs here, so an SXGAction built with
     * no arguments and written unchanged sends action type 1.
     */
    public int action_type = 1;
    public String activity = "";
    public SXGBrowser browser = null;
    public String intent = "";

    public SXGAction() {
    }

    public SXGAction(int action_type) {
        this.action_type = action_type;
    }

    public SXGAction(int action_type, String activity) {
        this.action_type = action_type;
        this.activity = activity;
    }

    public SXGAction(int action_type, String activity, String intent) {
        this.action_type = action_type;
        this.activity = activity;
        this.intent = intent;
    }

    public SXGAction(int action_type, String activity, String intent, SXGBrowser browser) {
        this.action_type = action_type;
        this.activity = activity;
        this.intent = intent;
        this.browser = browser;
    }

    public SXGAction(int action_type, String activity, String intent, SXGBrowser browser, SXGAtyattr aty_attr) {
        this.action_type = action_type;
        this.activity = activity;
        this.intent = intent;
        this.browser = browser;
        this.aty_attr = aty_attr;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.action_type, 0);
        if (this.activity != null) {
            out.write(this.activity, 1);
        }
        if (this.intent != null) {
            out.write(this.intent, 2);
        }
        // The nested structs start as null, so unless they are set, tags 3 and 4 are left out of
        // the output entirely.
        if (this.browser != null) {
            out.write(this.browser, 3);
        }
        if (this.aty_attr != null) {
            out.write(this.aty_attr, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.action_type = in.read(this.action_type, 0, false);
        this.activity = in.readString(1, false);
        this.intent = in.readString(2, false);
        this.browser = (SXGBrowser) in.read(cache_browser, 3, false);
        this.aty_attr = (SXGAtyattr) in.read(cache_aty_attr, 4, false);
    }
}
