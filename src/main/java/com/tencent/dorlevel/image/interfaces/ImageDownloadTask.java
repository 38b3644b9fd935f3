/*
 * Download task for one URL whose status moves among the four constants below, starting at
 * STATUS_IDLE; the AtomicInteger lets threads read and swap it without locks.
 */
package com.tencent.dorlevel.image.interfaces;

import java.util.concurrent.atomic.AtomicInteger;

public class ImageDownloadTask {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_DONE = 2;
    public static final int STATUS_ERROR = 3;

    public final String url;
    public final AtomicInteger status;

    public ImageDownloadTask(String url) {
        this.url = url;
        this.status = new AtomicInteger(STATUS_IDLE);
    }

}
