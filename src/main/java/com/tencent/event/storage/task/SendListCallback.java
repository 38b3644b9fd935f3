/*
 * Routes a send result for a SendListTask: success deletes the sent list, and failure calls
 * updateEventStatusAsync with 1; both run asynchronously with the task's sync flag.
 */
package com.tencent.event.storage.task;

class SendListCallback implements SendCallback {
    final SendListTask task;

    SendListCallback(SendListTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        task.writer.deleteEventsAsync(task.list, task.sync, true);
    }

    @Override
    public void onFailure() {
        task.writer.updateEventStatusAsync(task.list, 1, task.sync, true);
    }
}
