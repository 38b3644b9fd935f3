/*
 * Carries eight string lists as a JCE struct, tagged 0 to 7, with every tag optional in both
 * directions. writeTo skips any list that is null. readFrom decodes each tag using a static
 * one-element template list whose sample element tells the decoder that the entries are strings.
 * The templates are built by static initializers that run once, in textual order, when the class
 * is initialized, so all of them are ready before any readFrom call.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class HttpProxyURLRsp
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * All eight list fields start as null rather than empty, so an instance built with the no-arg
     * constructor writes no tags at all.
     */
    public ArrayList<String> mCssOrJSUrl = null;


    public ArrayList<String> mImgOrOtherUrl = null;


    public ArrayList<String> mAdUrl = null;


    public ArrayList<String> mPreBodyResUrl = null;


    public ArrayList<String> mBodyResUrl = null;


    public ArrayList<String> mAdRules = null;


    public ArrayList<String> mHideRules = null;


    public ArrayList<String> mFeatureRules = null;

    public HttpProxyURLRsp() {}

    /**
     * The constructors fill lists in tag order and store the references passed in, so the struct
     * shares those lists with the caller.
     */
    public HttpProxyURLRsp(ArrayList<String> mCssOrJSUrl) { this.mCssOrJSUrl = mCssOrJSUrl; }

    public HttpProxyURLRsp(ArrayList<String> mCssOrJSUrl, ArrayList<String> mImgOrOtherUrl) { this.mCssOrJSUrl = mCssOrJSUrl;this.mImgOrOtherUrl = mImgOrOtherUrl; }

    public HttpProxyURLRsp(ArrayList<String> mCssOrJSUrl, ArrayList<String> mImgOrOtherUrl, ArrayList<String> mAdUrl) { this.mCssOrJSUrl = mCssOrJSUrl;this.mImgOrOtherUrl = mImgOrOtherUrl;this.mAdUrl = mAdUrl; }

    public HttpProxyURLRsp(ArrayList<String> mCssOrJSUrl, ArrayList<String> mImgOrOtherUrl, ArrayList<String> mAdUrl, ArrayList<String> mPreBodyResUrl) { this.mCssOrJSUrl = mCssOrJSUrl;this.mImgOrOtherUrl = mImgOrOtherUrl;this.mAdUrl = mAdUrl;this.mPreBodyResUrl = mPreBodyResUrl; }

    public HttpProxyURLRsp(ArrayList<String> mCssOrJSUrl, ArrayList<String> mImgOrOtherUrl, ArrayList<String> mAdUrl, ArrayList<String> mPreBodyResUrl, ArrayList<String> mBodyResUrl) { this.mCssOrJSUrl = mCssOrJSUrl;this.mImgOrOtherUrl = mImgOrOtherUrl;this.mAdUrl = mAdUrl;this.mPreBodyResUrl = mPreBodyResUrl;this.mBodyResUrl = mBodyResUrl; }

    public HttpProxyURLRsp(ArrayList<String> mCssOrJSUrl, ArrayList<String> mImgOrOtherUrl, ArrayList<String> mAdUrl, ArrayList<String> mPreBodyResUrl, ArrayList<String> mBodyResUrl, ArrayList<String> mAdRules) { this.mCssOrJSUrl = mCssOrJSUrl;this.mImgOrOtherUrl = mImgOrOtherUrl;this.mAdUrl = mAdUrl;this.mPreBodyResUrl = mPreBodyResUrl;this.mBodyResUrl = mBodyResUrl;this.mAdRules = mAdRules; }

    public HttpProxyURLRsp(ArrayList<String> mCssOrJSUrl, ArrayList<String> mImgOrOtherUrl, ArrayList<String> mAdUrl, ArrayList<String> mPreBodyResUrl, ArrayList<String> mBodyResUrl, ArrayList<String> mAdRules, ArrayList<String> mHideRules) { this.mCssOrJSUrl = mCssOrJSUrl;this.mImgOrOtherUrl = mImgOrOtherUrl;this.mAdUrl = mAdUrl;this.mPreBodyResUrl = mPreBodyResUrl;this.mBodyResUrl = mBodyResUrl;this.mAdRules = mAdRules;this.mHideRules = mHideRules; }

    public HttpProxyURLRsp(ArrayList<String> mCssOrJSUrl, ArrayList<String> mImgOrOtherUrl, ArrayList<String> mAdUrl, ArrayList<String> mPreBodyResUrl, ArrayList<String> mBodyResUrl, ArrayList<String> mAdRules, ArrayList<String> mHideRules, ArrayList<String> mFeatureRules) { this.mCssOrJSUrl = mCssOrJSUrl;this.mImgOrOtherUrl = mImgOrOtherUrl;this.mAdUrl = mAdUrl;this.mPreBodyResUrl = mPreBodyResUrl;this.mBodyResUrl = mBodyResUrl;this.mAdRules = mAdRules;this.mHideRules = mHideRules;this.mFeatureRules = mFeatureRules; }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.mCssOrJSUrl != null) {
            jceOutputStream.write(this.mCssOrJSUrl, 0);
        }
        if (this.mImgOrOtherUrl != null) {
            jceOutputStream.write(this.mImgOrOtherUrl, 1);
        }
        if (this.mAdUrl != null) {
            jceOutputStream.write(this.mAdUrl, 2);
        }
        if (this.mPreBodyResUrl != null) {
            jceOutputStream.write(this.mPreBodyResUrl, 3);
        }
        if (this.mBodyResUrl != null) {
            jceOutputStream.write(this.mBodyResUrl, 4);
        }
        if (this.mAdRules != null) {
            jceOutputStream.write(this.mAdRules, 5);
        }
        if (this.mHideRules != null) {
            jceOutputStream.write(this.mHideRules, 6);
        }
        if (this.mFeatureRules != null) {
            jceOutputStream.write(this.mFeatureRules, 7);
        }
    }


    /**
     * This template is created by its own initializer. The templates declared below are assigned
     * inside the static block that follows the next declaration, so each block fills the template
     * declared just above it.
     */
    static ArrayList<String> cache_mCssOrJSUrl = new ArrayList();
    static ArrayList<String> cache_mImgOrOtherUrl;

    static {
        // The single "" entry is a sample element that marks the list's element type as String for
        // the decoder. Its value is never read into the result.
        cache_mCssOrJSUrl.add("");
    }

    /**
     * Static initializers run top to bottom, so every block here runs during class initialization
     * and each template is assigned before readFrom can use it.
     */
    static ArrayList<String> cache_mAdUrl;

    static {
        cache_mImgOrOtherUrl = new ArrayList();
        cache_mImgOrOtherUrl.add("");
    }

    static ArrayList<String> cache_mPreBodyResUrl;

    static {
        cache_mAdUrl = new ArrayList();
        cache_mAdUrl.add("");
    }

    static ArrayList<String> cache_mBodyResUrl;

    static {
        cache_mPreBodyResUrl = new ArrayList();
        cache_mPreBodyResUrl.add("");
    }

    static ArrayList<String> cache_mAdRules;

    static {
        cache_mBodyResUrl = new ArrayList();
        cache_mBodyResUrl.add("");
    }

    static ArrayList<String> cache_mHideRules;

    static {
        cache_mAdRules = new ArrayList();
        cache_mAdRules.add("");
    }

    /**
     * The last template, cache_mFeatureRules, is filled by the final static block, which has no
     * further declaration between them.
     */
    static ArrayList<String> cache_mFeatureRules;

    static {
        cache_mHideRules = new ArrayList();
        cache_mHideRules.add("");
    }

    static {
        cache_mFeatureRules = new ArrayList();
        cache_mFeatureRules.add("");
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The decoder returns a plain list that is cast back to ArrayList. The tag number must
        // match the one used for the same field in writeTo.
        this.mCssOrJSUrl = (ArrayList)jceInputStream.read((Object) cache_mCssOrJSUrl, 0, false);

        this.mImgOrOtherUrl = (ArrayList)jceInputStream.read((Object) cache_mImgOrOtherUrl, 1, false);

        this.mAdUrl = (ArrayList)jceInputStream.read((Object) cache_mAdUrl, 2, false);

        this.mPreBodyResUrl = (ArrayList)jceInputStream.read((Object) cache_mPreBodyResUrl, 3, false);

        this.mBodyResUrl = (ArrayList)jceInputStream.read((Object) cache_mBodyResUrl, 4, false);

        this.mAdRules = (ArrayList)jceInputStream.read((Object) cache_mAdRules, 5, false);

        this.mHideRules = (ArrayList)jceInputStream.read((Object) cache_mHideRules, 6, false);

        this.mFeatureRules = (ArrayList)jceInputStream.read((Object) cache_mFeatureRules, 7, false);
    }
}
