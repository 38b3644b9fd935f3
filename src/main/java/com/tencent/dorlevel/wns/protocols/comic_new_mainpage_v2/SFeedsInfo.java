/*
 * Holds a feed record as a JCE struct: a string id, three string lists, three further strings and
 * an int flag, tagged 0 to 7 in declaration order. writeTo writes every non-null field and always
 * writes use_auto under tag 7. readFrom reads the same tags as optional, using static one-element
 * lists as type samples for tags 1, 5 and 6. A peer relies on the tags shared by the two methods,
 * so a new field needs a new tag rather than a reused one.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFeedsInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public String id = "";
    
    /**
     * List fields start null, unlike the string fields, which start empty. A freshly built
     * instance therefore encodes tags 0, 2, 3, 4 and 7, but not 1, 5 or 6.
     */
    public ArrayList<String> operate_tags = null;
    
    public String feeds = "";
    
    public String auto_one = "";
    
    public String man_one = "";
    
    public ArrayList<String> auto_three = null;
    
    public ArrayList<String> man_three = null;
    
    public int use_auto = 0;
    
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
     * Each constructor adds one more field in declaration order; lists passed in are stored by
     * reference, and fields not taken keep their initialisers.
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
    public void writeTo(JceOutputStream _os) {
        if (null != id) {
            _os.write(id, 0);
        }
        if (null != operate_tags) {
            _os.write(operate_tags, 1);
        }
        if (null != feeds) {
            _os.write(feeds, 2);
        }
        if (null != auto_one) {
            _os.write(auto_one, 3);
        }
        if (null != man_one) {
            _os.write(man_one, 4);
        }
        if (null != auto_three) {
            _os.write(auto_three, 5);
        }
        if (null != man_three) {
            _os.write(man_three, 6);
        }
        // use_auto is an int, so it has no null case and its tag is present in every encoding.
        _os.write(use_auto, 7);
    }
    /**
     * Shared sample lists: the one String element in each tells the decoder that tags 1, 5 and 6
     * hold lists of strings.
     */
    static ArrayList<String> cacheOperateTags;
    static {
        
        cacheOperateTags = new ArrayList<String>();
        cacheOperateTags.add("");
    }
    
    static ArrayList<String> cacheAutoThree;
    static {
        
        cacheAutoThree = new ArrayList<String>();
        cacheAutoThree.add("");
    }
    
    static ArrayList<String> cacheManThree;
    static {
        
        cacheManThree = new ArrayList<String>();
        cacheManThree.add("");
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // String tags are read with readString, which is given no fallback. The initial empty
        // strings are therefore not carried into these reads, whereas use_auto's current value is
        // passed as the fallback for tag 7.
        id = _is.readString(0, false);
        operate_tags = (ArrayList<String>) _is.read((Object)cacheOperateTags, 1, false);
        feeds = _is.readString(2, false);
        auto_one = _is.readString(3, false);
        man_one = _is.readString(4, false);
        auto_three = (ArrayList<String>) _is.read((Object)cacheAutoThree, 5, false);
        man_three = (ArrayList<String>) _is.read((Object)cacheManThree, 6, false);
        use_auto = _is.read(use_auto, 7, false);
    }
}
