package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * 获取动态列表拓展接口，主要是差了一个厂商字段
 */
public final class GetFeedsFilterEx extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    /**
     * Resets every field to its initializer value. tag stays null, so writeTo omits tag 4 for a
     * default instance.
     */
    public GetFeedsFilterEx()
    {
        this.id = "";
        this.author = 0L;
        this.title = "";
        this.content = "";
        this.tag = null;
        this.company = "";
    }
    
    /**
     * Fields not passed keep their initializer values. For example, company stays "" and tag stays
     * null.
     */
    public GetFeedsFilterEx(String id)
    {
        this.id = id;
    }
    public GetFeedsFilterEx(String id, long author)
    {
        this.id = id;
        this.author = author;
    }
    public GetFeedsFilterEx(String id, long author, String title)
    {
        this.id = id;
        this.author = author;
        this.title = title;
    }
    public GetFeedsFilterEx(String id, long author, String title, String content)
    {
        this.id = id;
        this.author = author;
        this.title = title;
        this.content = content;
    }
    public GetFeedsFilterEx(String id, long author, String title, String content, ArrayList<String> tag)
    {
        this.id = id;
        this.author = author;
        this.title = title;
        this.content = content;
        this.tag = tag;
    }
    public GetFeedsFilterEx(String id, long author, String title, String content, ArrayList<String> tag, String company)
    {
        this.id = id;
        this.author = author;
        this.title = title;
        this.content = content;
        this.tag = tag;
        this.company = company;
    }
    
    /**
     * Each non-null reference is written under a fixed tag from 0 to 5, and null ones are skipped.
     * author is a primitive, so it is always written.
     */
    @Override
    public void writeTo(O0000OOo out)
    {
        if (null != this.id)
        {
            out.O000000o(this.id, 0);
        }
        out.O000000o(this.author, 1);
        if (null != this.title)
        {
            out.O000000o(this.title, 2);
        }
        if (null != this.content)
        {
            out.O000000o(this.content, 3);
        }
        if (null != this.tag)
        {
            out.O000000o(this.tag, 4);
        }
        if (null != this.company)
        {
            out.O000000o(this.company, 5);
        }
    }
    
    /**
     * Sample list passed to the reader for tag 4. Generics are erased, so its one element is the
     * only element-type hint the reader gets. It is static and shared, so do not modify it.
     */
    static ArrayList<String> cache_tag = new ArrayList<String>();
    
    static 
    {
        cache_tag.add("");
    }
    
    /**
     * Tags must match those in writeTo. author passes its current value as the fallback for tag 1.
     */
    @Override
    public void readFrom(O0000O0o_2 in)
    {
        this.id = in.O000000o(0, false);
        this.author = in.O000000o(this.author, 1, false);
        this.title = in.O000000o(2, false);
        this.content = in.O000000o(3, false);
        this.tag = (ArrayList<String>) in.O000000o((Object) cache_tag, 4, false);
        this.company = in.O000000o(5, false);
    }
    
    public String id = "";
    
    public long author = 0L;
    
    public String title = "";
    
    public String content = "";
    
    public ArrayList<String> tag = null;
    
    public String company = "";
}
