package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Sub-item of a subscribe tab, using tags 0 to 5. Tag numbers must match between writeTo and
 * readFrom, and existing numbers must not be reused.
 */
public final class SWebSubscribeTabSubItem extends O0000Oo0 {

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
     * level, showType and modifyTs are always written. The three strings are written only when
     * non-null. For example, an item whose parent is null writes tags 0, 1, 2, 4 and 5.
     */
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.level, 0);
        if (this.operateName != null) {
            _os.O000000o(this.operateName, 1);
        }
        if (this.originName != null) {
            _os.O000000o(this.originName, 2);
        }
        if (this.parent != null) {
            _os.O000000o(this.parent, 3);
        }
        _os.O000000o(this.showType, 4);
        _os.O000000o(this.modifyTs, 5);
    }

    /**
     * The int fields pass their current value into the read. On a new object these values are 0.
     */
    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Tag order here follows writeTo. Changing one side alone would swap fields.
        this.level = _is.O000000o(this.level, 0, false);
        this.operateName = _is.O000000o(1, false);
        this.originName = _is.O000000o(2, false);
        this.parent = _is.O000000o(3, false);
        this.showType = _is.O000000o(this.showType, 4, false);
        this.modifyTs = _is.O000000o(this.modifyTs, 5, false);
    }
}
