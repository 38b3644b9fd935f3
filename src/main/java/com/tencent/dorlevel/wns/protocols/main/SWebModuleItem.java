/*
 * Describes one web module, encoded under tags 0 to 12: identity and title strings, four integer
 * display settings, image and jump links, a list of SWebWorkItem works and extension strings.
 * writeTo and readFrom walk the fields in the same tag order. cache_workList supplies a
 * one-element template so tag 9 decodes as a list of SWebWorkItem. Integer fields are always
 * written, while strings and the work list are written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.main;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

final public class SWebModuleItem extends JceStruct {
    static ArrayList<SWebWorkItem> cache_workList;

    static {
        cache_workList = new ArrayList<SWebWorkItem>();
        // The single blank SWebWorkItem is only a type sample for decoding, and being static it is
        // shared by every instance of this class.
        cache_workList.add(new SWebWorkItem());
    }

    /**
     * 模块ID
     */
    public String id = "";
    /**
     * 模块名称
     */
    public String name = "";
    public int type = 0;
    /**
     * 模块类型
     */
    public int moduleType = 0;
    /**
     * 是否显示标题
     */
    public int showTitleType = 0;
    /**
     * 是否显示阅读量
     */
    public int showReadCount = 0;
    public String imgUrl = "";
    public String jumpUrl = "";
    /**
     * 查看更多跳转url
     */
    public String watchMoreUrl = "";
    /**
     * 作品列表
     */
    public ArrayList<SWebWorkItem> workList = null;
    /**
     * 扩展字段
     */
    public String extInfo = "";
    /**
     * 标识符
     */
    public String extid = "";
    /**
     * 查看更多描述
     */
    public String watchMoreDesc = "";

    public SWebModuleItem() {
    }

    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<SWebWorkItem> workList, String extInfo, String extid, String watchMoreDesc) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.workList = workList;
        this.extInfo = extInfo;
        this.extid = extid;
        this.watchMoreDesc = watchMoreDesc;
    }

    public void writeTo(JceOutputStream outputStream) {
        if (id != null) {
            outputStream.write(id, 0);
        }
        if (name != null) {
            outputStream.write(name, 1);
        }
        // The four ints at tags 2 to 5 are written even when 0, so a 0 is sent explicitly rather
        // than omitted.
        outputStream.write(type, 2);
        outputStream.write(moduleType, 3);
        outputStream.write(showTitleType, 4);
        outputStream.write(showReadCount, 5);
        if (imgUrl != null) {
            outputStream.write(imgUrl, 6);
        }
        if (jumpUrl != null) {
            outputStream.write(jumpUrl, 7);
        }
        if (watchMoreUrl != null) {
            outputStream.write(watchMoreUrl, 8);
        }
        // A null workList omits tag 9 entirely, while an empty but non-null list is still written.
        if (workList != null) {
            outputStream.write(workList, 9);
        }
        if (extInfo != null) {
            outputStream.write(extInfo, 10);
        }
        if (extid != null) {
            outputStream.write(extid, 11);
        }
        if (watchMoreDesc != null) {
            outputStream.write(watchMoreDesc, 12);
        }
    }

    public void readFrom(JceInputStream inputStream) {
        id = inputStream.readString(0, false);
        name = inputStream.readString(1, false);
        // The int reads pass the current field as the default, so a missing tag leaves, for
        // example, a fresh object's moduleType at 0. The string reads take no default and
        // overwrite each field.
        type = inputStream.read(type, 2, false);
        moduleType = inputStream.read(moduleType, 3, false);
        showTitleType = inputStream.read(showTitleType, 4, false);
        showReadCount = inputStream.read(showReadCount, 5, false);
        imgUrl = inputStream.readString(6, false);
        jumpUrl = inputStream.readString(7, false);
        watchMoreUrl = inputStream.readString(8, false);
        // Decoding needs cache_workList's element to know that each entry is an SWebWorkItem.
        workList = (ArrayList<SWebWorkItem>) inputStream.read(cache_workList, 9, false);
        extInfo = inputStream.readString(10, false);
        extid = inputStream.readString(11, false);
        watchMoreDesc = inputStream.readString(12, false);
    }
}
