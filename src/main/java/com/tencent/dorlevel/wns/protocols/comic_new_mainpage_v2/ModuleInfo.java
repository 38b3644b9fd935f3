/*
 * Carries one module entry as a tagged Jce record. Public fields hold the module's text, links,
 * counters and three lists; writeTo emits them under fixed numeric tags, and readFrom fills them
 * back from a stream by the same tags. Each constructor fills a leading run of fields in
 * declaration order and leaves the rest at their initial values. Null strings and lists are
 * skipped on write, while ints and longs are always written. Decoding the lists relies on three
 * static prototype lists, built once and shared by all instances. The tag numbers form the wire
 * contract, so writeTo and readFrom must change together.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_new_mainpage.SSubModuleAlgorithmInfo;

import java.util.ArrayList;

//模块信息
public final class ModuleInfo extends JceStruct {
    /**
     * Java serialization version for the class. The Jce encoding in writeTo and readFrom does not
     * use it.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Written under tag 0 and always sent, since a long cannot be null. readFrom keeps the current
     * value when tag 0 is absent, because it passes this field as the default.
     */
    public long id = 0L;
    /**
     * Tag 1, always written like id and kept as-is on read when the tag is missing. Nothing in
     * this class gives meaning to particular values.
     */
    public int type = 0;
    //模块名称
    public String name = "";
    //模块描述
    public String desc = "";
    //模块跳转url
    public String url = "";
    //活动图链接
    public String bannerImgUrl = "";
    //活动跳转url
    public String bannerTargetUrl = "";
    //活动跳转描述
    public String bannerTargetUrlDesc = "";
    //活动名称
    public String bannerName = "";
    //活动描述
    public String bannerDesc = "";
    //返回码
    public long ret = 0L;
    //推荐漫画信息
    public ArrayList<WorkInfo> list = null;
    //右上角图片资源
    public String headerImg = "";
    //查看更多描述
    public String watchMoreDesc = "";
    /**
     * Tag 16, written only when non-null. The initial empty string is not null, so a freshly built
     * object still sends it.
     */
    public String headerImgTitle = "";
    /**
     * Tag 17, next to headerImgTitle in the tag sequence. It follows the same skip-when-null rule
     * on write.
     */
    public String headerImgSubTitle = "";
    //跳转地址
    public String targetUrl = "";
    //查看更多url
    public String watchMoreUrl = "";
    /**
     * Tag 20. It is read back with readString, which takes no default argument, so an absent tag
     * replaces the field with whatever readString returns instead of keeping the old value.
     */
    public String bgImgUrl = "";
    //如果是连载漫画
    //更新了多少话或剩多少话
    public String PeriodicalDesc = "";
    /**
     * Tag 22. It is separate from headerImg at tag 14; each is written and read under its own tag.
     */
    public String headerImgUrl = "";
    /**
     * Tag 23, the last string before the run of int fields at tags 24 to 28.
     */
    public String headerImgDesc = "";
    //模块顺序
    public int order = 0;
    //模块规则
    public int rule = 0;
    //是否拉取二级模块名称
    public int isMulti = 0;
    //模块漫画数量
    public int total = 0;
    //是否显示模块一级名称
    public int showModuleName = 0;
    //二级模块漫画信息
    public ArrayList<String> feedsIdList = null;
    //模块场景id
    public int sceneId = 0;
    //是否是多个模块
    public int multiple = 0;
    //模块算法信息
    public ArrayList<SSubModuleAlgorithmInfo> algorithmList = null;
    //推荐算法来源
    public int algorithmSource = 0;
    /**
     * Tag 34, the highest tag in the record and the last one written and read. It is stored as a
     * plain string, and nothing here parses it.
     */
    public String rspData = "";

    /**
     * Leaves every field at its initial value: strings empty, numbers zero and the three lists
     * null. writeTo therefore omits tags 13, 29 and 32 until those lists are assigned.
     */
    public ModuleInfo() {
    }

    /**
     * Sets only id; all other fields keep their initial values. Every longer constructor below
     * follows the same pattern, adding exactly the next field in declaration order.
     */
    public ModuleInfo(long id) {
        this.id = id;
    }

    /**
     * Adds type after id. To set a later field such as order, a caller must use a constructor long
     * enough to reach it or assign the public field directly.
     */
    public ModuleInfo(long id, int type) {
        this.id = id;
        this.type = type;
    }

    /**
     * name may be passed as null. The field then stays null, and writeTo leaves tag 2 out rather
     * than sending an empty string.
     */
    public ModuleInfo(long id, int type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public ModuleInfo(long id, int type, String name, String desc) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.bannerImgUrl = bannerImgUrl;
        this.bannerTargetUrl = bannerTargetUrl;
        this.bannerTargetUrlDesc = bannerTargetUrlDesc;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName) {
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

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc) {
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
     * First constructor that reaches ret, the only long field besides id. Its tag, 12, is the
     * first one after the unused tags 10 and 11.
     */
    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret) {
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
        this.ret = ret;
    }

    /**
     * First constructor that takes a list. The list is stored as the same reference the caller
     * passed, so later changes the caller makes to it appear in this object and in what writeTo
     * emits.
     */
    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list) {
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
        this.ret = ret;
        this.list = list;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
    }

    /**
     * Takes periodicalDesc in lower case but stores it in the field PeriodicalDesc, which is
     * written under tag 21.
     */
    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
    }

    /**
     * First constructor that reaches the int block. order, like every int field, is always written
     * by writeTo even when left at zero.
     */
    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order, int rule) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
        this.rule = rule;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order, int rule, int isMulti) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
        this.rule = rule;
        this.isMulti = isMulti;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order, int rule, int isMulti, int total) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
        this.rule = rule;
        this.isMulti = isMulti;
        this.total = total;
    }

    /**
     * showModuleName is the last of the five ints at tags 24 to 28. isMulti and multiple are
     * separate fields, at tags 26 and 31.
     */
    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order, int rule, int isMulti, int total, int showModuleName) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
        this.rule = rule;
        this.isMulti = isMulti;
        this.total = total;
        this.showModuleName = showModuleName;
    }

    /**
     * feedsIdList is stored by reference, like list. Passing null here makes writeTo skip tag 29.
     */
    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order, int rule, int isMulti, int total, int showModuleName, ArrayList<String> feedsIdList) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
        this.rule = rule;
        this.isMulti = isMulti;
        this.total = total;
        this.showModuleName = showModuleName;
        this.feedsIdList = feedsIdList;
    }

    /**
     * sceneId follows feedsIdList both in parameter order and in tag order (30 after 29).
     */
    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order, int rule, int isMulti, int total, int showModuleName, ArrayList<String> feedsIdList, int sceneId) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
        this.rule = rule;
        this.isMulti = isMulti;
        this.total = total;
        this.showModuleName = showModuleName;
        this.feedsIdList = feedsIdList;
        this.sceneId = sceneId;
    }

    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order, int rule, int isMulti, int total, int showModuleName, ArrayList<String> feedsIdList, int sceneId, int multiple) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
        this.rule = rule;
        this.isMulti = isMulti;
        this.total = total;
        this.showModuleName = showModuleName;
        this.feedsIdList = feedsIdList;
        this.sceneId = sceneId;
        this.multiple = multiple;
    }

    /**
     * algorithmList holds SSubModuleAlgorithmInfo from the comic_new_mainpage package, not from
     * this class's v2 package. It is written under tag 32 when non-null and stored by reference.
     */
    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order, int rule, int isMulti, int total, int showModuleName, ArrayList<String> feedsIdList, int sceneId, int multiple, ArrayList<SSubModuleAlgorithmInfo> algorithmList) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
        this.rule = rule;
        this.isMulti = isMulti;
        this.total = total;
        this.showModuleName = showModuleName;
        this.feedsIdList = feedsIdList;
        this.sceneId = sceneId;
        this.multiple = multiple;
        this.algorithmList = algorithmList;
    }

    /**
     * algorithmSource, tag 33, is an int, so writeTo sends it on every call, zero included.
     */
    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order, int rule, int isMulti, int total, int showModuleName, ArrayList<String> feedsIdList, int sceneId, int multiple, ArrayList<SSubModuleAlgorithmInfo> algorithmList, int algorithmSource) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
        this.rule = rule;
        this.isMulti = isMulti;
        this.total = total;
        this.showModuleName = showModuleName;
        this.feedsIdList = feedsIdList;
        this.sceneId = sceneId;
        this.multiple = multiple;
        this.algorithmList = algorithmList;
        this.algorithmSource = algorithmSource;
    }

    /**
     * Sets all 33 encoded fields, in the same order their tags run. Parameter k maps to tag k-1
     * for the first ten parameters and to tag k+1 from ret onward. For example, ret is parameter
     * 11 at tag 12, and rspData is parameter 33 at tag 34.
     */
    public ModuleInfo(long id, int type, String name, String desc, String url, String bannerImgUrl, String bannerTargetUrl, String bannerTargetUrlDesc, String bannerName, String bannerDesc, long ret, ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> list, String headerImg, String watchMoreDesc, String headerImgTitle, String headerImgSubTitle, String targetUrl, String watchMoreUrl, String bgImgUrl, String periodicalDesc, String headerImgUrl, String headerImgDesc, int order, int rule, int isMulti, int total, int showModuleName, ArrayList<String> feedsIdList, int sceneId, int multiple, ArrayList<SSubModuleAlgorithmInfo> algorithmList, int algorithmSource, String rspData) {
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
        this.ret = ret;
        this.list = list;
        this.headerImg = headerImg;
        this.watchMoreDesc = watchMoreDesc;
        this.headerImgTitle = headerImgTitle;
        this.headerImgSubTitle = headerImgSubTitle;
        this.targetUrl = targetUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.bgImgUrl = bgImgUrl;
        this.PeriodicalDesc = periodicalDesc;
        this.headerImgUrl = headerImgUrl;
        this.headerImgDesc = headerImgDesc;
        this.order = order;
        this.rule = rule;
        this.isMulti = isMulti;
        this.total = total;
        this.showModuleName = showModuleName;
        this.feedsIdList = feedsIdList;
        this.sceneId = sceneId;
        this.multiple = multiple;
        this.algorithmList = algorithmList;
        this.algorithmSource = algorithmSource;
        this.rspData = rspData;
    }

    /**
     * Serializes in ascending tag order from 0 to 34. Numbers are written unconditionally; strings
     * and lists are written only when non-null, so a null field leaves its tag out. For example,
     * new ModuleInfo(7L, 2, "Hot") writes tag 0 = 7, tag 1 = 2 and tag 2 = "Hot", then empty
     * strings at tags 3 to 9 and ret = 0 at tag 12. It skips tag 13 because list is null and
     * continues through the remaining fields the same way.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // id and type open the record with no null check, because both are primitives.
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.type, 1);
        // The null check guards the write. A null name is simply absent from the output rather
        // than causing an error.
        if (this.name != null) {
            jceOutputStream.write(this.name, 2);
        }
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 3);
        }
        if (this.url != null) {
            jceOutputStream.write(this.url, 4);
        }
        if (this.bannerImgUrl != null) {
            jceOutputStream.write(this.bannerImgUrl, 5);
        }
        if (this.bannerTargetUrl != null) {
            jceOutputStream.write(this.bannerTargetUrl, 6);
        }
        if (this.bannerTargetUrlDesc != null) {
            jceOutputStream.write(this.bannerTargetUrlDesc, 7);
        }
        if (this.bannerName != null) {
            jceOutputStream.write(this.bannerName, 8);
        }
        if (this.bannerDesc != null) {
            jceOutputStream.write(this.bannerDesc, 9);
        }
        // ret jumps from tag 9 to tag 12; tags 10 and 11 are not used by this record. readFrom
        // reads ret from tag 12 as well.
        jceOutputStream.write(this.ret, 12);
        // The whole list is passed to the stream under tag 13. An empty but non-null list is still
        // written, whereas a null list is not.
        if (this.list != null) {
            jceOutputStream.write(this.list, 13);
        }
        if (this.headerImg != null) {
            jceOutputStream.write(this.headerImg, 14);
        }
        if (this.watchMoreDesc != null) {
            jceOutputStream.write(this.watchMoreDesc, 15);
        }
        if (this.headerImgTitle != null) {
            jceOutputStream.write(this.headerImgTitle, 16);
        }
        if (this.headerImgSubTitle != null) {
            jceOutputStream.write(this.headerImgSubTitle, 17);
        }
        if (this.targetUrl != null) {
            jceOutputStream.write(this.targetUrl, 18);
        }
        if (this.watchMoreUrl != null) {
            jceOutputStream.write(this.watchMoreUrl, 19);
        }
        if (this.bgImgUrl != null) {
            jceOutputStream.write(this.bgImgUrl, 20);
        }
        // The capitalized field PeriodicalDesc is the value behind tag 21.
        if (this.PeriodicalDesc != null) {
            jceOutputStream.write(this.PeriodicalDesc, 21);
        }
        if (this.headerImgUrl != null) {
            jceOutputStream.write(this.headerImgUrl, 22);
        }
        if (this.headerImgDesc != null) {
            jceOutputStream.write(this.headerImgDesc, 23);
        }
        // The ints at tags 24 to 28 have no null check, so zeros are sent too. A receiver
        // therefore gets an explicit 0 instead of keeping its own current value.
        jceOutputStream.write(this.order, 24);
        jceOutputStream.write(this.rule, 25);
        jceOutputStream.write(this.isMulti, 26);
        jceOutputStream.write(this.total, 27);
        jceOutputStream.write(this.showModuleName, 28);
        // feedsIdList sits between the ints at 28 and 30. If it is null, tag 29 is omitted
        // entirely.
        if (this.feedsIdList != null) {
            jceOutputStream.write(this.feedsIdList, 29);
        }
        jceOutputStream.write(this.sceneId, 30);
        jceOutputStream.write(this.multiple, 31);
        // algorithmList at tag 32 uses the same skip-when-null rule as the other two lists.
        if (this.algorithmList != null) {
            jceOutputStream.write(this.algorithmList, 32);
        }
        // algorithmSource is always written. After it, rspData, the highest tag, closes the record
        // when it is non-null.
        jceOutputStream.write(this.algorithmSource, 33);
        if (this.rspData != null) {
            jceOutputStream.write(this.rspData, 34);
        }
    }

    /**
     * Decodes by the same tags writeTo uses, treating every tag as optional (the false argument)
     * and reading in the same ascending order. Primitive reads pass the current field value as the
     * default, so a missing int or long tag leaves the field unchanged. String and list reads take
     * no current value, so those fields are overwritten by what the stream call returns. For
     * example, with order set to 5 and no tag 24 in the input, order is still 5 after the call.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // id is passed as its own default, so a stream without tag 0 keeps whatever id the object
        // already had.
        this.id = jceInputStream.read(this.id, 0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        // readString is given no default here, so name is replaced even when tag 2 is absent; the
        // prior value is not kept.
        this.name = jceInputStream.readString(2, false);
        this.desc = jceInputStream.readString(3, false);
        this.url = jceInputStream.readString(4, false);
        this.bannerImgUrl = jceInputStream.readString(5, false);
        this.bannerTargetUrl = jceInputStream.readString(6, false);
        this.bannerTargetUrlDesc = jceInputStream.readString(7, false);
        this.bannerName = jceInputStream.readString(8, false);
        this.bannerDesc = jceInputStream.readString(9, false);
        // ret is read from tag 12 right after tag 9, matching the gap in writeTo.
        this.ret = jceInputStream.read(this.ret, 12, false);
        // cache_list is a one-element prototype that tells the stream which element type to build
        // for tag 13. The raw ArrayList cast is unchecked, so the list's element type rests
        // entirely on that prototype.
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 13, false);
        this.headerImg = jceInputStream.readString(14, false);
        this.watchMoreDesc = jceInputStream.readString(15, false);
        this.headerImgTitle = jceInputStream.readString(16, false);
        this.headerImgSubTitle = jceInputStream.readString(17, false);
        this.targetUrl = jceInputStream.readString(18, false);
        this.watchMoreUrl = jceInputStream.readString(19, false);
        this.bgImgUrl = jceInputStream.readString(20, false);
        this.PeriodicalDesc = jceInputStream.readString(21, false);
        this.headerImgUrl = jceInputStream.readString(22, false);
        this.headerImgDesc = jceInputStream.readString(23, false);
        // The ints at 24 to 28 are read in the same ascending order as writeTo, and each keeps its
        // current value when its tag is absent.
        this.order = jceInputStream.read(this.order, 24, false);
        this.rule = jceInputStream.read(this.rule, 25, false);
        this.isMulti = jceInputStream.read(this.isMulti, 26, false);
        this.total = jceInputStream.read(this.total, 27, false);
        this.showModuleName = jceInputStream.read(this.showModuleName, 28, false);
        // Uses the String prototype in cache_feedsIdList to decode tag 29 as a list of strings.
        this.feedsIdList = (ArrayList) jceInputStream.read((Object) cache_feedsIdList, 29, false);
        // sceneId and multiple, tags 30 and 31, follow the list at 29 exactly as in writeTo.
        this.sceneId = jceInputStream.read(this.sceneId, 30, false);
        this.multiple = jceInputStream.read(this.multiple, 31, false);
        // Decodes tag 32 using the SSubModuleAlgorithmInfo prototype. Changing this list's element
        // type also requires changing cache_algorithmList to match.
        this.algorithmList = (ArrayList) jceInputStream.read((Object) cache_algorithmList, 32, false);
        this.algorithmSource = jceInputStream.read(this.algorithmSource, 33, false);
        // Last read, tag 34, kept at the end to match the order writeTo uses.
        this.rspData = jceInputStream.readString(34, false);
    }

    /**
     * Static prototypes shared by every instance and every thread. readFrom passes them only to
     * show the stream what shape each list has, and changing their contents would change how later
     * reads decode.
     */
    static ArrayList<com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo> cache_list;
    /**
     * Prototype for tag 29. Its single string element marks the element type as String.
     */
    static ArrayList<String> cache_feedsIdList;
    /**
     * Prototype for tag 32, holding one default SSubModuleAlgorithmInfo.
     */
    static ArrayList<SSubModuleAlgorithmInfo> cache_algorithmList;
    static {
        // Built once during class initialization, which the JVM completes before any instance
        // exists. readFrom therefore never sees these prototypes as null, even though this block
        // appears after it in the source.
        cache_list = new ArrayList();
        // A single default WorkInfo serves as the element template for tag 13.
        cache_list.add(new com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.WorkInfo());
        cache_feedsIdList = new ArrayList();
        // Only the element's type matters to the read at tag 29.
        cache_feedsIdList.add("");
        cache_algorithmList = new ArrayList();
        // Last prototype. Each of the three list reads in readFrom has its matching one-element
        // prototype built in this block.
        cache_algorithmList.add(new SSubModuleAlgorithmInfo());
    }
}
