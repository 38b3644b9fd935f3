// Written from its callers (first commit: task/ByteArrayTask, task/FileTask): a download's error.
package com.tencent.download.error;

public class ErrorInfo {
    public int errorCode;
    public String message;
    public Throwable exception;
    private boolean cancelled;

    public boolean getCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
