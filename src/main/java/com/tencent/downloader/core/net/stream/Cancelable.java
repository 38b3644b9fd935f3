/*
 * Single-method contract for stopping an operation; each implementer decides what cancel() halts.
 */
package com.tencent.downloader.core.net.stream;

public interface Cancelable {

    void cancel();

}
