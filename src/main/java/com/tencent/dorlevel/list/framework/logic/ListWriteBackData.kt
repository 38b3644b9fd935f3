package com.tencent.dorlevel.list.framework.logic

import org.json.JSONObject

/**
 * A state change written back into the lists: op is the event name (for example
 * "PGG_COMMUNITY_POST_CHANGE_EVENT"), id the operation within it ("prise", "delete"...), and
 * extra its payload.
 */
class ListWriteBackData(val op: String?, val id: String?, val extra: JSONObject?)
