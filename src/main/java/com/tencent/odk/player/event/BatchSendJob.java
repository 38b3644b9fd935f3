/*
 * Handles the server reply for a batch upload of stored events. It removes those events from the
 * local database and counts how many of them carry the vv extra. It reports that count through
 * StatisticsManager: as rejected when the reply has an "e" key, and otherwise through
 * onEventSendFail.
 */
package com.tencent.odk.player.event;

import android.content.Context;

import com.tencent.statistics.report.StatisticsManager;
import com.tencent.event.storage.task.SqliteEventDao;
import com.tencent.event.storage.task.StoredEvent;

import java.util.List;

import org.json.JSONObject;

public class BatchSendJob extends ResponseHandler {

	private List events;

	public BatchSendJob(Context context, List events) {
		// The expected count passed to ResponseHandler is the batch size, so events must not be
		// null or the constructor throws.
		super(context, "bath send", events.size());
		this.events = events;
	}

	@Override
	public void onFinished() {
		// deleteEventsCounted runs here, while onDataReceived runs deleteEvents; both take the
		// whole list.
		SqliteEventDao.getInstance(context).deleteEventsCounted(events);
	}

	@Override
	public void onDataReceived(JSONObject data) {
		SqliteEventDao.getInstance(context).deleteEvents(events);
		//count vv num
		int vv_count = 0;
		// The raw list is cast unchecked, so it must hold StoredEvent; for example, three events
		// of which two have the vv extra give vv_count 2.
		for(StoredEvent event:(List<StoredEvent>)events){
			vv_count=("boss_cmd_vv".equals(event.getExtra()))?vv_count+1:vv_count;
		}
		// Nothing is reported when the batch holds no vv events.
		if (vv_count!=0){
			if (data.has("e")){
				StatisticsManager.onEventRejectByServer(context, "boss_cmd_vv", vv_count);
			} else {
				StatisticsManager.onEventSendFail(context, "boss_cmd_vv", vv_count);
			}
		}
	}
}
