/*
 * Carries seven text fields of a user profile as a JCE struct, encoding them with writeTo and
 * rebuilding them with readFrom. Each field maps to a fixed tag from 0 to 6. Both methods must use
 * the same tag for the same field, or values land in the wrong field on the other side. Nothing is
 * shared between instances, and the constructors only pre-fill fields before a write.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMiniUserInfo extends JceStruct {
    public String nickName = "";

    public String avatarUrl = "";

    public String gender = "";

    public String city = "";

    public String province = "";

    public String country = "";

    public String language = "";

    /**
     * Leaves every field as the empty string; readFrom assigns all seven fields anyway, whatever
     * is set here.
     */
    public SMiniUserInfo() {
    }

    public SMiniUserInfo(String nickName) {
        this.nickName = nickName;
    }

    public SMiniUserInfo(String nickName, String avatarUrl) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
    }

    public SMiniUserInfo(String nickName, String avatarUrl, String gender) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
    }

    public SMiniUserInfo(String nickName, String avatarUrl, String gender, String city) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.city = city;
    }

    public SMiniUserInfo(String nickName, String avatarUrl, String gender, String city, String province) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.city = city;
        this.province = province;
    }

    public SMiniUserInfo(String nickName, String avatarUrl, String gender, String city, String province, String country) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.city = city;
        this.province = province;
        this.country = country;
    }

    /**
     * The shorter constructors above fill the first one to six of these same fields in this order
     * and leave the rest at the empty string.
     */
    public SMiniUserInfo(String nickName, String avatarUrl, String gender, String city, String province, String country, String language) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.city = city;
        this.province = province;
        this.country = country;
        this.language = language;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null field is skipped rather than written, so its tag is absent from the output; for
        // example, a null gender yields only tags 0, 1 and 3 to 6.
        if (null != this.nickName) {
            outputStream.write(this.nickName, 0);
        }
        if (null != this.avatarUrl) {
            outputStream.write(this.avatarUrl, 1);
        }
        if (null != this.gender) {
            outputStream.write(this.gender, 2);
        }
        if (null != this.city) {
            outputStream.write(this.city, 3);
        }
        if (null != this.province) {
            outputStream.write(this.province, 4);
        }
        if (null != this.country) {
            outputStream.write(this.country, 5);
        }
        if (null != this.language) {
            outputStream.write(this.language, 6);
        }

    }

    private static final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every field is read as optional, so a message lacking a tag does not fail the read; tags
        // are read in ascending order, matching writeTo.
        this.nickName = inputStream.readString(0, false);

        this.avatarUrl = inputStream.readString(1, false);

        this.gender = inputStream.readString(2, false);

        this.city = inputStream.readString(3, false);

        this.province = inputStream.readString(4, false);

        this.country = inputStream.readString(5, false);

        this.language = inputStream.readString(6, false);


    }

}
