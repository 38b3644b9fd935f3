/*
 * Describes a server address chosen by hand: a host, an access address, an optional byte buffer
 * and a network operator, starting from the field-initializer defaults. It crosses Android Parcels
 * through writeToParcel, readFromParcel and CREATOR, storing the operator as its byte code.
 * isSameServer compares two instances field by field, using bytesEqual for the buffer.
 */
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.base.util.Base64Helper;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ApnType;

import java.io.Serializable;

/**
 * 一个自定义服务器地址
 */
public final class CustomizeServer implements Parcelable, Serializable {
    private String host = "wns.debug.ip";
    private String accAddress = "";
    private byte[] bizBuf = null;
    ApnType operator = ApnType.Unknown;

    public static final Parcelable.Creator<CustomizeServer> CREATOR = new Parcelable.Creator<CustomizeServer>() {
        public CustomizeServer createFromParcel(Parcel in) {
            CustomizeServer host = new CustomizeServer();
            host.readFromParcel(in);
            return host;
        }

        public CustomizeServer[] newArray(int size) {
            return new CustomizeServer[size];
        }
    };

    /**
     * The read order matches writeToParcel: two strings, the buffer, then one byte that
     * setOperatorByCode maps back to an ApnType.
     */
    public void readFromParcel(Parcel in) {
        setHost(in.readString());
        setAccAddress(in.readString());
        setBizBuf(Base64Helper.readBytes(in));
        setOperatorByCode(Byte.valueOf(in.readByte()));
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeString(getHost());
        out.writeString(getAccAddress());
        Base64Helper.writeBytes(out, bizBuf);
        out.writeByte(getOperator().getCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("[type = ").append(getHost()).append(", accAddress = ").append(getAccAddress()).append(", bizBuf.len = ")
                .append(getBizBuf() == null ? 0 : getBizBuf().length).append("operator = ").append(getOperator().getCode())
                .append("]");
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    public String getHost() {
        return host;
    }

    public String getAccAddress() {
        return accAddress;
    }

    public byte[] getBizBuf() {
        return bizBuf;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setAccAddress(String accAddress) {
        this.accAddress = accAddress;
    }

    public void setBizBuf(byte[] bizBuf) {
        this.bizBuf = bizBuf;
    }

    public ApnType getOperator() {
        return operator;
    }

    /**
     * Only CMCC, Unicom, CMCT and WIFI are matched; any other code yields Unknown. The Byte is
     * unboxed for each == test, so the values compare by number.
     */
    private void setOperatorByCode(Byte code) {
        if (code == ApnType.CMCC.getCode()) {
            setOperator(ApnType.CMCC);
        } else if (code == ApnType.Unicom.getCode()) {
            setOperator(ApnType.Unicom);
        } else if (code == ApnType.CMCT.getCode()) {
            setOperator(ApnType.CMCT);
        } else if (code == ApnType.WIFI.getCode()) {
            setOperator(ApnType.WIFI);
        } else
            setOperator(ApnType.Unknown);
    }

    public void setOperator(ApnType operator) {
        this.operator = operator;
    }

    /**
     * Both arguments must be non-null unless they are the same reference. Hosts compare with
     * TextUtils.equals, which accepts nulls. Access addresses that are both null or empty count as
     * equal, so null and "" match. Operators match when they are the same constant or share a
     * code, and buffers compare by content.
     */
    public static boolean isSameServer(CustomizeServer first, CustomizeServer second) {
        if (first == second) {
            return true;
        } else {
            if (!TextUtils.equals(first.getHost(), second.getHost()))
                return false;

            if (TextUtils.isEmpty(first.getAccAddress()) && TextUtils.isEmpty(second.getAccAddress()))
                ;
            else if (!TextUtils.equals(first.getAccAddress(), second.getAccAddress()))
                return false;

            if (first.getOperator() != second.getOperator() && first.getOperator().getCode() != second.getOperator().getCode())
                return false;

            if (!bytesEqual(first.getBizBuf(), second.getBizBuf()))
                return false;

            return true;
        }
    }

    /**
     * The same reference, including both null, is equal, and exactly one null is not. Otherwise
     * the lengths and then each byte must match, so {1,2} equals {1,2} but not {1,2,3}.
     */
    static boolean bytesEqual(byte[] lhs, byte[] rhs) {
        if (lhs == rhs)
            return true;
        if (lhs == null || rhs == null)
            return false;
        if (lhs.length != rhs.length)
            return false;
        for (int i = 0; i < lhs.length; ++i) {
            if (lhs[i] != rhs[i])
                return false;
        }

        return true;
    }

}
