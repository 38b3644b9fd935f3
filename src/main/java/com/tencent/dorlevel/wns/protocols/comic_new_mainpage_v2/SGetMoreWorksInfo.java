package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * A work summary numbered 0 cover, 1 name, 2 author, 3 tags, 4 sectionCount and 5 id. The numbers
 * follow declaration order, which is why id comes last even though it is a string.
 */
public final class SGetMoreWorksInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    
    public String cover = "";
    
    public String name = "";
    
    public String author = "";
    
    public ArrayList<String> tags = null;
    
    public int sectionCount = 0;
    
    public String id = "";
    
    public SGetMoreWorksInfo() {
    }
    
    public SGetMoreWorksInfo(String cover) {
        this.cover = cover;
    }
    
    public SGetMoreWorksInfo(String cover, String name) {
        this.cover = cover;
        this.name = name;
    }
    
    public SGetMoreWorksInfo(String cover, String name, String author) {
        this.cover = cover;
        this.name = name;
        this.author = author;
    }
    
    public SGetMoreWorksInfo(String cover, String name, String author, ArrayList<String> tags) {
        this.cover = cover;
        this.name = name;
        this.author = author;
        this.tags = tags;
    }
    
    public SGetMoreWorksInfo(String cover, String name, String author, ArrayList<String> tags, int sectionCount) {
        this.cover = cover;
        this.name = name;
        this.author = author;
        this.tags = tags;
        this.sectionCount = sectionCount;
    }
    
    public SGetMoreWorksInfo(String cover, String name, String author, ArrayList<String> tags, int sectionCount, String id) {
        this.cover = cover;
        this.name = name;
        this.author = author;
        this.tags = tags;
        this.sectionCount = sectionCount;
        this.id = id;
    }
    
    @Override
    public void writeTo(O0000OOo _os) {
        if (null != cover) {
            _os.O000000o(cover, 0);
        }
        if (null != name) {
            _os.O000000o(name, 1);
        }
        if (null != author) {
            _os.O000000o(author, 2);
        }
        if (null != tags) {
            _os.O000000o(tags, 3);
        }
        // sectionCount is the only int and the only field that is always written. It sits between
        // the optional fields 3 and 5.
        _os.O000000o(sectionCount, 4);
        if (null != id) {
            _os.O000000o(id, 5);
        }
    }
    /**
     * A single sample element used when reading the tags list, shared across all instances.
     */
    static ArrayList<String> cacheTags;
    static {
        
        cacheTags = new ArrayList<String>();
        cacheTags.add("");
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        // String fields are read by number alone, with no current value passed in, unlike
        // sectionCount.
        cover = _is.O000000o(0, false);
        name = _is.O000000o(1, false);
        author = _is.O000000o(2, false);
        tags = (ArrayList<String>) _is.O000000o((Object)cacheTags, 3, false);
        sectionCount = _is.O000000o(sectionCount, 4, false);
        id = _is.O000000o(5, false);
    }
}
