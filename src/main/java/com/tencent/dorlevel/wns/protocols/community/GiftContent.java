/*
 * One entry of a gift: ids, a subtitle and description, two separate int fields status and state,
 * an award count and type, and an image URL. writeTo emits the nine fields as JCE tags 0 to 8 in
 * declaration order, and readFrom reads the same tags back, each as optional. GiftDetail uses an
 * instance of it as the element prototype for its content list, so these tags matter wherever that
 * list is decoded.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GiftContent extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int gift_id = 0;
    public int sub_gift_id = 0;
    public String sub_title = "";
    public String desc = "";
    public int status = 0;
    public int state = 0;
    public int award_num = 0;
    public int award_type = 0;
    public String img_url = "";

    public GiftContent() {}

    public GiftContent(int gift_id)
    {
        this.gift_id = gift_id;
    }

    public GiftContent(int gift_id, int sub_gift_id)
    {
        this.gift_id = gift_id;
        this.sub_gift_id = sub_gift_id;
    }

    public GiftContent(int gift_id, int sub_gift_id, String sub_title)
    {
        this.gift_id = gift_id;
        this.sub_gift_id = sub_gift_id;
        this.sub_title = sub_title;
    }

    public GiftContent(int gift_id, int sub_gift_id, String sub_title, String desc)
    {
        this.gift_id = gift_id;
        this.sub_gift_id = sub_gift_id;
        this.sub_title = sub_title;
        this.desc = desc;
    }

    public GiftContent(int gift_id, int sub_gift_id, String sub_title, String desc, int status)
    {
        this.gift_id = gift_id;
        this.sub_gift_id = sub_gift_id;
        this.sub_title = sub_title;
        this.desc = desc;
        this.status = status;
    }

    public GiftContent(int gift_id, int sub_gift_id, String sub_title, String desc, int status, int state)
    {
        this.gift_id = gift_id;
        this.sub_gift_id = sub_gift_id;
        this.sub_title = sub_title;
        this.desc = desc;
        this.status = status;
        this.state = state;
    }

    public GiftContent(int gift_id, int sub_gift_id, String sub_title, String desc, int status, int state, int award_num)
    {
        this.gift_id = gift_id;
        this.sub_gift_id = sub_gift_id;
        this.sub_title = sub_title;
        this.desc = desc;
        this.status = status;
        this.state = state;
        this.award_num = award_num;
    }

    public GiftContent(int gift_id, int sub_gift_id, String sub_title, String desc, int status, int state, int award_num, int award_type)
    {
        this.gift_id = gift_id;
        this.sub_gift_id = sub_gift_id;
        this.sub_title = sub_title;
        this.desc = desc;
        this.status = status;
        this.state = state;
        this.award_num = award_num;
        this.award_type = award_type;
    }

    /**
     * Constructors take a growing prefix of the fields in tag order. For example, GiftContent(5,
     * 2) sets gift_id 5 and sub_gift_id 2, leaves the strings empty and leaves the other ints at
     * 0.
     */
    public GiftContent(int gift_id, int sub_gift_id, String sub_title, String desc, int status, int state, int award_num, int award_type, String img_url)
    {
        this.gift_id = gift_id;
        this.sub_gift_id = sub_gift_id;
        this.sub_title = sub_title;
        this.desc = desc;
        this.status = status;
        this.state = state;
        this.award_num = award_num;
        this.award_type = award_type;
        this.img_url = img_url;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.gift_id, 0);
        _os.write(this.sub_gift_id, 1);
        // The three string fields are the only ones that can be skipped: a null string writes no
        // tag, while every int is written even when 0.
        if (null != this.sub_title) {
            _os.write(this.sub_title, 2);
        }
        if (null != this.desc) {
            _os.write(this.desc, 3);
        }
        _os.write(this.status, 4);
        _os.write(this.state, 5);
        _os.write(this.award_num, 6);
        _os.write(this.award_type, 7);
        if (null != this.img_url) {
            _os.write(this.img_url, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Reads follow tag order 0 to 8, and an int whose tag is absent keeps its current value.
        this.gift_id = _is.read(this.gift_id, 0, false);

        this.sub_gift_id = _is.read(this.sub_gift_id, 1, false);

        // Strings are read without passing a fallback value, so unlike the int reads, the result
        // does not depend on the current string.
        this.sub_title = _is.readString(2, false);

        this.desc = _is.readString(3, false);

        this.status = _is.read(this.status, 4, false);

        this.state = _is.read(this.state, 5, false);

        this.award_num = _is.read(this.award_num, 6, false);

        this.award_type = _is.read(this.award_type, 7, false);

        // Tag 8 is the last field; a new field needs a new tag both here and in writeTo.
        this.img_url = _is.readString(8, false);
    }
}
