/*
 * Holds a button control struct and three text fields, and converts them to and from the JCE
 * tagged binary format. writeTo writes each non-null field under tags 0 to 3. readFrom reads those
 * same tags back as optional, so the two methods must keep their tag numbers in step. The
 * constructors only fill fields and never check their content.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SplashRichButton extends JceStruct {
    public SplashButtonCtl stBCtl = null;
    public String sEnterTitle = "";
    public String sEnterContent = "";
    public String sEnterUrl = "";
    private static final long serialVersionUID = 0L;
    /**
     * A static sample object that tells the reader which struct type to decode at tag 0; every
     * instance shares it.
     */
    static SplashButtonCtl cache_stBCtl = new SplashButtonCtl();

    public SplashRichButton() {
    }

    public SplashRichButton(SplashButtonCtl splashButtonCtl) {
        this.stBCtl = splashButtonCtl;
    }

    public SplashRichButton(SplashButtonCtl splashButtonCtl, String enterTitle) {
        this.stBCtl = splashButtonCtl;
        this.sEnterTitle = enterTitle;
    }

    public SplashRichButton(SplashButtonCtl splashButtonCtl, String enterTitle, String enterContent) {
        this.stBCtl = splashButtonCtl;
        this.sEnterTitle = enterTitle;
        this.sEnterContent = enterContent;
    }

    public SplashRichButton(SplashButtonCtl splashButtonCtl, String enterTitle, String enterContent, String enterUrl) {
        this.stBCtl = splashButtonCtl;
        this.sEnterTitle = enterTitle;
        this.sEnterContent = enterContent;
        this.sEnterUrl = enterUrl;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null field is skipped rather than written, so a reader finds that tag absent.
        if (this.stBCtl != null) {
            out.write(this.stBCtl, 0);
        }
        if (this.sEnterTitle != null) {
            out.write(this.sEnterTitle, 1);
        }
        if (this.sEnterContent != null) {
            out.write(this.sEnterContent, 2);
        }
        if (this.sEnterUrl != null) {
            out.write(this.sEnterUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every tag is read as optional, so a stream without one of them does not make the read
        // fail.
        this.stBCtl = (SplashButtonCtl) in.read(cache_stBCtl, 0, false);
        this.sEnterTitle = in.readString(1, false);
        this.sEnterContent = in.readString(2, false);
        this.sEnterUrl = in.readString(3, false);
    }
}
