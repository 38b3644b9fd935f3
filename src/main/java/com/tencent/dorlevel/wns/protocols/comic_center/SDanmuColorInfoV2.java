/*
 * Holds a colour string, a usable flag, a limit message and a list of SDanmuColorTaskInfo entries,
 * and converts them to and from the JCE tagged binary format. writeTo emits tags 0 to 3 in
 * ascending order, and readFrom reads the same tags back, each as optional. The static prototype
 * list is what readFrom hands the decoder for tag 3.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SDanmuColorInfoV2 extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public String color;
    public boolean canUsed;
    public String limitedMsg;
    public ArrayList<SDanmuColorTaskInfo> taskInfoList;

    /**
     * Defaults are empty strings, canUsed true and no task list. Each wider constructor starts
     * from the same defaults and overwrites only the fields it takes, so new
     * SDanmuColorInfoV2("a", false) keeps limitedMsg "" and taskInfoList null.
     */
    public SDanmuColorInfoV2()
    {
        this.color = "";
        this.canUsed = true;
        this.limitedMsg = "";
        this.taskInfoList = null;
    }
    public SDanmuColorInfoV2(String var_color)
    {
        this.color = "";
        this.canUsed = true;
        this.limitedMsg = "";
        this.taskInfoList = null;
        this.color = var_color;
    }
    public SDanmuColorInfoV2(String var_color, boolean var_canUsed)
    {
        this.color = "";
        this.canUsed = true;
        this.limitedMsg = "";
        this.taskInfoList = null;
        this.color = var_color;
        this.canUsed = var_canUsed;
    }
    public SDanmuColorInfoV2(String var_color, boolean var_canUsed, String var_limitedMsg)
    {
        this.color = "";
        this.canUsed = true;
        this.limitedMsg = "";
        this.taskInfoList = null;
        this.color = var_color;
        this.canUsed = var_canUsed;
        this.limitedMsg = var_limitedMsg;
    }
    public SDanmuColorInfoV2(String var_color, boolean var_canUsed, String var_limitedMsg, ArrayList<SDanmuColorTaskInfo> var_taskInfoList)
    {
        this.color = "";
        this.canUsed = true;
        this.limitedMsg = "";
        this.taskInfoList = null;
        this.color = var_color;
        this.canUsed = var_canUsed;
        this.limitedMsg = var_limitedMsg;
        this.taskInfoList = var_taskInfoList;
    }
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null reference fields are skipped, so their tag is absent from the output. canUsed is
        // primitive and is written as tag 1 on every call.
        if (null != this.color)
        {
            _os.write(this.color, 0);
        }
        _os.write(this.canUsed, 1);
        if (null != this.limitedMsg)
        {
            _os.write(this.limitedMsg, 2);
        }
        // With the default null list, tag 3 is omitted entirely, whereas an empty non-null list
        // still passes this check and is written.
        if (null != this.taskInfoList)
        {
            _os.write(this.taskInfoList, 3);
        }
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Every field is read as optional. The tag numbers here must match writeTo, or values land
        // in the wrong members.
        this.color = _is.readString(0, false);
        // The current value is passed as the fallback, so a message without tag 1 leaves canUsed
        // as it was: true on a freshly built object.
        this.canUsed = _is.read(this.canUsed, 1, false);
        this.limitedMsg = _is.readString(2, false);
        // The prototype supplies the element type for tag 3, and the cast to the typed list is
        // unchecked.
        this.taskInfoList = (ArrayList<SDanmuColorTaskInfo>)_is.read((Object)cache_taskInfoList, 3, false);
    }
    
    // Prototype list holding one element, used to decode the element type
    static ArrayList<SDanmuColorTaskInfo> cache_taskInfoList;
    static {
        // Filled once during class initialisation, before any instance can call readFrom, and
        // shared by all instances.
        cache_taskInfoList = new ArrayList();
        SDanmuColorTaskInfo var_SDanmuColorTaskInfo = new SDanmuColorTaskInfo();
        cache_taskInfoList.add(var_SDanmuColorTaskInfo);
    }
}
