/*
 * Links connectivity to event storage: NetworkMonitor2 calls onComplete when the network goes from
 * offline to connected, and this listener then calls clearSentEvents on the shared SqliteEventDao.
 */
package com.tencent.odk.player.event;

import com.tencent.event.storage.task.SqliteEventDao;

class NetworkChangeListener implements CompletionListener {
    final OdkPlayer player;

    NetworkChangeListener(OdkPlayer player) {
        this.player = player;
    }

    @Override
    public void onComplete() {
        SqliteEventDao.getInstance(OdkPlayer.appContext).clearSentEvents();
    }
}
