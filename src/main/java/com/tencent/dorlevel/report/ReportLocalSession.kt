package com.tencent.dorlevel.report

import org.json.JSONObject
import java.net.URLEncoder

/**
 * One screen's copy of the report owner id (ReportSession.obj_ownerId): taken when the screen is
 * created and handed back to ReportSession when the screen shows again, so each screen reports
 * under the owner id it was opened with.
 */
class ReportLocalSession {
    var reportObjOwnerId: String = ""

    /** Takes the owner id the screen is opened with. */
    fun init(objOwnerId: String) {
        reportObjOwnerId = objOwnerId
    }

    fun start(objOwnerId: String) = init(objOwnerId)

    fun setSessionInfo(objOwnerId: String) = init(objOwnerId)

    fun getSessionInfo(): String = reportObjOwnerId

    /**
     * The owner id in the form ReportSession.getReportArgFromJsonObj reads back: under "common"
     * (KEY_OF_URL_INNER_REPORT_PARAM), the url-encoded "obj_ownerid=..." (KEY_OF_PARAM_OBJ_OWNER_ID).
     */
    val reportJson: JSONObject
        get() = JSONObject().put("common", URLEncoder.encode("obj_ownerid=$reportObjOwnerId", "utf-8"))
}
