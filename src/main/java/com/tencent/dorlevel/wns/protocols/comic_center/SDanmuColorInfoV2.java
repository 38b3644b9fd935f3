package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Each field is bound to a fixed number from 0 to 3. writeTo and readFrom must use the same number
 * for a field, so existing numbers cannot be reordered or reused.
 */
public final class SDanmuColorInfoV2 extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public String color;
    public boolean canUsed;
    public String limitedMsg;
    public ArrayList<SDanmuColorTaskInfo> taskInfoList;

    /**
     * canUsed starts as true and taskInfoList starts as null, unlike the text fields, which start
     * as empty strings.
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
        // This replaces the default set above. A null argument stays null, and writeTo then leaves
        // the field out.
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
    public void writeTo(O0000OOo _os)
    {
        if (null != this.color)
        {
            _os.O000000o(this.color, 0);
        }
        // canUsed is a primitive, so it is always written, even when false.
        _os.O000000o(this.canUsed, 1);
        if (null != this.limitedMsg)
        {
            _os.O000000o(this.limitedMsg, 2);
        }
        if (null != this.taskInfoList)
        {
            _os.O000000o(this.taskInfoList, 3);
        }
    }
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.color = _is.O000000o(0, false);
        this.canUsed = _is.O000000o(this.canUsed, 1, false);
        this.limitedMsg = _is.O000000o(2, false);
        // The list is decoded against the shared static prototype, not a fresh list.
        this.taskInfoList = (ArrayList<SDanmuColorTaskInfo>)_is.O000000o((Object)cache_taskInfoList, 3, false);
    }
    
    // Prototype list holding one element, used to decode the element type
    static ArrayList<SDanmuColorTaskInfo> cache_taskInfoList;
    static {
        // This runs once when the class loads, before any readFrom can use it. Every instance
        // shares it.
        cache_taskInfoList = new ArrayList();
        SDanmuColorTaskInfo var_SDanmuColorTaskInfo = new SDanmuColorTaskInfo();
        cache_taskInfoList.add(var_SDanmuColorTaskInfo);
    }
}
