/*
 * Encodes one report item under JCE tags 0 to 4: an action id, three strings and an optional
 * nested ActionVal. readFrom reads the tags back in the same ascending order that writeTo uses.
 * The nested record is decoded by passing the shared static cache_stActionVal template to the
 * input stream and casting the result. Fields are matched by tag number rather than by position,
 * so the numbers here must stay in step with whatever peer decodes these bytes.
 */
package com.tencent.dorlevel.wns.protocols.NFA;

import com.qq.taf.jce.JceStruct;

/**
 * 上报统计项
 */
public final class ActionReport extends JceStruct {
    /**
     * 动作Id
     */
    public int iAction = 0;
    /**
     * 动作值
     */
    public String sActionValue = "";
    /**
     * 上报URL
     */
    public String sReportUrl = "";
    /**
     * 第三方上报URL
     */
    public String sThirdReportUrl = "";
    /**
     * 需要上报的数据
     */
    public ActionVal stActionVal = null;

    public ActionReport() {
    }

    public ActionReport(int iAction) {
        this.iAction = iAction;
    }

    public ActionReport(int iAction, String sActionValue) {
        this.iAction = iAction;
        this.sActionValue = sActionValue;
    }

    public ActionReport(int iAction, String sActionValue, String sReportUrl) {
        this.iAction = iAction;
        this.sActionValue = sActionValue;
        this.sReportUrl = sReportUrl;
    }

    public ActionReport(int iAction, String sActionValue, String sReportUrl, String sThirdReportUrl) {
        this.iAction = iAction;
        this.sActionValue = sActionValue;
        this.sReportUrl = sReportUrl;
        this.sThirdReportUrl = sThirdReportUrl;
    }

    /**
     * Each overload assigns a prefix of the fields in declaration order. stActionVal stays null
     * unless this five-argument form is used, and in that case tag 4 is not written.
     */
    public ActionReport(int iAction, String sActionValue, String sReportUrl, String sThirdReportUrl, ActionVal stActionVal) {
        this.iAction = iAction;
        this.sActionValue = sActionValue;
        this.sReportUrl = sReportUrl;
        this.sThirdReportUrl = sThirdReportUrl;
        this.stActionVal = stActionVal;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        // iAction is always emitted, even when it is 0. The string and struct fields below are
        // emitted only when they are non-null.
        _os.write(this.iAction, 0);
        if (null != this.sActionValue) {
            _os.write(this.sActionValue, 1);
        }
        if (null != this.sReportUrl) {
            _os.write(this.sReportUrl, 2);
        }
        if (null != this.sThirdReportUrl) {
            _os.write(this.sThirdReportUrl, 3);
        }
        if (null != this.stActionVal) {
            // The nested ActionVal is written as a struct under tag 4, so its own tags 0 to 17
            // live inside it.
            _os.write(this.stActionVal, 4);
        }
    }

    /**
     * This template is shared by every instance and is used only as the type argument to read for
     * tag 4. Nothing in this class modifies it.
     */
    static ActionVal cache_stActionVal = new ActionVal();
    private static final long serialVersionUID = 0L;

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.iAction = _is.read(this.iAction, 0, false);
        this.sActionValue = _is.readString(1, false);
        this.sReportUrl = _is.readString(2, false);
        this.sThirdReportUrl = _is.readString(3, false);
        // The object returned for tag 4 is cast back to ActionVal. With false passed, an absent
        // tag does not make the read fail.
        this.stActionVal = (ActionVal) _is.read(cache_stActionVal, 4, false);
    }
}
