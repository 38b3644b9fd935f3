/*
 * Bundles an app id with three optional nested parts: a frequency config, an ad position and a
 * list of per-user entries. Tags 0 to 3 are written in ascending order and read back in that
 * order. The static prototypes give the reader the concrete type of each nested struct and of the
 * list element. GetAdvConfigInfoRsp embeds this struct as its tag 0.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdvConfigInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * These prototypes are shared by all instances and only show the reader which class to build
     * for tags 1 to 3.
     */
    static AdvInfo cache_advInfo = new AdvInfo();
    static FrequencyConfig cache_frequencyConfig = new FrequencyConfig();
    static ArrayList<SelfOperaAdvConfigForUser> cache_selfOperaAdvList = new ArrayList();
    public int appId = 0;
    public AdvInfo advInfo = null;
    public FrequencyConfig frequencyConfig = null;
    public ArrayList<SelfOperaAdvConfigForUser> selfOperaAdvList = null;

    static {
        // One sample element lets the reader learn the list's element type; an empty prototype
        // list would give it no element type.
        cache_selfOperaAdvList.add(new SelfOperaAdvConfigForUser());
    }

    public AdvConfigInfo() {
    }

    public AdvConfigInfo(int appId) {
        this.appId = appId;
    }

    public AdvConfigInfo(int appId, FrequencyConfig frequencyConfig) {
        this.appId = appId;
        this.frequencyConfig = frequencyConfig;
    }

    public AdvConfigInfo(int appId, FrequencyConfig frequencyConfig, AdvInfo advInfo) {
        this.appId = appId;
        this.frequencyConfig = frequencyConfig;
        this.advInfo = advInfo;
    }

    /**
     * The argument order (frequencyConfig before advInfo) follows the tags 1 and 2, not the order
     * in which the fields are declared.
     */
    public AdvConfigInfo(int appId, FrequencyConfig frequencyConfig, AdvInfo advInfo, ArrayList<SelfOperaAdvConfigForUser> selfOperaAdvList) {
        this.appId = appId;
        this.frequencyConfig = frequencyConfig;
        this.advInfo = advInfo;
        this.selfOperaAdvList = selfOperaAdvList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // appId is primitive, so it is always written, even when it is 0; the nested parts are
        // written only when they are non-null.
        out.write(this.appId, 0);
        if (this.frequencyConfig != null) {
            out.write((JceStruct) this.frequencyConfig, 1);
        }
        if (this.advInfo != null) {
            out.write((JceStruct) this.advInfo, 2);
        }
        if (this.selfOperaAdvList != null) {
            out.write(this.selfOperaAdvList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Passing the current appId means a stream without tag 0 leaves it unchanged, for example
        // 0 on a new instance.
        this.appId = in.read(this.appId, 0, false);
        this.frequencyConfig = (FrequencyConfig) in.read(cache_frequencyConfig, 1, false);
        this.advInfo = (AdvInfo) in.read(cache_advInfo, 2, false);
        this.selfOperaAdvList = (ArrayList) in.read(cache_selfOperaAdvList, 3, false);
    }
}
