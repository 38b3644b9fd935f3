/*
 * Holds one pool entry of a main-page layout as a JCE struct and converts it to and from the JCE
 * tagged binary format. The constructors form a chain in which each extra argument fills the next
 * field in tag order, and the remaining fields keep defaults of 0, an empty string or null.
 * writeTo emits the fields under tags 0 to 8 and readFrom reads them back under the same tags, so
 * the tag numbers in the two methods must stay paired. Every tag is read as optional, so a missing
 * tag does not make decoding fail.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPool
        extends JceStruct {
    /**
     * Sample list used in readFrom as a type template for decoding tag 5; its element tells the
     * JCE reader that the list holds strings. It is static and shared by every instance, so
     * changing its contents would change how all instances decode tag 5.
     */
    static ArrayList<String> cache_idList = new ArrayList();
    private static final long serialVersionUID = 0L;
    public int feedsNumber;
    public ArrayList<String> idList;
    public int number;
    public String oneWord;
    public String operateTag;
    public int orderType;
    public int showType;
    public int subHeadShowType;
    public int type;

    static
    {
        // One element is needed because an empty list would give the reader no element type to
        // decode against.
        cache_idList.add("");
    }

    /**
     * idList starts as null rather than as an empty list, so writeTo leaves out tag 5 until a list
     * is assigned.
     */
    public SPool()
    {
        this.type = 0;
        this.showType = 0;
        this.orderType = 0;
        this.oneWord = "";
        this.operateTag = "";
        this.idList = null;
        this.number = 0;
        this.feedsNumber = 0;
        this.subHeadShowType = 0;
    }

    public SPool(int type)
    {
        this.showType = 0;
        this.orderType = 0;
        this.oneWord = "";
        this.operateTag = "";
        this.idList = null;
        this.number = 0;
        this.feedsNumber = 0;
        this.subHeadShowType = 0;
        this.type = type;
    }

    public SPool(int type, int showType)
    {
        this.orderType = 0;
        this.oneWord = "";
        this.operateTag = "";
        this.idList = null;
        this.number = 0;
        this.feedsNumber = 0;
        this.subHeadShowType = 0;
        this.type = type;
        this.showType = showType;
    }

    public SPool(int type, int showType, int orderType)
    {
        this.oneWord = "";
        this.operateTag = "";
        this.idList = null;
        this.number = 0;
        this.feedsNumber = 0;
        this.subHeadShowType = 0;
        this.type = type;
        this.showType = showType;
        this.orderType = orderType;
    }

    public SPool(int type, int showType, int orderType, String oneWord)
    {
        this.operateTag = "";
        this.idList = null;
        this.number = 0;
        this.feedsNumber = 0;
        this.subHeadShowType = 0;
        this.type = type;
        this.showType = showType;
        this.orderType = orderType;
        this.oneWord = oneWord;
    }

    public SPool(int type, int showType, int orderType, String oneWord, String operateTag)
    {
        this.idList = null;
        this.number = 0;
        this.feedsNumber = 0;
        this.subHeadShowType = 0;
        this.type = type;
        this.showType = showType;
        this.orderType = orderType;
        this.oneWord = oneWord;
        this.operateTag = operateTag;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up in this struct.
     */
    public SPool(int type, int showType, int orderType, String oneWord, String operateTag, ArrayList<String> idList)
    {
        this.number = 0;
        this.feedsNumber = 0;
        this.subHeadShowType = 0;
        this.type = type;
        this.showType = showType;
        this.orderType = orderType;
        this.oneWord = oneWord;
        this.operateTag = operateTag;
        this.idList = idList;
    }

    public SPool(int type, int showType, int orderType, String oneWord, String operateTag, ArrayList<String> idList, int number)
    {
        this.feedsNumber = 0;
        this.subHeadShowType = 0;
        this.type = type;
        this.showType = showType;
        this.orderType = orderType;
        this.oneWord = oneWord;
        this.operateTag = operateTag;
        this.idList = idList;
        this.number = number;
    }

    public SPool(int type, int showType, int orderType, String oneWord, String operateTag, ArrayList<String> idList, int number, int feedsNumber)
    {
        this.subHeadShowType = 0;
        this.type = type;
        this.showType = showType;
        this.orderType = orderType;
        this.oneWord = oneWord;
        this.operateTag = operateTag;
        this.idList = idList;
        this.number = number;
        this.feedsNumber = feedsNumber;
    }

    public SPool(int type, int showType, int orderType, String oneWord, String operateTag, ArrayList<String> idList, int number, int feedsNumber, int subHeadShowType)
    {
        this.type = type;
        this.showType = showType;
        this.orderType = orderType;
        this.oneWord = oneWord;
        this.operateTag = operateTag;
        this.idList = idList;
        this.number = number;
        this.feedsNumber = feedsNumber;
        this.subHeadShowType = subHeadShowType;
    }

    /**
     * Reads each field under the tag that writeTo used, in the same ascending order. For int
     * fields the current value is passed as the fallback, so on a newly built instance an absent
     * tag leaves 0. The false flag marks every tag optional.
     */
    @Override
    public void readFrom(JceInputStream input)
    {
        this.type = input.read(this.type, 0, false);
        this.showType = input.read(this.showType, 1, false);
        this.orderType = input.read(this.orderType, 2, false);
        this.oneWord = input.readString(3, false);
        this.operateTag = input.readString(4, false);
        // The cast is unchecked; the element type comes from the cache_idList template, not from
        // the declared field type.
        this.idList = ((ArrayList)input.read((Object) cache_idList, 5, false));
        this.number = input.read(this.number, 6, false);
        this.feedsNumber = input.read(this.feedsNumber, 7, false);
        this.subHeadShowType = input.read(this.subHeadShowType, 8, false);
    }

    /**
     * Int fields are always written, even when 0, while null strings and a null idList are
     * skipped, and a reader then sees those tags as absent. Example: new SPool(3) writes 3, 0 and
     * 0 under tags 0 to 2, empty strings under tags 3 and 4, nothing for tag 5, and 0 under tags 6
     * to 8.
     */
    @Override
    public void writeTo(JceOutputStream output)
    {
        output.write(this.type, 0);
        output.write(this.showType, 1);
        output.write(this.orderType, 2);
        if (this.oneWord != null) {
            output.write(this.oneWord, 3);
        }
        if (this.operateTag != null) {
            output.write(this.operateTag, 4);
        }
        if (this.idList != null) {
            output.write(this.idList, 5);
        }
        output.write(this.number, 6);
        output.write(this.feedsNumber, 7);
        output.write(this.subHeadShowType, 8);
    }
}
