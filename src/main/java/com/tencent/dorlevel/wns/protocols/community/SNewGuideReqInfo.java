/*
 * Carries three optional lists of tag strings for JCE encoding, each bound to a fixed tag number:
 * 0, 1 and 2. writeTo emits only the lists that are non-null. readFrom reads the same tags back as
 * optional fields, using the static one-element sample lists to tell the stream which element type
 * to decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SNewGuideReqInfo extends JceStruct {

    /**
     * Each sample list holds one empty string so the decoder can see that the element type is
     * String; the samples are static and shared by all instances.
     */
    static ArrayList<String> cache_kol_tag;
    static ArrayList<String> cache_pgc_tag;
    static ArrayList<String> cache_interest_tag;
    private static final long serialVersionUID = 0;
    public ArrayList<String> kol_tag;
    public ArrayList<String> pgc_tag;
    public ArrayList<String> interest_tag;

    static {
        cache_kol_tag = new ArrayList<>();
        cache_kol_tag.add("");

        cache_pgc_tag = new ArrayList<>();
        cache_pgc_tag.add("");

        cache_interest_tag = new ArrayList<>();
        cache_interest_tag.add("");

    }

    public SNewGuideReqInfo() {



        kol_tag = null;



        pgc_tag = null;



        interest_tag = null;
    }

    /**
     * The fields that are not passed stay null, so writeTo leaves them out.
     */
    public SNewGuideReqInfo(ArrayList<String> kol_tag) {



        this.kol_tag = kol_tag;
    }

    public SNewGuideReqInfo(ArrayList<String> kol_tag, ArrayList<String> pgc_tag) {



        this.kol_tag = kol_tag;



        this.pgc_tag = pgc_tag;
    }

    public SNewGuideReqInfo(ArrayList<String> kol_tag, ArrayList<String> pgc_tag, ArrayList<String> interest_tag) {



        this.kol_tag = kol_tag;



        this.pgc_tag = pgc_tag;



        this.interest_tag = interest_tag;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // A null list is skipped, so the peer finds tag 0 absent rather than empty.
        if (kol_tag != null) {
            jceOutputStream.write(kol_tag, 0);
        }

        if (pgc_tag != null) {
            jceOutputStream.write(pgc_tag, 1);
        }

        if (interest_tag != null) {
            jceOutputStream.write(interest_tag, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {



        // Tag numbers here must match those in writeTo; false marks each field as optional rather
        // than required.
        kol_tag = (ArrayList<String>) jceInputStream.read((Object) cache_kol_tag, 0, false);



        pgc_tag = (ArrayList<String>) jceInputStream.read((Object) cache_pgc_tag, 1, false);



        interest_tag = (ArrayList<String>) jceInputStream.read((Object) cache_interest_tag, 2, false);
    }
}
