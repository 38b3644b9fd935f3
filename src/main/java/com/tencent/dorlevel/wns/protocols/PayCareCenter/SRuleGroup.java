/*
 * Groups an int id at tag 0 with a list of SRule at tag 1; writeTo writes the list only when it is
 * non-null, and readFrom decodes it against the shared cache_ruleList template.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRuleGroup extends JceStruct
{

    public SRuleGroup()
    {
        id = 0;
        ruleList = null;
    }

    public SRuleGroup(int id)
    {
        this.id = 0;
        this.ruleList = null;
        this.id = id;
    }

    public SRuleGroup(int id, ArrayList<SRule> ruleList)
    {
        this.id = 0;
        this.ruleList = null;
        this.id = id;
        this.ruleList = ruleList;
    }

    @Override
    public void readFrom(JceInputStream basedata)
    {
        id = basedata.read(id, 0, false);
        ruleList = (ArrayList)basedata.read(cache_ruleList, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream baseadapterplugin)
    {
        baseadapterplugin.write(id, 0);
        if(ruleList != null)
            baseadapterplugin.write(ruleList, 1);
    }

    private static final long serialVersionUID = 0L;
    public int id;
    public ArrayList<SRule> ruleList;
    static ArrayList<SRule> cache_ruleList;

    static 
    {
        // Holds one default SRule as the element-type template for the list read in readFrom, and
        // is shared by all instances.
        cache_ruleList = new ArrayList<>();
        SRule rule = new SRule();
        cache_ruleList.add(rule);
    }
}
