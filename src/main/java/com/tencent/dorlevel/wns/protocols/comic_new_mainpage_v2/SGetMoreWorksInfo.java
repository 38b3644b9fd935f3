/*
 * Describes one work entry as a JCE struct: cover, name and author strings, a list of tag strings,
 * an int section count and a string id, tagged 0 to 5. writeTo skips null strings and a null list
 * but always writes sectionCount under tag 4. readFrom reads each tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMoreWorksInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public String cover = "";
    
    public String name = "";
    
    public String author = "";
    
    /**
     * Starts null while the strings start empty, so a default instance encodes every tag except 3.
     */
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
    public void writeTo(JceOutputStream _os) {
        if (null != cover) {
            _os.write(cover, 0);
        }
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != author) {
            _os.write(author, 2);
        }
        if (null != tags) {
            _os.write(tags, 3);
        }
        // Written without a check because an int has no null case; readFrom falls back to the
        // current value if tag 4 is absent.
        _os.write(sectionCount, 4);
        if (null != id) {
            _os.write(id, 5);
        }
    }
    /**
     * Sample list whose one String element tells the decoder to read tag 3 as a list of strings;
     * it is static and shared by all instances.
     */
    static ArrayList<String> cacheTags;
    static {
        
        cacheTags = new ArrayList<String>();
        cacheTags.add("");
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        cover = _is.readString(0, false);
        name = _is.readString(1, false);
        author = _is.readString(2, false);
        tags = (ArrayList<String>) _is.read((Object)cacheTags, 3, false);
        sectionCount = _is.read(sectionCount, 4, false);
        id = _is.readString(5, false);
    }
}
