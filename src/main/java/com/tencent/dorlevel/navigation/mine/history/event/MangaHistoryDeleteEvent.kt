package com.tencent.dorlevel.navigation.mine.history.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * A history entry deleted from its row's menu, posted on the RxBus: [type] is the list (1 posts, 2 works) and
 * [ids] the deleted entries' ids. Written from its callers (MangaHistoryClickBehavior, HistoryPostClickBehavior);
 * in neither version.
 */
class MangaHistoryDeleteEvent(val type: Int, val ids: ArrayList<String>) : RxBaseEvent()
