package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取动态列表拓展接口，主要是差了一个厂商字段
 */
public final class GetFeedsFilterEx extends JceStruct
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
    public void writeTo(JceOutputStream out)
    {
        if (null != this.id)
        {
            out.write(this.id, 0);
        }
        out.write(this.author, 1);
        if (null != this.title)
        {
            out.write(this.title, 2);
        }
        if (null != this.content)
        {
            out.write(this.content, 3);
        }
        if (null != this.tag)
        {
            out.write(this.tag, 4);
        }
        if (null != this.company)
        {
            out.write(this.company, 5);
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
    public void readFrom(JceInputStream in)
    {
        this.id = in.readString(0, false);
        this.author = in.read(this.author, 1, false);
        this.title = in.readString(2, false);
        this.content = in.readString(3, false);
        this.tag = (ArrayList<String>) in.read((Object) cache_tag, 4, false);
        this.company = in.readString(5, false);
    }
    
    public String id = "";
    
    public long author = 0L;
    
    public String title = "";
    
    public String content = "";
    
    public ArrayList<String> tag = null;
    
    public String company = "";
}
