package com.tencent.dorlevel.image.worker.optloader.data;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.tencent.dorlevel.image.model.LoadTask;

/**
 * One tile of a picture, or its thumbnail (written from TileImageLoader's and the load tasks' calls; neither version
 * holds it): the tile's place in the grid, the decoded bitmap with the part of it that holds pixels, and the task that
 * decodes it while one runs. Java, so the tasks' field and setter forms both resolve.
 */
public class TileData {
    public Point location;
    public Bitmap bitmap;
    public final Rect rect = new Rect();
    public LoadTask task;

    public TileData() {
    }

    public TileData(Point location) {
        this.location = location;
    }

    public void setTask(LoadTask task) {
        this.task = task;
    }
}
