/*
 * Carries four strings for one task entry and serialises them as JCE tags 0 to 3; readFrom reads
 * the same tags back as optional fields. SDanmuColorInfoV2 holds a list of these under its tag 3
 * and keeps a default instance as its decoding prototype.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDanmuColorTaskInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public String taskEntryTitle;
    public String taskEntryUrl;
    public String androidParam;
    public String iosParam;

    /**
     * All four strings default to empty rather than null, so a default instance writes every tag.
     * Each longer constructor overwrites just the leading fields it takes: the two-argument form,
     * for example, leaves androidParam and iosParam empty.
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
    public void writeTo(JceOutputStream _os)
    {
        // A field set to null is left out rather than written as an empty string. Tags 0 to 3
        // follow the field declaration order.
        if (null != this.taskEntryTitle)
        {
            _os.write(this.taskEntryTitle, 0);
        }
        if (null != this.taskEntryUrl)
        {
            _os.write(this.taskEntryUrl, 1);
        }
        if (null != this.androidParam)
        {
            _os.write(this.androidParam, 2);
        }
        if (null != this.iosParam)
        {
            _os.write(this.iosParam, 3);
        }
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags must stay in step with writeTo. None is required, so an incoming message may omit
        // any of them.
        this.taskEntryTitle = _is.readString(0, false);
        this.taskEntryUrl = _is.readString(1, false);
        this.androidParam = _is.readString(2, false);
        this.iosParam = _is.readString(3, false);
    }
}
