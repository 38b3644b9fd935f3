/*
 * Location struct of city, country, latitude and longtitude at JCE tags 0 to 3.
 * SQCloudGetRecommendReq embeds it at its tag 3 and uses a default instance as its decode
 * template. writeTo skips a null city or country but always writes both floats. readFrom reads all
 * four tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQCloudGeometry extends JceStruct {
    private static final long serialVersionUID = 0L;

    public String city = "";
    public String country = "";
    public float latitude = 0.0f;
    public float longtitude = 0.0f;

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.city != null) {
            jceoutputstream.write(this.city, 0);
        }
        if (this.country != null) {
            jceoutputstream.write(this.country, 1);
        }
        // Floats are written even at 0.0f, so an unset position is sent as 0.0 rather than
        // omitted.
        jceoutputstream.write(this.latitude, 2);
        jceoutputstream.write(this.longtitude, 3);
    }

    /**
     * Stores the strings as given. A null city or country is later left out of the encoding.
     */
    public SQCloudGeometry(String city, String country, float latitude, float longtitude) {
        this.city = city;
        this.country = country;
        this.latitude = latitude;
        this.longtitude = longtitude;
    }

    public SQCloudGeometry() {
    }

    public SQCloudGeometry(String city) {
        this.city = city;
    }

    public SQCloudGeometry(String city, String country) {
        this.city = city;
        this.country = country;
    }

    public SQCloudGeometry(String city, String country, float latitude) {
        this.city = city;
        this.country = country;
        this.latitude = latitude;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.city = jceinputstream.readString(0, false);
        this.country = jceinputstream.readString(1, false);
        // The current value is the fallback, so a missing tag keeps the coordinate already held.
        this.latitude = jceinputstream.read(this.latitude, 2, false);
        this.longtitude = jceinputstream.read(this.longtitude, 3, false);
    }
}
