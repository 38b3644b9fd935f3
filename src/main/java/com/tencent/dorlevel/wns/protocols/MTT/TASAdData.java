/*
 * Holds one advertisement record as thirty-six tagged fields and converts it to and from the JCE
 * tagged binary format. writeTo emits each field under a fixed tag from 0 to 35, in ascending
 * order, and skips any reference field that is null. readFrom reads the same tags back in the same
 * order and treats every tag as optional. The static one-entry list and map defaults are handed to
 * readFrom's container reads as type samples, so every instance shares them. The constructors only
 * assign leading fields: the overload with k parameters sets the fields behind tags 0 to k-1 and
 * leaves the rest at their initializers.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * this struct is for maintaining the android advertisement   
 */
public final class TASAdData extends JceStruct
{
    /**
     * Fixed at zero. If an instance goes through Java serialization, this value is what both sides
     * must agree on, so adding or removing tagged fields leaves it untouched.
     */
    private static final long serialVersionUID = 0L;


    /**
     * 标题
     */
    public String sTitle = "";


    /**
     * 相关广告描述   
     */
    public String sText = "";


    /**
     * 广告点击的URL   
     */
    public String sUrl = "";


    /**
     * 广告图片的URL   
     */
    public String sImgUrl = "";


    /**
     * 广告ID
     */
    public long iAdID = 0L;


    /**
     * 时间戳
     */
    public long iTimeStamp = 0L;


    /**
     * Tag 6. Because it is a primitive, writeTo always emits it, even when it is zero. A peer
     * therefore cannot tell an unset limit from an explicit 0.
     */
    public int iLimit = 0;


    /**
     * 广告统计URL
     */
    public String sStatUrl = "";


    /**
     * Tag 8. Kept as free text; nothing in this class parses it, compares it or restricts it to
     * known values.
     */
    public String sAdType = "";


    /**
     * Tag 9. It is written only when non-null, but the empty-string initializer means a
     * default-built instance still emits this tag, carrying an empty value.
     */
    public String sSource = "";


    /**
     * 广告的一级分类
     */
    public int iAdFirstType = 0;


    /**
     * 广告的二级分类
     */
    public int iAdSecondType = 0;


    /**
     * Tag 12. Like the other string fields it starts as "" rather than null, so it is present in
     * the output unless someone assigns null.
     */
    public String sAppName = "";


    /**
     * Tag 13. Held as a string, so any score travels as text and this class never range-checks or
     * converts it.
     */
    public String sAppScore = "";


    /**
     * Tag 14. A separate tag from sDownloadUrl (16); writeTo and readFrom handle the two
     * independently, and neither falls back to the other.
     */
    public String sAppDownloadUrl = "";


    /**
     * Tag 15. Written only when non-null, exactly like the neighbouring URL strings.
     */
    public String sNFBUrl = "";


    /**
     * Tag 16. Independent of sAppDownloadUrl at tag 14; setting one never fills in the other.
     */
    public String sDownloadUrl = "";


    /**
     * Tag 17, always written. No check keeps it positive, so a zero or negative width round-trips
     * unchanged.
     */
    public int iWidth = 0;


    /**
     * Tag 18, always written. Like iWidth, it is not validated, so the pair can describe any size,
     * including 0 by 0.
     */
    public int iHeight = 0;


    /**
     * Tag 19. A primitive boolean, so it is always written; the default false is sent explicitly
     * rather than omitted.
     */
    public boolean bAdNeedDistort = false;


    /**
     * 视频广告的地址
     */
    public String sPlayUrl = "";


    /**
     * Tag 21, always written, and read back with the current value as its fallback.
     */
    public int iPageId = 0;


    /**
     * 广告的价格 
     */
    public float fAdPrice = 0.0F;


    /**
     * Tag 23. Plain display text; nothing here derives it from other fields.
     */
    public String sDistanceDesc = "";


    /**
     * Tag 24. Stored next to sOMGVid (tag 25), but the two ids are separate tags that are never
     * derived from each other.
     */
    public String sQBVid = "";


    /**
     * Tag 25. The last string before the list fields; the tags that follow alternate between lists
     * (26, 27, 29) and strings.
     */
    public String sOMGVid = "";


    /**
     * 广告的曝光的上报列表   
     */
    public ArrayList<String> vExpReportUrls = null;


    /**
     * 广告的点击的上报列表   
     */
    public ArrayList<String> vClcReportUrls = null;


    /**
     * Tag 28. It sits between two list tags, so any new field must take a fresh tag rather than
     * reuse a gap; every number from 0 to 35 is already taken.
     */
    public String sDownloadInfo = "";


    /**
     * 视频广告的上报列表
     */
    public ArrayList<String> vVideoReportUls = null;


    /**
     * Tag 30. It is assigned only by the constructors with 31 or more parameters, or directly,
     * because it is a public field.
     */
    public String sStoreName = "";

    /**
     * Tag 31. Written only when non-null.
     */
    public String sStoreUrl = "";

    /**
     * Tag 32. Kept as a plain string, with no structure imposed by this class.
     */
    public String sStoreAddr = "";


    /**
     * Tag 33. Stored and transferred as given; nothing here extracts or checks a domain from sUrl.
     */
    public String sAdRealLinkDomain = "";


    /**
     * Tag 34, the last string tag. Only the map at tag 35 follows it.
     */
    public String sHitKeyWord = "";


    /**
     * 上报的统计URL 
     */
    public Map<Integer, ArrayList<String> > mStatUrl = null;

    /**
     * Type sample for reading tag 26. The shown code hands it to the input stream but never
     * assigns it to an instance field. Being static, one list is shared by every TASAdData and
     * every thread that calls readFrom.
     */
    static ArrayList<String> defaultVExpReportUrls = new ArrayList<String>();
    /**
     * Runs once, at class initialization, so the sample already holds its element before any
     * instance can call readFrom.
     */
    static
    {
        // Because of generic erasure, an ArrayList<String> carries no element type at run time.
        // This one empty string is therefore the only hint that the list holds strings, and an
        // empty sample would carry none.
        defaultVExpReportUrls.add("");
    }

    /**
     * Type sample for the click-report list at tag 27. It is built the same way as the exposure
     * sample but kept as a separate object.
     */
    static ArrayList<String> defaultVClcReportUrls = new ArrayList<String>();
    /**
     * Class-load initializer for the tag 27 sample; it runs once before any instance exists.
     */
    static
    {
        // One empty-string element, which marks the element type as String for the read at tag 27.
        defaultVClcReportUrls.add("");
    }

    /**
     * Type sample for the list at tag 29, used only inside readFrom.
     */
    static ArrayList<String> defaultVVideoReportUls = new ArrayList<String>();
    /**
     * Populates the tag 29 sample once, when the class loads.
     */
    static
    {
        // A single empty string again; only its type matters, not its content.
        defaultVVideoReportUls.add("");
    }

    /**
     * Type sample for the map at tag 35. Both key and value types have to be visible at run time,
     * which is why the next block inserts a real entry.
     */
    static Map<Integer, ArrayList<String> > defaultMStatUrl = new HashMap<Integer, ArrayList<String> >();
    /**
     * Builds the map sample once, when the class loads: one entry whose key and value show the
     * map's two types.
     */
    static
    {
        // The literal 0 is autoboxed to an Integer, so the sample's key has type Integer. The
        // number itself has no meaning.
        Integer key = 0;
        // The value list needs its own element, or its String element type would again be
        // invisible at run time.
        ArrayList<String> tempList = new ArrayList<String>();
        // Same one-empty-string pattern as the top-level list samples.
        tempList.add("");

        // After this put the sample holds exactly one entry, 0 mapped to a one-string list, and
        // readFrom expects it to stay that way.
        defaultMStatUrl.put(key, tempList);
    }


    /**
     * Leaves every field at its initializer: strings "", numbers 0, bAdNeedDistort false, and the
     * three lists and the map null. A readFrom on such an instance keeps those zeros for any
     * absent numeric tag.
     */
    public TASAdData()
    {
    }


    /**
     * Sets only tag 0. Passing null here makes writeTo omit tag 0 instead of writing an empty
     * title.
     */
    public TASAdData(String sTitle)
    {
        this.sTitle = sTitle;
    }


    /**
     * Sets tags 0 and 1. Each later overload repeats these assignments and adds exactly one more
     * field, in tag order.
     */
    public TASAdData(String sTitle, String sText)
    {
        this.sTitle = sTitle;
        this.sText = sText;
    }


    /**
     * Sets tags 0 to 2. The fields that are not passed keep their initializers, so a serialized
     * instance still carries "" for the other strings.
     */
    public TASAdData(String sTitle, String sText, String sUrl)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
    }


    /**
     * Sets tags 0 to 3, which are all strings. It is the last overload whose parameters are all
     * strings.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
    }


    /**
     * Adds iAdID for tag 4. As a long it cannot be null, so whatever is passed is always written.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
    }


    /**
     * Adds iTimeStamp for tag 5. This class treats it as an opaque long and never compares it with
     * a clock.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
    }


    /**
     * Adds iLimit for tag 6, and completes the first run of numeric fields (tags 4 to 6).
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
    }


    /**
     * Adds sStatUrl for tag 7. This single string is unrelated to mStatUrl at tag 35, which only
     * the 36-parameter overload sets.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
    }


    /**
     * Adds sAdType for tag 8. A null argument removes tag 8 from the output.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
    }


    /**
     * Adds sSource for tag 9. Ten parameters, so tags 0 to 9 are set.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
    }


    /**
     * Adds iAdFirstType for tag 10. The second-level type stays 0 unless the next overload is
     * used.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
    }


    /**
     * Adds iAdSecondType for tag 11. With twelve parameters, tags 0 to 11 are set.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
    }


    /**
     * Adds sAppName for tag 12, the first of the app-related strings.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
    }


    /**
     * Adds sAppScore for tag 13. It is passed as a string, so no numeric conversion happens.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
    }


    /**
     * Adds sAppDownloadUrl for tag 14. sDownloadUrl (tag 16) stays "" until the 17-parameter
     * overload.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
    }


    /**
     * Adds sNFBUrl for tag 15. Sixteen parameters, so tags 0 to 15 are set.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
    }


    /**
     * Adds sDownloadUrl for tag 16, and completes the run of string tags 12 to 16.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
    }


    /**
     * Adds iWidth for tag 17. Height stays 0, so this overload alone yields a size of width by 0.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
    }


    /**
     * Adds iHeight for tag 18, completing the pair of dimensions.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }


    /**
     * Adds bAdNeedDistort for tag 19. Twenty parameters, so tags 0 to 19 are set.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
    }


    /**
     * Adds sPlayUrl for tag 20, the only string between the primitives at tags 19 and 21.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
    }


    /**
     * Adds iPageId for tag 21. Twenty-two parameters, so tags 0 to 21 are set.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
    }


    /**
     * Adds fAdPrice for tag 22, the only float field. It is stored as given, with no rounding or
     * sign check.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
    }


    /**
     * Adds sDistanceDesc for tag 23.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
    }


    /**
     * Adds sQBVid for tag 24. sOMGVid stays "" until the next overload.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
    }


    /**
     * Adds sOMGVid for tag 25. It is the longest overload whose fields are all strings or
     * primitives; every later overload also takes containers.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
    }


    /**
     * Adds vExpReportUrls for tag 26. The caller's list is stored by reference, so later changes
     * the caller makes to it show up in what writeTo sends. A null leaves tag 26 out.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid, ArrayList<String> vExpReportUrls)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
        this.vExpReportUrls = vExpReportUrls;
    }


    /**
     * Adds vClcReportUrls for tag 27. Like the exposure list, it is shared with the caller rather
     * than copied by this constructor.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid, ArrayList<String> vExpReportUrls, ArrayList<String> vClcReportUrls)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
        this.vExpReportUrls = vExpReportUrls;
        this.vClcReportUrls = vClcReportUrls;
    }


    /**
     * Adds sDownloadInfo for tag 28. Twenty-nine parameters, so tags 0 to 28 are set.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid, ArrayList<String> vExpReportUrls, ArrayList<String> vClcReportUrls, String sDownloadInfo)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
        this.vExpReportUrls = vExpReportUrls;
        this.vClcReportUrls = vClcReportUrls;
        this.sDownloadInfo = sDownloadInfo;
    }


    /**
     * Adds vVideoReportUls for tag 29, which is also stored by reference. Until now all three
     * lists stayed null unless passed.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid, ArrayList<String> vExpReportUrls, ArrayList<String> vClcReportUrls, String sDownloadInfo, ArrayList<String> vVideoReportUls)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
        this.vExpReportUrls = vExpReportUrls;
        this.vClcReportUrls = vClcReportUrls;
        this.sDownloadInfo = sDownloadInfo;
        this.vVideoReportUls = vVideoReportUls;
    }


    /**
     * Adds sStoreName for tag 30, the first of the three store fields.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid, ArrayList<String> vExpReportUrls, ArrayList<String> vClcReportUrls, String sDownloadInfo, ArrayList<String> vVideoReportUls, String sStoreName)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
        this.vExpReportUrls = vExpReportUrls;
        this.vClcReportUrls = vClcReportUrls;
        this.sDownloadInfo = sDownloadInfo;
        this.vVideoReportUls = vVideoReportUls;
        this.sStoreName = sStoreName;
    }


    /**
     * Adds sStoreUrl for tag 31. Thirty-two parameters, so tags 0 to 31 are set.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid, ArrayList<String> vExpReportUrls, ArrayList<String> vClcReportUrls, String sDownloadInfo, ArrayList<String> vVideoReportUls, String sStoreName, String sStoreUrl)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
        this.vExpReportUrls = vExpReportUrls;
        this.vClcReportUrls = vClcReportUrls;
        this.sDownloadInfo = sDownloadInfo;
        this.vVideoReportUls = vVideoReportUls;
        this.sStoreName = sStoreName;
        this.sStoreUrl = sStoreUrl;
    }


    /**
     * Adds sStoreAddr for tag 32, completing the store trio.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid, ArrayList<String> vExpReportUrls, ArrayList<String> vClcReportUrls, String sDownloadInfo, ArrayList<String> vVideoReportUls, String sStoreName, String sStoreUrl, String sStoreAddr)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
        this.vExpReportUrls = vExpReportUrls;
        this.vClcReportUrls = vClcReportUrls;
        this.sDownloadInfo = sDownloadInfo;
        this.vVideoReportUls = vVideoReportUls;
        this.sStoreName = sStoreName;
        this.sStoreUrl = sStoreUrl;
        this.sStoreAddr = sStoreAddr;
    }


    /**
     * Adds sAdRealLinkDomain for tag 33.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid, ArrayList<String> vExpReportUrls, ArrayList<String> vClcReportUrls, String sDownloadInfo, ArrayList<String> vVideoReportUls, String sStoreName, String sStoreUrl, String sStoreAddr, String sAdRealLinkDomain)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
        this.vExpReportUrls = vExpReportUrls;
        this.vClcReportUrls = vClcReportUrls;
        this.sDownloadInfo = sDownloadInfo;
        this.vVideoReportUls = vVideoReportUls;
        this.sStoreName = sStoreName;
        this.sStoreUrl = sStoreUrl;
        this.sStoreAddr = sStoreAddr;
        this.sAdRealLinkDomain = sAdRealLinkDomain;
    }


    /**
     * Adds sHitKeyWord for tag 34. Every field except mStatUrl is now set from arguments.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid, ArrayList<String> vExpReportUrls, ArrayList<String> vClcReportUrls, String sDownloadInfo, ArrayList<String> vVideoReportUls, String sStoreName, String sStoreUrl, String sStoreAddr, String sAdRealLinkDomain, String sHitKeyWord)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
        this.vExpReportUrls = vExpReportUrls;
        this.vClcReportUrls = vClcReportUrls;
        this.sDownloadInfo = sDownloadInfo;
        this.vVideoReportUls = vVideoReportUls;
        this.sStoreName = sStoreName;
        this.sStoreUrl = sStoreUrl;
        this.sStoreAddr = sStoreAddr;
        this.sAdRealLinkDomain = sAdRealLinkDomain;
        this.sHitKeyWord = sHitKeyWord;
    }


    /**
     * The full form: 36 parameters for tags 0 to 35. The map is kept by reference, so the caller
     * and this instance share both the map and its inner lists.
     */
    public TASAdData(String sTitle, String sText, String sUrl, String sImgUrl, long iAdID, long iTimeStamp, int iLimit, String sStatUrl, String sAdType, String sSource, int iAdFirstType, int iAdSecondType, String sAppName, String sAppScore, String sAppDownloadUrl, String sNFBUrl, String sDownloadUrl, int iWidth, int iHeight, boolean bAdNeedDistort, String sPlayUrl, int iPageId, float fAdPrice, String sDistanceDesc, String sQBVid, String sOMGVid, ArrayList<String> vExpReportUrls, ArrayList<String> vClcReportUrls, String sDownloadInfo, ArrayList<String> vVideoReportUls, String sStoreName, String sStoreUrl, String sStoreAddr, String sAdRealLinkDomain, String sHitKeyWord, Map<Integer, ArrayList<String> > mStatUrl)
    {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sUrl = sUrl;
        this.sImgUrl = sImgUrl;
        this.iAdID = iAdID;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.sStatUrl = sStatUrl;
        this.sAdType = sAdType;
        this.sSource = sSource;
        this.iAdFirstType = iAdFirstType;
        this.iAdSecondType = iAdSecondType;
        this.sAppName = sAppName;
        this.sAppScore = sAppScore;
        this.sAppDownloadUrl = sAppDownloadUrl;
        this.sNFBUrl = sNFBUrl;
        this.sDownloadUrl = sDownloadUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bAdNeedDistort = bAdNeedDistort;
        this.sPlayUrl = sPlayUrl;
        this.iPageId = iPageId;
        this.fAdPrice = fAdPrice;
        this.sDistanceDesc = sDistanceDesc;
        this.sQBVid = sQBVid;
        this.sOMGVid = sOMGVid;
        this.vExpReportUrls = vExpReportUrls;
        this.vClcReportUrls = vClcReportUrls;
        this.sDownloadInfo = sDownloadInfo;
        this.vVideoReportUls = vVideoReportUls;
        this.sStoreName = sStoreName;
        this.sStoreUrl = sStoreUrl;
        this.sStoreAddr = sStoreAddr;
        this.sAdRealLinkDomain = sAdRealLinkDomain;
        this.sHitKeyWord = sHitKeyWord;
        this.mStatUrl = mStatUrl;
    }


    /**
     * Writes tags 0 to 35 in ascending order. References pass through a null check, while the
     * primitives at tags 4 to 6, 10, 11, 17 to 19, 21 and 22 are always written. Example: an
     * instance from the no-argument constructor writes tags 0 to 25, 28 and 30 to 34, which is 32
     * tags. It skips 26, 27, 29 and 35, because the lists and the map start as null while every
     * string starts as "".
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null title is left out of the stream rather than written. The matching readFrom call
        // marks tag 0 as not required, so that omission is allowed.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sText) {
            _os.write(this.sText, 1);
        }
        if (null != this.sUrl) {
            _os.write(this.sUrl, 2);
        }
        if (null != this.sImgUrl) {
            _os.write(this.sImgUrl, 3);
        }
        // No null check: a long always exists, so tag 4 is present in every output, even when it
        // is 0.
        _os.write(this.iAdID, 4);
        _os.write(this.iTimeStamp, 5);
        // An int is written the same way. Tags 4 to 6 therefore always appear together, in this
        // order.
        _os.write(this.iLimit, 6);
        if (null != this.sStatUrl) {
            _os.write(this.sStatUrl, 7);
        }
        if (null != this.sAdType) {
            _os.write(this.sAdType, 8);
        }
        if (null != this.sSource) {
            _os.write(this.sSource, 9);
        }
        // The two type codes at tags 10 and 11 are always written, even when both are 0.
        _os.write(this.iAdFirstType, 10);
        _os.write(this.iAdSecondType, 11);
        if (null != this.sAppName) {
            _os.write(this.sAppName, 12);
        }
        if (null != this.sAppScore) {
            _os.write(this.sAppScore, 13);
        }
        if (null != this.sAppDownloadUrl) {
            _os.write(this.sAppDownloadUrl, 14);
        }
        if (null != this.sNFBUrl) {
            _os.write(this.sNFBUrl, 15);
        }
        if (null != this.sDownloadUrl) {
            _os.write(this.sDownloadUrl, 16);
        }
        // Width and height are always written, so a reader always finds tags 17 and 18.
        _os.write(this.iWidth, 17);
        _os.write(this.iHeight, 18);
        // The boolean goes out under tag 19 whether it is true or false.
        _os.write(this.bAdNeedDistort, 19);
        if (null != this.sPlayUrl) {
            _os.write(this.sPlayUrl, 20);
        }
        _os.write(this.iPageId, 21);
        // The float price at tag 22 is always written; 0.0 is sent explicitly, not omitted.
        _os.write(this.fAdPrice, 22);
        if (null != this.sDistanceDesc) {
            _os.write(this.sDistanceDesc, 23);
        }
        if (null != this.sQBVid) {
            _os.write(this.sQBVid, 24);
        }
        if (null != this.sOMGVid) {
            _os.write(this.sOMGVid, 25);
        }
        // Only a null list is skipped. An empty but non-null list is still written under tag 26,
        // so a peer can tell "no list" from "empty list".
        if (null != this.vExpReportUrls) {
            _os.write(this.vExpReportUrls, 26);
        }
        // Same rule for tag 27: only null suppresses the tag.
        if (null != this.vClcReportUrls) {
            _os.write(this.vClcReportUrls, 27);
        }
        if (null != this.sDownloadInfo) {
            _os.write(this.sDownloadInfo, 28);
        }
        // Tag 29 is handled the same way as the other two lists.
        if (null != this.vVideoReportUls) {
            _os.write(this.vVideoReportUls, 29);
        }
        if (null != this.sStoreName) {
            _os.write(this.sStoreName, 30);
        }
        if (null != this.sStoreUrl) {
            _os.write(this.sStoreUrl, 31);
        }
        if (null != this.sStoreAddr) {
            _os.write(this.sStoreAddr, 32);
        }
        if (null != this.sAdRealLinkDomain) {
            _os.write(this.sAdRealLinkDomain, 33);
        }
        // The last string tag, 34; the map follows as the final field.
        if (null != this.sHitKeyWord) {
            _os.write(this.sHitKeyWord, 34);
        }
        // The map at tag 35 is written whole, inner lists included, and only when it is non-null.
        if (null != this.mStatUrl) {
            _os.write(this.mStatUrl, 35);
        }
    }


    /**
     * Reads tags 0 to 35 in the same order writeTo uses, each with the required flag set to false,
     * so an absent tag is not an error. Primitive reads pass the field's current value as the
     * fallback, so a missing tag leaves that field as it was. String reads take no fallback, so
     * their result never depends on the field's previous value. Container reads pass the shared
     * static samples and cast the returned Object without a type check.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        // This read passes no fallback, so the field takes whatever readString returns for tag 0,
        // whether or not the tag is present.
        this.sTitle = _is.readString(0, false);

        this.sText = _is.readString(1, false);

        this.sUrl = _is.readString(2, false);

        this.sImgUrl = _is.readString(3, false);

        // this.iAdID is both the fallback and the target. For example, a fresh instance whose
        // stream lacks tag 4 keeps iAdID at 0.
        this.iAdID = _is.read(this.iAdID, 4, false);

        this.iTimeStamp = _is.read(this.iTimeStamp, 5, false);

        // Same fallback pattern for the int at tag 6, so an existing limit survives a stream
        // without that tag.
        this.iLimit = _is.read(this.iLimit, 6, false);

        this.sStatUrl = _is.readString(7, false);

        this.sAdType = _is.readString(8, false);

        this.sSource = _is.readString(9, false);

        // Both type codes, at tags 10 and 11, use their current values as fallbacks.
        this.iAdFirstType = _is.read(this.iAdFirstType, 10, false);

        this.iAdSecondType = _is.read(this.iAdSecondType, 11, false);

        this.sAppName = _is.readString(12, false);

        this.sAppScore = _is.readString(13, false);

        this.sAppDownloadUrl = _is.readString(14, false);

        this.sNFBUrl = _is.readString(15, false);

        this.sDownloadUrl = _is.readString(16, false);

        // Width and height keep their previous values if tags 17 and 18 are missing. A reused
        // instance can therefore carry over dimensions from an earlier read.
        this.iWidth = _is.read(this.iWidth, 17, false);

        this.iHeight = _is.read(this.iHeight, 18, false);

        // The boolean read also falls back to the current value, so a true left from earlier stays
        // true when tag 19 is absent.
        this.bAdNeedDistort = _is.read(this.bAdNeedDistort, 19, false);

        this.sPlayUrl = _is.readString(20, false);

        this.iPageId = _is.read(this.iPageId, 21, false);

        // The float read follows the same rule; with tag 22 missing, the price is left unchanged.
        this.fAdPrice = _is.read(this.fAdPrice, 22, false);

        this.sDistanceDesc = _is.readString(23, false);

        this.sQBVid = _is.readString(24, false);

        this.sOMGVid = _is.readString(25, false);

        // The sample's single String element gives the element type. The returned Object is cast
        // unchecked to ArrayList<String> and assigned directly, so a stream holding another type
        // under tag 26 surfaces only when the list is used.
        this.vExpReportUrls = (ArrayList<String>)  _is.read((Object) defaultVExpReportUrls, 26, false);

        // Same pattern for tag 27, using its own sample list.
        this.vClcReportUrls = (ArrayList<String>)  _is.read((Object) defaultVClcReportUrls, 27, false);

        this.sDownloadInfo = _is.readString(28, false);

        // Same pattern for tag 29. All three list reads use static samples that are shared across
        // instances.
        this.vVideoReportUls = (ArrayList<String>)  _is.read((Object) defaultVVideoReportUls, 29, false);

        this.sStoreName = _is.readString(30, false);

        this.sStoreUrl = _is.readString(31, false);

        this.sStoreAddr = _is.readString(32, false);

        this.sAdRealLinkDomain = _is.readString(33, false);

        this.sHitKeyWord = _is.readString(34, false);

        // The map sample supplies both the Integer key type and the String list value type. The
        // unchecked cast means a mismatched tag 35 surfaces only when the map is used.
        this.mStatUrl = (Map<Integer, ArrayList<String> >)  _is.read((Object) defaultMStatUrl, 35, false);

    }

}
