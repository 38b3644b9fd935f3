/*
 * Response holding three lists of tag items under tags 0, 1 and 2, serialized in the JCE tagged
 * format. Each list has its own static template of the same element type, filled once in the
 * static block and used by readFrom to decode that tag. Any list may be null; writeTo then omits
 * its tag, and readFrom treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPublishTagListRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    static ArrayList<STagItem> cache_category_tags;
    static ArrayList<STagItem> cache_recomm_tags;
    static ArrayList<STagItem> cache_sub_tags;

    public ArrayList<STagItem> category_tags = null;
    public ArrayList<STagItem> recomm_tags = null;
    public ArrayList<STagItem> sub_tags = null;

    public SGetPublishTagListRsp()
    {
    }

    /**
     * Constructors fill the lists in tag order; unspecified lists stay null and are omitted when
     * written.
     */
    public SGetPublishTagListRsp(ArrayList<STagItem> category_tags)
    {
        this.category_tags = category_tags;
    }

    public SGetPublishTagListRsp(ArrayList<STagItem> category_tags, ArrayList<STagItem> recomm_tags)
    {
        this.category_tags = category_tags;
        this.recomm_tags = recomm_tags;
    }

    public SGetPublishTagListRsp(ArrayList<STagItem> category_tags, ArrayList<STagItem> recomm_tags, ArrayList<STagItem> sub_tags)
    {
        this.category_tags = category_tags;
        this.recomm_tags = recomm_tags;
        this.sub_tags = sub_tags;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.category_tags) {
            _os.write(this.category_tags, 0);
        }
        if (null != this.recomm_tags) {
            _os.write(this.recomm_tags, 1);
        }
        if (null != this.sub_tags) {
            _os.write(this.sub_tags, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // These tag numbers must match writeTo: 0 for category_tags, 1 for recomm_tags and 2 for
        // sub_tags.
        this.category_tags = (ArrayList<STagItem>) _is.read((Object) cache_category_tags, 0, false);
        this.recomm_tags = (ArrayList<STagItem>) _is.read((Object) cache_recomm_tags, 1, false);
        this.sub_tags = (ArrayList<STagItem>) _is.read((Object) cache_sub_tags, 2, false);
    }

    static {
        // Each template holds one default STagItem so its runtime class is available to the
        // decoder.
        cache_category_tags = new ArrayList<STagItem>();
        STagItem obj0 = new STagItem();
        cache_category_tags.add(obj0);

        cache_recomm_tags = new ArrayList<STagItem>();
        STagItem obj1 = new STagItem();
        cache_recomm_tags.add(obj1);

        cache_sub_tags = new ArrayList<STagItem>();
        STagItem obj2 = new STagItem();
        cache_sub_tags.add(obj2);

    }
}
