// Stand-in for the IM SDK (not served): only the members the app calls; messages are kept in memory.
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.UUID;

public class TIMImageElem extends TIMElem {
    private String path;
    private int imageFormat = 255;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    /** Sets the local file; the images of the message all point at it. */
    public void setPath(String path) {
        this.path = path;
        imageList.clear();
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        String uuid = UUID.randomUUID().toString();
        for (TIMImageType t : TIMImageType.values()) {
            imageList.add(new TIMImage(t, path, uuid, Math.max(o.outWidth, 0), Math.max(o.outHeight, 0)));
        }
    }

    public int getImageFormat() {
        return imageFormat;
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }
}
