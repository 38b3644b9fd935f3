/*
 * JCE-serialized location fix: a type code, a float latitude and longitude, and a double accuracy
 * under tags 0 to 3.
 */
package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Coordinates extends JceStruct {
    public int type = 0;
    public float latitude = 0.0F;
    public float longitude = 0.0F;
    public double accuracy = 0.0D;

    public Coordinates() {}

    public Coordinates(int type, float latitude, float longitude, double accuracy) {
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // All four fields are written unconditionally, since primitives have no null case.
        outputStream.write(type, 0);
        outputStream.write(latitude, 1);
        outputStream.write(longitude, 2);
        outputStream.write(accuracy, 3);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every tag is optional here, so a missing one falls back to the value passed in, which is
        // the field's current value; on a fresh instance that means 0.
        type = inputStream.read(type, 0, false);
        latitude = inputStream.read(latitude, 1, false);
        longitude = inputStream.read(longitude, 2, false);
        accuracy = inputStream.read(accuracy, 3, false);
    }
}
