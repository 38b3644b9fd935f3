/*
 * Groups an AdsAdDataComm, an AdsAdDataUI and a list of NfbInfo entries, converted to and from JCE
 * form under tags 0, 1 and 2. writeTo skips any null field, and readFrom accepts each tag as
 * absent. The static instances and the one-element list serve as decoding templates.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ComAdsData extends JceStruct {
    /**
     * Default instances handed to the reader so that tags 0 and 1 decode as the matching struct
     * types.
     */
    static AdsAdDataComm cache_stAdsAdDataComm = new AdsAdDataComm();
    static AdsAdDataUI cache_stAdsAdDataUI = new AdsAdDataUI();
    /**
     * Created at its declaration so that the static block below, which runs after it in source
     * order, can add the NfbInfo prototype.
     */
    static ArrayList<NfbInfo> cache_vNfbInfos = new ArrayList();
    private static final long serialVersionUID = 0;
    public AdsAdDataComm stAdsAdDataComm = null;
    public AdsAdDataUI stAdsAdDataUI = null;
    public ArrayList<NfbInfo> vNfbInfos = null;

    static {
        // Prototype element that tells the reader the list's element type
        cache_vNfbInfos.add(new NfbInfo());
    }

    public ComAdsData() {
    }

    public ComAdsData(AdsAdDataComm adsAdDataComm) {
        this.stAdsAdDataComm = adsAdDataComm;
    }

    public ComAdsData(AdsAdDataComm adsAdDataComm, AdsAdDataUI adsAdDataUI) {
        this.stAdsAdDataComm = adsAdDataComm;
        this.stAdsAdDataUI = adsAdDataUI;
    }

    public ComAdsData(AdsAdDataComm adsAdDataComm, AdsAdDataUI adsAdDataUI, ArrayList<NfbInfo> nfbInfos) {
        this.stAdsAdDataComm = adsAdDataComm;
        this.stAdsAdDataUI = adsAdDataUI;
        this.vNfbInfos = nfbInfos;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        AdsAdDataComm adsAdDataComm = this.stAdsAdDataComm;
        if (adsAdDataComm != null) {
            output.write(adsAdDataComm, 0);
        }
        AdsAdDataUI adsAdDataUI = this.stAdsAdDataUI;
        if (adsAdDataUI != null) {
            output.write(adsAdDataUI, 1);
        }
        ArrayList nfbInfos = this.vNfbInfos;
        if (nfbInfos != null) {
            output.write(nfbInfos, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // All three reads are optional, so a struct written with every field null reads back
        // without failing.
        this.stAdsAdDataComm = (AdsAdDataComm) input.read(cache_stAdsAdDataComm, 0, false);
        this.stAdsAdDataUI = (AdsAdDataUI) input.read(cache_stAdsAdDataUI, 1, false);
        this.vNfbInfos = (ArrayList) input.read((Object) cache_vNfbInfos, 2, false);
    }
}
