/*
 * Response with a result code, a message, two int values, a list of STPowerLevel entries and a
 * first-today flag, serialized as JCE tags 0 to 5. The ints are always written, errMsg and the
 * list only when non-null. readFrom reads the tags in the same order, all as optional, with each
 * int keeping its current value when its tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取阅读宝面板
 */

public final class CGetPowerLevelListRsp extends JceStruct {

    /**
     * Static type template for the list at tag 4; it is shared by every instance and is never
     * written.
     */
    static ArrayList<STPowerLevel> cache_powerLevelList = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    /**
     * 错误码
     */
    public int ret = 0;
    /**
     * 错误信息
     */
    public String errMsg = "";
    public int remainPowerValue = 0;
    public int bodouBalance = 0;
    public ArrayList<STPowerLevel> powerLevelList = null;
    /**
     * 今天是否首次
     */
    public int isFirstToday = 0;

    static {
        // The reader takes the element type from the template's first entry, so the template needs
        // exactly this one STPowerLevel placed in it at class load.
        cache_powerLevelList.add(new STPowerLevel());
    }

    public CGetPowerLevelListRsp() {
    }

    public CGetPowerLevelListRsp(int ret) {
        this.ret = ret;
    }

    public CGetPowerLevelListRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public CGetPowerLevelListRsp(int ret, String errMsg, int remainPowerValue) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.remainPowerValue = remainPowerValue;
    }

    public CGetPowerLevelListRsp(int ret, String errMsg, int remainPowerValue, int bodouBalance) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.remainPowerValue = remainPowerValue;
        this.bodouBalance = bodouBalance;
    }

    public CGetPowerLevelListRsp(int ret, String errMsg, int remainPowerValue, int bodouBalance, ArrayList<STPowerLevel> powerLevelList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.remainPowerValue = remainPowerValue;
        this.bodouBalance = bodouBalance;
        this.powerLevelList = powerLevelList;
    }

    /**
     * Fullest constructor; each shorter one sets a leading subset of these fields in tag order and
     * leaves the rest at their defaults of 0, "" or null.
     */
    public CGetPowerLevelListRsp(int ret, String errMsg, int remainPowerValue, int bodouBalance, ArrayList<STPowerLevel> powerLevelList, int isFirstToday) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.remainPowerValue = remainPowerValue;
        this.bodouBalance = bodouBalance;
        this.powerLevelList = powerLevelList;
        this.isFirstToday = isFirstToday;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.remainPowerValue, 2);
        _os.write(this.bodouBalance, 3);
        // A null powerLevelList omits tag 4, while isFirstToday at tag 5 is still written after
        // it.
        if (null != this.powerLevelList) {
            _os.write(this.powerLevelList, 4);
        }
        _os.write(this.isFirstToday, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        // Passing the current value as fallback means a stream without tag 2 leaves
        // remainPowerValue at 0 on a fresh instance.
        this.remainPowerValue = _is.read(this.remainPowerValue, 2, false);
        this.bodouBalance = _is.read(this.bodouBalance, 3, false);
        this.powerLevelList = (ArrayList<STPowerLevel>) _is.read((Object) cache_powerLevelList, 4, false);
        // Tag 5 is read last to match its position in writeTo.
        this.isFirstToday = _is.read(this.isFirstToday, 5, false);
    }
}
