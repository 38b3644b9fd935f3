/*
 * Carries one feed entry as a JCE struct of four strings, three string lists and an int switch,
 * tagged 0 to 7 in the order the fields are written. writeTo skips every null reference, so only
 * use_auto at tag 7 is sure to appear. readFrom reads each tag back with isRequire false. The
 * three static lists act only as type templates for the list tags and are shared by all instances,
 * so they should not be changed at runtime. Constructors set a growing prefix of the fields in tag
 * order.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFeedsInfo extends JceStruct {
    /**
     * Each cache list holds a single empty string so the reader knows that tags 1, 5 and 6 decode
     * as lists of strings.
     */
    static ArrayList<String> cache_auto_three = new ArrayList();
    static ArrayList<String> cache_man_three = new ArrayList();
    static ArrayList<String> cache_operate_tags = new ArrayList();
    private static final long serialVersionUID = 0;
    /**
     * List fields start as null, unlike the string fields, which start empty, so a default
     * instance writes no tags 1, 5 or 6.
     */
    public ArrayList<String> auto_three = null;
    public String auto_one = "";
    public String feeds = "";
    public String id = "";
    public ArrayList<String> man_three = null;
    public String man_one = "";
    public ArrayList<String> operate_tags = null;
    public int use_auto = 0;

    static {
        cache_operate_tags.add("");
        cache_auto_three.add("");
        cache_man_three.add("");
    }

    public SFeedsInfo() {
    }

    public SFeedsInfo(String id) {
        this.id = id;
    }

    public SFeedsInfo(String id, ArrayList<String> operate_tags) {
        this.id = id;
        this.operate_tags = operate_tags;
    }

    public SFeedsInfo(String id, ArrayList<String> operate_tags, String feeds) {
        this.id = id;
        this.operate_tags = operate_tags;
        this.feeds = feeds;
    }

    public SFeedsInfo(String id, ArrayList<String> operate_tags, String feeds, String auto_one) {
        this.id = id;
        this.operate_tags = operate_tags;
        this.feeds = feeds;
        this.auto_one = auto_one;
    }

    public SFeedsInfo(String id, ArrayList<String> operate_tags, String feeds, String auto_one, String man_one) {
        this.id = id;
        this.operate_tags = operate_tags;
        this.feeds = feeds;
        this.auto_one = auto_one;
        this.man_one = man_one;
    }

    public SFeedsInfo(String id, ArrayList<String> operate_tags, String feeds, String auto_one, String man_one, ArrayList<String> auto_three) {
        this.id = id;
        this.operate_tags = operate_tags;
        this.feeds = feeds;
        this.auto_one = auto_one;
        this.man_one = man_one;
        this.auto_three = auto_three;
    }

    public SFeedsInfo(String id, ArrayList<String> operate_tags, String feeds, String auto_one, String man_one, ArrayList<String> auto_three, ArrayList<String> man_three) {
        this.id = id;
        this.operate_tags = operate_tags;
        this.feeds = feeds;
        this.auto_one = auto_one;
        this.man_one = man_one;
        this.auto_three = auto_three;
        this.man_three = man_three;
    }

    /**
     * Full constructor: the arguments follow tag order 0 to 7, and the list arguments are stored
     * as given, not copied.
     */
    public SFeedsInfo(String id, ArrayList<String> operate_tags, String feeds, String auto_one, String man_one, ArrayList<String> auto_three, ArrayList<String> man_three, int use_auto) {
        this.id = id;
        this.operate_tags = operate_tags;
        this.feeds = feeds;
        this.auto_one = auto_one;
        this.man_one = man_one;
        this.auto_three = auto_three;
        this.man_three = man_three;
        this.use_auto = use_auto;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tag numbers here must stay in step with readFrom and with the peer that decodes this
        // struct; reusing or renumbering a tag changes what the other side reads.
        if (this.id != null) {
            out.write(this.id, 0);
        }
        if (this.operate_tags != null) {
            out.write(this.operate_tags, 1);
        }
        if (this.feeds != null) {
            out.write(this.feeds, 2);
        }
        if (this.auto_one != null) {
            out.write(this.auto_one, 3);
        }
        if (this.man_one != null) {
            out.write(this.man_one, 4);
        }
        if (this.auto_three != null) {
            out.write(this.auto_three, 5);
        }
        if (this.man_three != null) {
            out.write(this.man_three, 6);
        }
        out.write(this.use_auto, 7);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Strings use readString and lists use the shared templates; use_auto falls back to its
        // current value when tag 7 is absent.
        this.id = in.readString(0, false);
        this.operate_tags = (ArrayList) in.read((Object) cache_operate_tags, 1, false);
        this.feeds = in.readString(2, false);
        this.auto_one = in.readString(3, false);
        this.man_one = in.readString(4, false);
        this.auto_three = (ArrayList) in.read((Object) cache_auto_three, 5, false);
        this.man_three = (ArrayList) in.read((Object) cache_man_three, 6, false);
        this.use_auto = in.read(this.use_auto, 7, false);
    }
}
