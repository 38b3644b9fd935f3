/*
 * Holds one record of 31 fields, including a list of SWorksInfo, one SPool and a list of
 * SSubModuleAlgorithmInfo, and converts it to and from the JCE tagged binary format. Each field
 * has a fixed tag from 0 to 30, which follows its declaration order, and both writeTo and readFrom
 * walk the fields in that same ascending tag order. Callers fill the public fields directly or
 * through one of the constructors, then call writeTo to encode, or create an instance and call
 * readFrom to decode. The static block builds shared template objects before any decode runs, and
 * readFrom passes them to the reader so it knows which nested types to build.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Every field is public and mutable, and nothing here synchronizes access, so an instance being
 * written or read should not be changed by another thread at the same time.
 */
public final class SSubModuleInfo extends JceStruct {
    /**
     * Fixed at zero for Java serialization; the JCE wire format does not use it and depends only
     * on the tag numbers.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Shared type template for tag 13, set up once in the static block with a single empty
     * SWorksInfo. readFrom passes it to the reader, which takes that first element as the model
     * for each decoded element. The list is never written from instance code, and changing its
     * contents would change how every later decode reads tag 13.
     */
    static ArrayList<SWorksInfo> cache_list;
    /**
     * Shared template for tag 16; the reader uses it to know that the nested value is an SPool.
     */
    static SPool cache_pool;
    /**
     * Shared template for tag 30, holding one empty SSubModuleAlgorithmInfo for the same
     * element-type purpose as cache_list.
     */
    static ArrayList<SSubModuleAlgorithmInfo> cache_algorithmList;
    /**
     * Tag 0. A primitive, so writeTo emits it unconditionally, even when it is still 0.
     */
    public long   id = 0;
    /**
     * Tag 1, also written unconditionally.
     */
    public int    type = 0;
    /**
     * Tags 2 to 9 are strings that start as "" rather than null. Because writeTo skips only null
     * strings, a default-built object still sends each of them as an empty string.
     */
    public String name = "";
    public String desc = "";
    public String url = "";
    public String bannerImgUrl = "";
    public String bannerTargetUrl = "";
    public String bannerTargetUrlDesc = "";
    public String bannerName = "";
    public String bannerDesc = "";
    /**
     * Tags 10 to 12 are longs and are always written; a value of 0 is sent rather than left out.
     */
    public long   recommentType = 0;
    public long   timestamp = 0;
    public long   ret = 0;
    /**
     * Tag 13. Starts null, so writeTo leaves it out until a list is assigned. An assigned empty
     * list is not null and is still written.
     */
    public ArrayList<SWorksInfo> list = null;
    public String headerImg = "";
    public String watchMoreDesc = "";
    /**
     * Tag 16. Null by default and then omitted from the output.
     */
    public SPool pool = null;
    public String headerImgTitle = "";
    public String headerImgSubTitle = "";
    public String watchMoreUrl = "";
    public String targetUrl = "";
    public String bgImgUrl = "";
    /**
     * Tag 22. The capital first letter is part of the field name, which constructors and both
     * codec methods use as it stands.
     */
    public String PeriodicalDesc = "";
    public String headerImgUrl = "";
    public String headerImgDesc = "";
    /**
     * Tags 25 to 29 are primitives, and writeTo emits all of them unconditionally.
     */
    public int    grayNumber = 0;
    /**
     * Unlike the other primitives, this one defaults to true. readFrom passes the current value as
     * the fallback for tag 26, so decoding into a fresh instance from a stream without that tag
     * leaves it true rather than false.
     */
    public boolean gray = true;
    public int    busiId = 0;
    public int    poolId = 0;
    public int    showModuleName = 0;
    /**
     * Tag 30. Null by default and omitted from the output until set.
     */
    public ArrayList<SSubModuleAlgorithmInfo> algorithmList = null;
    
    /**
     * Leaves every field at its declared default: strings "", numbers 0, gray true, and list, pool
     * and algorithmList null. This is the usual starting point for readFrom.
     */
    public SSubModuleInfo() {
    }
    
    /**
     * The constructors form a chain in which each one takes one more leading field than the last,
     * in tag order. Any field not passed keeps its declared default.
     */
    public SSubModuleInfo(long id) {
        this.id = id;
    }
    
    /**
     * For example, new SSubModuleInfo(5L, 2) sets id 5 and type 2 and leaves name through
     * bannerDesc as "". writeTo would then emit tags 0 to 12, skip 13, emit 14 and 15, skip 16,
     * emit 17 to 29 and skip 30.
     */
    public SSubModuleInfo(long id, int type) {
        this.id = id;
        this.type = type;
    }
    
    /**
     * A null name is stored as given. writeTo then leaves out tag 2 entirely instead of writing an
     * empty string.
     */
    public SSubModuleInfo(long id, int type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
    }
    
    /**
     * The first constructor that sets a long beyond id. Arguments are not range-checked, so any
     * long value goes straight onto the wire at tag 10.
     */
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
    }
    
    /**
     * The first constructor that takes a list. The reference is stored without copying, so later
     * changes the caller makes to that list show up in this object and in what writeTo emits.
     */
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
    }
    
    /**
     * pool is stored by reference as well. Passing null keeps tag 16 out of the encoded output.
     */
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl, String bgImgUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
        this.bgImgUrl = bgImgUrl;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl, String bgImgUrl, String PeriodicalDesc) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = PeriodicalDesc;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl, String bgImgUrl, String PeriodicalDesc, String headerImgUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = PeriodicalDesc;
        this.headerImgUrl = headerImgUrl;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl, String bgImgUrl, String PeriodicalDesc, String headerImgUrl, String headerImgDesc) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = PeriodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl, String bgImgUrl, String PeriodicalDesc, String headerImgUrl, String headerImgDesc, int grayNumber) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = PeriodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.grayNumber = grayNumber;
    }
    
    /**
     * The first constructor that lets a caller set gray to false. Every shorter constructor leaves
     * it true.
     */
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl, String bgImgUrl, String PeriodicalDesc, String headerImgUrl, String headerImgDesc, int grayNumber, boolean gray) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = PeriodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.grayNumber = grayNumber;
        this.gray = gray;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl, String bgImgUrl, String PeriodicalDesc, String headerImgUrl, String headerImgDesc, int grayNumber, boolean gray, int busiId) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = PeriodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.grayNumber = grayNumber;
        this.gray = gray;
        this.busiId = busiId;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl, String bgImgUrl, String PeriodicalDesc, String headerImgUrl, String headerImgDesc, int grayNumber, boolean gray, int busiId, int poolId) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = PeriodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.grayNumber = grayNumber;
        this.gray = gray;
        this.busiId = busiId;
        this.poolId = poolId;
    }
    
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl, String bgImgUrl, String PeriodicalDesc, String headerImgUrl, String headerImgDesc, int grayNumber, boolean gray, int busiId, int poolId, int showModuleName) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = PeriodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.grayNumber = grayNumber;
        this.gray = gray;
        this.busiId = busiId;
        this.poolId = poolId;
        this.showModuleName = showModuleName;
    }
    
    /**
     * Sets all 31 fields, in the same order as their tags from 0 to 30. algorithmList is stored by
     * reference, and a null value keeps tag 30 out of the output.
     */
    public SSubModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long recommentType, long timestamp, long ret, ArrayList<SWorksInfo> list, String headerImg, String watchMoreDesc, SPool pool, String headerImgTitle, String headerImgSubTitle, String watchMoreUrl, String targetUrl, String bgImgUrl, String PeriodicalDesc, String headerImgUrl, String headerImgDesc, int grayNumber, boolean gray, int busiId, int poolId, int showModuleName, ArrayList<SSubModuleAlgorithmInfo> algorithmList) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
        this.recommentType = recommentType;
        this.timestamp = timestamp;
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.pool = pool;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.watchMoreUrl = watchMoreUrl;
        this.targetUrl = targetUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = PeriodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.grayNumber = grayNumber;
        this.gray = gray;
        this.busiId = busiId;
        this.poolId = poolId;
        this.showModuleName = showModuleName;
        this.algorithmList = algorithmList;
    }
    
    /**
     * Writes the fields in ascending tag order. Primitives are written unconditionally, while
     * strings, lists and the nested pool are written only when non-null, so the reader sees a
     * missing tag for each null reference. Example: after new SSubModuleInfo(7L, 3, null), tag 2
     * is absent, tags 3 to 9 carry empty strings, tags 10 to 12 carry 0, and tags 13, 16 and 30
     * are absent.
     */
    @Override
    public void writeTo(final JceOutputStream output) {
        // id and type have no null check because they are primitives. They are always the first
        // two tags in the output.
        output.write(this.id, 0);
        output.write(this.type, 1);
        // Each string gets its own null check, because writing a null string with its tag would be
        // wrong.
        if (this.name != null) {
            output.write(this.name, 2);
        }
        if (this.desc != null) {
            output.write(this.desc, 3);
        }
        if (this.url != null) {
            output.write(this.url, 4);
        }
        if (this.bannerImgUrl != null) {
            output.write(this.bannerImgUrl, 5);
        }
        if (this.bannerTargetUrl != null) {
            output.write(this.bannerTargetUrl, 6);
        }
        if (this.bannerTargetUrlDesc != null) {
            output.write(this.bannerTargetUrlDesc, 7);
        }
        if (this.bannerName != null) {
            output.write(this.bannerName, 8);
        }
        if (this.bannerDesc != null) {
            output.write(this.bannerDesc, 9);
        }
        // These three longs are written even when 0, so a reader can always find tags 10 to 12 in
        // output from this class.
        output.write(this.recommentType, 10);
        output.write(this.timestamp, 11);
        output.write(this.ret, 12);
        // An empty but non-null list passes this check and is written as a zero-length list, which
        // is different on the wire from leaving tag 13 out.
        if (this.list != null) {
            output.write(this.list, 13);
        }
        if (this.headerImg != null) {
            output.write(this.headerImg, 14);
        }
        if (this.watchMoreDesc != null) {
            output.write(this.watchMoreDesc, 15);
        }
        // The nested SPool is encoded under tag 16 when present. Its own fields are written by
        // SPool's codec, which is not part of this class.
        if (this.pool != null) {
            output.write(this.pool, 16);
        }
        if (this.headerImgTitle != null) {
            output.write(this.headerImgTitle, 17);
        }
        if (this.headerImgSubTitle != null) {
            output.write(this.headerImgSubTitle, 18);
        }
        if (this.watchMoreUrl != null) {
            output.write(this.watchMoreUrl, 19);
        }
        if (this.targetUrl != null) {
            output.write(this.targetUrl, 20);
        }
        if (this.bgImgUrl != null) {
            output.write(this.bgImgUrl, 21);
        }
        if (this.PeriodicalDesc != null) {
            output.write(this.PeriodicalDesc, 22);
        }
        if (this.headerImgUrl != null) {
            output.write(this.headerImgUrl, 23);
        }
        if (this.headerImgDesc != null) {
            output.write(this.headerImgDesc, 24);
        }
        // grayNumber, gray, busiId, poolId and showModuleName are always written, so a false gray
        // or a zero id is still sent rather than left to the reader's fallback.
        output.write(this.grayNumber, 25);
        output.write(this.gray, 26);
        output.write(this.busiId, 27);
        output.write(this.poolId, 28);
        output.write(this.showModuleName, 29);
        // The last tag. Any new field must take a tag above 30 and be added here and in readFrom
        // at the same place in the order.
        if (this.algorithmList != null) {
            output.write(this.algorithmList, 30);
        }
    }
    
    /**
     * Decodes every field as optional (isRequire is false), so no single missing tag makes the
     * read fail. Fields are read in the same ascending tag order used by writeTo, and each of the
     * 31 fields is assigned from the result of its read.
     */
    @Override
    public void readFrom(final JceInputStream input) {
        // The numeric and boolean reads pass the field's current value as the fallback. When the
        // tag is missing, the field keeps whatever it held before readFrom, for example 0 on a
        // fresh instance.
        this.id = input.read(this.id, 0, false);
        this.type = input.read(this.type, 1, false);
        // readString takes no fallback argument, so the string's value before the call has no
        // effect on what is stored.
        this.name = input.readString(2, false);
        this.desc = input.readString(3, false);
        this.url = input.readString(4, false);
        this.bannerImgUrl = input.readString(5, false);
        this.bannerTargetUrl = input.readString(6, false);
        this.bannerTargetUrlDesc = input.readString(7, false);
        this.bannerName = input.readString(8, false);
        this.bannerDesc = input.readString(9, false);
        // Tags 10 to 12 use the same current-value fallback as id and type.
        this.recommentType = input.read(this.recommentType, 10, false);
        this.timestamp = input.read(this.timestamp, 11, false);
        this.ret = input.read(this.ret, 12, false);
        // The shared cache_list is only a type template for the reader. The decoded list is a
        // separate object assigned to this.list, and the cast is unchecked because read returns
        // Object.
        this.list = (ArrayList<SWorksInfo>)input.read((Object)SSubModuleInfo.cache_list, 13, false);
        this.headerImg = input.readString(14, false);
        this.watchMoreDesc = input.readString(15, false);
        // cache_pool tells the reader to decode tag 16 as an SPool. The result is cast back to
        // SPool and replaces whatever pool held before.
        this.pool = (SPool)input.read(SSubModuleInfo.cache_pool, 16, false);
        this.headerImgTitle = input.readString(17, false);
        this.headerImgSubTitle = input.readString(18, false);
        this.watchMoreUrl = input.readString(19, false);
        this.targetUrl = input.readString(20, false);
        this.bgImgUrl = input.readString(21, false);
        this.PeriodicalDesc = input.readString(22, false);
        this.headerImgUrl = input.readString(23, false);
        this.headerImgDesc = input.readString(24, false);
        // Because gray passes its current value as the fallback, a fresh instance keeps true when
        // tag 26 is absent, as noted on the field.
        this.grayNumber = input.read(this.grayNumber, 25, false);
        this.gray = input.read(this.gray, 26, false);
        this.busiId = input.read(this.busiId, 27, false);
        this.poolId = input.read(this.poolId, 28, false);
        this.showModuleName = input.read(this.showModuleName, 29, false);
        // Same pattern as tag 13: cache_algorithmList's single element serves as the element
        // template, and the unchecked cast restores the declared list type.
        this.algorithmList = (ArrayList<SSubModuleAlgorithmInfo>)input.read((Object)SSubModuleInfo.cache_algorithmList, 30, false);
    }
    
    static {
        // Runs once when the class is loaded, so the templates exist before any readFrom call can
        // use them.
        SSubModuleInfo.cache_list = new ArrayList<SWorksInfo>();
        // The single empty element is what gives the reader an element type for tag 13. An empty
        // template would not carry that information.
        SSubModuleInfo.cache_list.add(new SWorksInfo());
        // A default SPool is enough, because it only identifies the nested type for tag 16.
        SSubModuleInfo.cache_pool = new SPool();
        SSubModuleInfo.cache_algorithmList = new ArrayList<SSubModuleAlgorithmInfo>();
        // Mirrors cache_list: one empty SSubModuleAlgorithmInfo serves as the element template for
        // tag 30.
        SSubModuleInfo.cache_algorithmList.add(new SSubModuleAlgorithmInfo());
    }
}
