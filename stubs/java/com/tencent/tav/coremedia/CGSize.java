package com.tencent.tav.coremedia;

/** Stand-in for the TAV media SDK's size (not served). */
public class CGSize {
    public float width;
    public float height;

    public CGSize(int width, int height) {
        this((float) width, (float) height);
    }

    public CGSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
