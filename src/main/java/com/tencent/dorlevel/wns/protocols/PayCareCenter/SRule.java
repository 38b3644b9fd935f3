/*
 * Encodes one rule as three ints, id, sceneType and op, at tags 0 to 2, plus a String-to-String
 * map at tag 3. writeTo always writes the three ints and writes the map only when non-null.
 * readFrom decodes the ints with their current values as fallbacks and decodes the map against the
 * static cache_value template. SRuleGroup carries lists of these rules.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SRule extends JceStruct
{

    public SRule()
    {
        id = 0;
        sceneType = 0;
        op = 0;
        value = null;
    }

    public SRule(int id)
    {
        this.id = 0;
        this.sceneType = 0;
        this.op = 0;
        this.value = null;
        this.id = id;
    }

    public SRule(int id, int sceneType)
    {
        this.id = 0;
        this.sceneType = 0;
        this.op = 0;
        this.value = null;
        this.id = id;
        this.sceneType = sceneType;
    }

    public SRule(int id, int sceneType, int op)
    {
        this.id = 0;
        this.sceneType = 0;
        this.op = 0;
        this.value = null;
        this.id = id;
        this.sceneType = sceneType;
        this.op = op;
    }

    /**
     * The map is stored by reference, so entries the caller adds to it later are included when
     * writeTo runs.
     */
    public SRule(int id, int sceneType, int op, Map<String, String> value)
    {
        this.id = 0;
        this.sceneType = 0;
        this.op = 0;
        this.value = null;
        this.id = id;
        this.sceneType = sceneType;
        this.op = op;
        this.value = value;
    }

    @Override
    public void readFrom(JceInputStream basedata)
    {
        id = basedata.read(id, 0, false);
        sceneType = basedata.read(sceneType, 1, false);
        op = basedata.read(op, 2, false);
        // The map read is given cache_value as a sample that supplies the key and value types,
        // which is why that template holds one String-to-String entry; the raw Map cast relies on
        // it.
        value = (Map)basedata.read(cache_value, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream baseadapterplugin)
    {
        baseadapterplugin.write(id, 0);
        baseadapterplugin.write(sceneType, 1);
        baseadapterplugin.write(op, 2);
        if(value != null)
            baseadapterplugin.write(value, 3);
    }

    private static final long serialVersionUID = 0L;
    public int id;
    public int sceneType;
    public int op;
    public Map<String, String> value;
    static int cache_sceneType;
    static int cache_op;
    static Map<String, String> cache_value;

    static 
    {
        cache_sceneType = 0;
        cache_op = 0;
        // Filled with its single entry when the class initializes, so the template is ready before
        // any readFrom call.
        cache_value = new HashMap<>();
        cache_value.put("", "");
    }
}
