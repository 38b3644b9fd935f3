/*
 * Holds alert, badge, sound, category, content_available and badge_type values as a JCE struct
 * under tags 0 to 5. writeTo skips null strings but always writes the three int fields, and
 * readFrom treats every tag as optional. Tag numbers are set per field, not by constructor
 * position. For example, badge_type comes last in the constructors and is tag 5, while sound comes
 * third and is tag 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SXGAps extends JceStruct {
    private static final long serialVersionUID = 0;
    public String alert = "";
    public int badge = 0;
    public int badge_type = 0;
    public String category = "";
    public int content_available = 0;
    public String sound = "";

    public SXGAps() {
    }

    public SXGAps(String alert) {
        this.alert = alert;
    }

    public SXGAps(String alert, int badge) {
        this.alert = alert;
        this.badge = badge;
    }

    public SXGAps(String alert, int badge, String sound) {
        this.alert = alert;
        this.badge = badge;
        this.sound = sound;
    }

    public SXGAps(String alert, int badge, String sound, String category) {
        this.alert = alert;
        this.badge = badge;
        this.sound = sound;
        this.category = category;
    }

    public SXGAps(String alert, int badge, String sound, String category, int content_available) {
        this.alert = alert;
        this.badge = badge;
        this.sound = sound;
        this.category = category;
        this.content_available = content_available;
    }

    public SXGAps(String alert, int badge, String sound, String category, int content_available, int badge_type) {
        this.alert = alert;
        this.badge = badge;
        this.sound = sound;
        this.category = category;
        this.content_available = content_available;
        this.badge_type = badge_type;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.alert != null) {
            out.write(this.alert, 0);
        }
        // The ints are written unconditionally, so a default-built SXGAps still carries tags 1, 4
        // and 5 with value 0. Its empty-string fields are non-null, so tags 0, 2 and 3 are also
        // sent, as empty strings.
        out.write(this.badge, 1);
        if (this.sound != null) {
            out.write(this.sound, 2);
        }
        if (this.category != null) {
            out.write(this.category, 3);
        }
        out.write(this.content_available, 4);
        out.write(this.badge_type, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.alert = in.readString(0, false);
        // Each int read passes the field's current value as its default, so the field keeps a
        // fallback when its tag is missing.
        this.badge = in.read(this.badge, 1, false);
        this.sound = in.readString(2, false);
        this.category = in.readString(3, false);
        this.content_available = in.read(this.content_available, 4, false);
        this.badge_type = in.read(this.badge_type, 5, false);
    }
}
