/*
 * Describes one sub-level entry (level, two names, parent, display mode and modification time) and
 * maps it to JCE tags 0 to 5. Instances are carried as elements of
 * SWebSubscribeTabSubCategory.list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWebSubscribeTabSubItem extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * 级别
     */
    public int level = 0;

    /**
     * 运营侧填写的tab名称
     */
    public String operateName = "";

    /**
     * 原始tab名称
     */
    public String originName = "";

    /**
     * 所属的上一级
     */
    public String parent = "";

    /**
     * 展示方式
     */
    public int showType = 0;

    /**
     * 修改时间戳
     */
    public int modifyTs = 0;

    /**
     * Each overload adds one field in tag order. For example, new SWebSubscribeTabSubItem(2, "a")
     * leaves originName and parent as "" and showType and modifyTs at 0.
     */
    public SWebSubscribeTabSubItem() {
    }

    public SWebSubscribeTabSubItem(int level) {
        this.level = level;
    }

    public SWebSubscribeTabSubItem(int level, String operateName) {
        this.level = level;
        this.operateName = operateName;
    }

    public SWebSubscribeTabSubItem(int level, String operateName, String originName) {
        this.level = level;
        this.operateName = operateName;
        this.originName = originName;
    }

    public SWebSubscribeTabSubItem(int level, String operateName, String originName, String parent) {
        this.level = level;
        this.operateName = operateName;
        this.originName = originName;
        this.parent = parent;
    }

    public SWebSubscribeTabSubItem(int level, String operateName, String originName, String parent, int showType) {
        this.level = level;
        this.operateName = operateName;
        this.originName = originName;
        this.parent = parent;
        this.showType = showType;
    }

    public SWebSubscribeTabSubItem(int level, String operateName, String originName, String parent, int showType, int modifyTs) {
        this.level = level;
        this.operateName = operateName;
        this.originName = originName;
        this.parent = parent;
        this.showType = showType;
        this.modifyTs = modifyTs;
    }

    /**
     * Tags 0, 4 and 5 are ints and are always written. Tags 1 to 3 are strings written only when
     * non-null, so a null parent disappears from the output while an empty one is still sent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.level, 0);
        if (this.operateName != null) {
            _os.write(this.operateName, 1);
        }
        if (this.originName != null) {
            _os.write(this.originName, 2);
        }
        if (this.parent != null) {
            _os.write(this.parent, 3);
        }
        _os.write(this.showType, 4);
        _os.write(this.modifyTs, 5);
    }

    /**
     * Each numeric read passes the current field value as the fallback, so a missing tag 4 leaves
     * showType at 0 on a new object. Tag numbers must stay identical to those in writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.level = _is.read(this.level, 0, false);
        this.operateName = _is.readString(1, false);
        this.originName = _is.readString(2, false);
        this.parent = _is.readString(3, false);
        this.showType = _is.read(this.showType, 4, false);
        this.modifyTs = _is.read(this.modifyTs, 5, false);
    }
}
