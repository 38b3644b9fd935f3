package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Holds four string fields, numbered 0 to 3 in declaration order. writeTo and readFrom must agree
 * on each number.
 */
public final class SDanmuColorTaskInfo extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public String taskEntryTitle;
    public String taskEntryUrl;
    public String androidParam;
    public String iosParam;

    /**
     * Every field defaults to an empty string rather than null, so a default instance writes all
     * four fields.
     */
    public SDanmuColorTaskInfo()
    {
        this.taskEntryTitle = "";
        this.taskEntryUrl = "";
        this.androidParam = "";
        this.iosParam = "";
    }
    public SDanmuColorTaskInfo(String var_taskEntryTitle)
    {
        this.taskEntryTitle = "";
        this.taskEntryUrl = "";
        this.androidParam = "";
        this.iosParam = "";
        // Each constructor resets every field first and then overwrites only the ones passed in. A
        // null argument is kept and later skipped on write.
        this.taskEntryTitle = var_taskEntryTitle;
    }
    public SDanmuColorTaskInfo(String var_taskEntryTitle, String var_taskEntryUrl)
    {
        this.taskEntryTitle = "";
        this.taskEntryUrl = "";
        this.androidParam = "";
        this.iosParam = "";
        this.taskEntryTitle = var_taskEntryTitle;
        this.taskEntryUrl = var_taskEntryUrl;
    }
    public SDanmuColorTaskInfo(String var_taskEntryTitle, String var_taskEntryUrl, String var_androidParam) {
        this.taskEntryTitle = "";
        this.taskEntryUrl = "";
        this.androidParam = "";
        this.iosParam = "";
        this.taskEntryTitle = var_taskEntryTitle;
        this.taskEntryUrl = var_taskEntryUrl;
        this.androidParam = var_androidParam;
    }
    public SDanmuColorTaskInfo(String var_taskEntryTitle, String var_taskEntryUrl, String var_androidParam, String var_iosParam)
    {
        this.taskEntryTitle = "";
        this.taskEntryUrl = "";
        this.androidParam = "";
        this.iosParam = "";
        this.taskEntryTitle = var_taskEntryTitle;
        this.taskEntryUrl = var_taskEntryUrl;
        this.androidParam = var_androidParam;
        this.iosParam = var_iosParam;
    }
    @Override
    public void writeTo(O0000OOo _os)
    {
        // Each field is written only when it is non-null. Because every field is a string, an
        // all-null instance writes nothing.
        if (null != this.taskEntryTitle)
        {
            _os.O000000o(this.taskEntryTitle, 0);
        }
        if (null != this.taskEntryUrl)
        {
            _os.O000000o(this.taskEntryUrl, 1);
        }
        if (null != this.androidParam)
        {
            _os.O000000o(this.androidParam, 2);
        }
        if (null != this.iosParam)
        {
            _os.O000000o(this.iosParam, 3);
        }
    }
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.taskEntryTitle = _is.O000000o(0, false);
        this.taskEntryUrl = _is.O000000o(1, false);
        this.androidParam = _is.O000000o(2, false);
        this.iosParam = _is.O000000o(3, false);
    }
}
