/*
 * Keeps the guide labels (interest, PGC and KOL tags) in step between a bundled JSON asset, a
 * local label table, preferences and a WNS guide service. Labels come from the getNewGuideInfo
 * request or, when that yields none, from the asset file. They are written through labelDao and
 * read back by getNewLabels in type order. Labels handed to saveTemp are buffered in memory until
 * reportTemp sends them to modifyNewGuideInfo, which also has a clear mode that sends empty tag
 * lists. Results are handled on the main thread and update the preference-backed flags, and every
 * subscription stays in compositeDisposable until clear is called.
 */
package com.tencent.dorlevel.splash

import android.content.res.AssetManager
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.data.Label
import com.tencent.dorlevel.data.db.LabelDao
import com.tencent.dorlevel.data.interfaces.DaoImpl
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.view.toLabelList
import com.tencent.dorlevel.wns.protocols.guideMt.SGetNewGuideInfoReq
import com.tencent.dorlevel.wns.protocols.guideMt.SGetNewGuideInfoRsp
import com.tencent.dorlevel.wns.protocols.guideMt.SModifyNewGuideInfoReq
import com.tencent.dorlevel.wns.protocols.guideMt.SModifyNewGuideInfoRsp
import com.tencent.dorlevel.wns.protocols.guideMt.SNewGuideReqInfo
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject

object LabelUtils {

    internal var TAG = "LabelUtils"
    /**
     * Name of the asset read by both parseLabelsFile and readLabelsToDB; only this object can
     * change it.
     */
    var fileName = "guide.txt"
        private set
    /**
     * Holds every WNS subscription started here so clear can dispose them together; a disposed
     * request runs neither its success nor its error callback.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Label table shared by getNewLabels, updateLabels and readLabelsToDB.
     */
    private val labelDao: DaoImpl<Label> = DaoImpl(Label().javaClass, "Laputa_DB", true)
    /**
     * Preference-backed flag that starts at 1; reportTemp writes 0 on success and 1 on failure,
     * setNewFlags copies the server's new_flag, and logout writes 0.
     */
    internal var newFlag: Int by PreferenceExt.preference("splash", "new_flags", 1, false)
    /**
     * Set true once labels have been written to the table from either the network or the asset
     * file; nothing here sets it back to false.
     */
    internal var hasLoadAsserts: Boolean by PreferenceExt.preference("splash", "has_load_assert", false, false)
    /**
     * In-memory buffer of labels waiting for reportTemp; it is not persisted, so it does not
     * survive the process.
     */
    internal var tempLabels: ArrayList<LabelsData> = arrayListOf()
    internal var hasTempToVisitor = false
    /**
     * Makes reportTemp return early while a modify request is outstanding; both result callbacks
     * reset it.
     */
    internal var isReporting = AtomicBoolean(false)
    /**
     * Persisted as true once a clear-mode report has succeeded; read through hasModify.
     */
    private var visitor_has_modify: Boolean by PreferenceExt.preference("splash", "visitor_has_modify", false, false, true)

    fun hasTempToVisitor() = hasTempToVisitor

    /**
     * Appends rather than replaces, so repeated calls before a report accumulate; the flag tells
     * reportTemp's callbacks to empty the buffer.
     */
    fun saveTemp(labels: ArrayList<LabelsData>) {
        hasTempToVisitor = true
        tempLabels.addAll(labels)
    }

    /**
     * Keeps the names of labels whose guideInfo type equals type and skips entries with no
     * guideInfo or no name; e.g. entries A, B, C typed interest, PGC, interest give [A, C] for
     * TYPE_INTEREST.
     */
    fun getLabelNameList(type: Int, labels: ArrayList<LabelsData>): ArrayList<String> {
        var result = arrayListOf<String>()
        labels.filter { it.guideInfo?.type == type }.forEach { data -> data.guideInfo?.name?.let { result.add(it) } }
        return result
    }

    fun hasModify(): Boolean = visitor_has_modify

    fun handleModify() {
        visitor_has_modify = true
    }


    /**
     * Sends the buffered labels as three name lists split by type; with clear true it sends three
     * empty lists and merge_flag 1 instead. It does nothing outside the main process or while
     * another report is pending.
     */
    fun reportTemp(clear: Boolean = false) {
        val context = BaseApplicationLike.gApplicationLike.application.applicationContext
        if (!ProcessUtil.isMainProcess(context)) {
            LogUtil.d(TAG, "is not main process, so return")
        } else if (isReporting.get()) {
            LogUtil.d(TAG, "is reporting, so return")
        } else {
            isReporting.set(true)
            val interest_tag: ArrayList<String> = if (clear) {
                arrayListOf()
            } else {
                getLabelNameList(LabelsData.TYPE_INTEREST, tempLabels)
            }
            val pgc_tag: ArrayList<String> = if (clear) {
                arrayListOf()
            } else {
                getLabelNameList(LabelsData.TYPE_PGC, tempLabels)
            }
            val kol_tag: ArrayList<String> = if (clear) {
                arrayListOf()
            } else {
                getLabelNameList(LabelsData.TYPE_KOL, tempLabels)
            }

            val toServiceMsg: ToServiceMsg<SModifyNewGuideInfoReq> = ToServiceMsg.build {
                setCmd("community.NewGuideMtServer.NewGuideMtObj/modifyNewGuideInfo")
                val modifyNewGuideInfoReq = SModifyNewGuideInfoReq()
                val newGuideReqInfo = SNewGuideReqInfo()
                // merge_flag is 1 only in clear mode, together with the empty tag lists built
                // above.
                modifyNewGuideInfoReq.merge_flag = if (clear) 1 else 0
                newGuideReqInfo.kol_tag = kol_tag
                newGuideReqInfo.pgc_tag = pgc_tag
                newGuideReqInfo.interest_tag = interest_tag
                // Uses the server clock when getServerTime returns a positive value, otherwise the
                // device clock in milliseconds.
                newGuideReqInfo.time_stamp = if (BaseApplicationLike.getServerTime() > 0) BaseApplicationLike.getServerTime() else System.currentTimeMillis()
                modifyNewGuideInfoReq.new_guide = newGuideReqInfo
                setRequestPacket(modifyNewGuideInfoReq)
            }
            val dispoable = WnsClient.INSTANCE
                    .sendWnsRequest(toServiceMsg, SModifyNewGuideInfoRsp::class.java)
                    .subscribeOn(ThreadManager.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.data }
                    .subscribe({ result ->
                        newFlag = 0
                        // Success and failure both empty the buffer, so a failed report is not
                        // sent again with the same labels; the buffer is only touched when
                        // saveTemp filled it.
                        if (hasTempToVisitor) {
                            tempLabels.clear()
                            hasTempToVisitor = false
                        }
                        isReporting.set(false)
                        if (clear) {
                            // Only a successful clear-mode report marks the visitor as modified.
                            handleModify()
                        }
                        LogUtil.d(TAG, "report temp success")
                    },
                            { error ->
                                newFlag = 1
                                if (hasTempToVisitor) {
                                    tempLabels.clear()
                                    hasTempToVisitor = false
                                }
                                isReporting.set(false)
                                // Errors that are not WnsException are logged with
                                // ReadHelper.UN_WNS_ERROR_CODE; the message falls back from
                                // errorMsg to the exception message and then to an empty string.
                                val errorCode = if (error is WnsException) error.errorCode else ReadHelper.UN_WNS_ERROR_CODE
                                val message = ((error as? WnsException)?.errorMsg ?: error.message)
                                        ?: ""
                                LogUtil.d(TAG, "report temp error! errorCode=$errorCode" + "errorMsg=$message")
                            })
            compositeDisposable.add(dispoable)
        }
    }

    /**
     * Returns stored labels in ascending type order, or an empty list when the query builder or
     * its result is null.
     */
    fun getNewLabels(): List<Label> {
        return labelDao.queryBuilder()?.orderAsc(LabelDao.Properties.Type)?.list() ?: ArrayList<Label>()
    }

    /*network area*/
    private fun getLabelsFromNetwork(task: (labels: ArrayList<Label>, newFlag: Int) -> Unit) {
        // Fetches the guide labels with a 3 s timeout and passes the callback the label list and
        // the server's new_flag on the main thread. On failure it passes an empty list and the
        // currently stored newFlag, so callers get the same shape either way.
        val requestMsg: ToServiceMsg<SGetNewGuideInfoReq> = ToServiceMsg.build {
            setTimeout(3000) //set 3s timeout
            setCmd("community.NewGuideMtServer.NewGuideMtObj/getNewGuideInfo")
            val request = SGetNewGuideInfoReq()
            setRequestPacket(request)
        }
        val dispoable = WnsClient.INSTANCE.sendWnsRequest(requestMsg, SGetNewGuideInfoRsp::class.java)
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({ response ->
                    task.invoke(response.toLabelList(), response.new_flag)
                }, { error ->
                    task.invoke(ArrayList<Label>(), newFlag)
                    val errorCode = if (error is WnsException) error.errorCode else ReadHelper.UN_WNS_ERROR_CODE
                    val message = ((error as? WnsException)?.errorMsg ?: error.message)
                            ?: ""
                    LogUtil.d(TAG, "setNewFlags fail! errorCode=$errorCode" + "errorMsg=$message")
                })
        compositeDisposable.add(dispoable)
    }

    /**
     * Stores the server's new_flag; after a failed request the callback gets the stored value
     * back, so the flag stays unchanged.
     */
    fun setNewFlags() {
        getLabelsFromNetwork { labels, newFlag ->
            this.newFlag = newFlag
            LogUtil.d(TAG, "setNewFlags:newFlag = $newFlag")
        }
    }

    /**
     * Sets newFlag to 0, the same value a successful reportTemp leaves.
     */
    fun logout() {
        newFlag = 0
    }

    /**
     * 从服务器获取标签信息，如果标签信息为空转入默认数据
     */
    fun saveDBFromNetWorkData() {
        // A non-empty server list is inserted through updateLabels. An empty list falls back to
        // the asset file, whether the server returned it or a failed request produced it.
        getLabelsFromNetwork { labels, newFlag ->
            if (labels.isNotEmpty()) {
                updateLabels(labels)
                hasLoadAsserts = true
                LogUtil.d(TAG, "updating data from network succeeded")
            } else {
                readLabelsToDB()
            }
        }
    }
    /*network end*/

    fun parseLabelsFile() : ArrayList<LabelsData> {
        // Builds unselected LabelsData from the asset for display without touching the table; a
        // missing or unreadable asset yields an empty list.
        val labels = ArrayList<LabelsData>()
        val asset: AssetManager = BaseApplicationLike.gApplicationLike.application.assets
        var strResponse = ""
        try {
            val inputStream: InputStream = asset.open(fileName)
            strResponse = getStringFromInputStream(inputStream)
        } catch (e: IOException) {
            LogUtil.d(TAG, e.message)
        }

        if (strResponse.isNotEmpty()) {
            LogUtil.d(TAG, strResponse)

            // Malformed text makes the JSONObject constructor throw JSONException to the caller; a
            // missing section becomes an empty object and adds nothing.
            val json = JSONObject(strResponse)
            val kolObj = json.optJSONObject("kol_list") ?: JSONObject()
            val pgcObj = json.optJSONObject("pgc_list") ?: JSONObject()
            val interestObj = json.optJSONObject("interest_list") ?: JSONObject()

            // Each section takes its type from its own type field, or 0 when that field is absent.
            // Output order is interest, then PGC, then KOL, with array order kept within each
            // section, and array items that are not objects are skipped.
            val interestType = interestObj.optInt("type")
            val interestArray = interestObj.optJSONArray("tag_info") ?: JSONArray()
            if (interestArray.length() > 0) {
                for (obj in (0 until interestArray.length()).map { interestArray.get(it) }) {
                    if (obj is JSONObject) labels.add(parseLabelData(interestType, obj))
                }
            }

            val pgcType = pgcObj.optInt("type")
            val pgcArray = pgcObj.optJSONArray("tag_info") ?: JSONArray()
            if (pgcArray.length() > 0) {
                for (obj in (0 until pgcArray.length()).map { pgcArray.get(it) }) {
                    if (obj is JSONObject) labels.add(parseLabelData(pgcType, obj))
                }
            }

            val kolType = kolObj.optInt("type")
            val kolArray = kolObj.optJSONArray("tag_info") ?: JSONArray()
            if (kolArray.length() > 0) {
                for (obj in (0 until kolArray.length()).map { kolArray.get(it) }) {
                    if (obj is JSONObject) labels.add(parseLabelData(kolType, obj))
                }
            }
        }
        return labels
    }

    /**
     * Wraps the same fields that parseLabel sets in a LabelsData with isSelect false.
     */
    private fun parseLabelData(type: Int, jsonObject: JSONObject) : LabelsData {
        val labelsData = LabelsData()
        labelsData.isSelect = false
        val label = Label()
        label.name = jsonObject.optString("name") ?: ""
        label.cover_url = jsonObject.optString("cover_url") ?: ""
        label.type = type
        labelsData.guideInfo = label
        return labelsData
    }

    /**
     * optString turns a missing name or cover_url into an empty string.
     */
    private fun parseLabel(type: Int, jsonObject: JSONObject) : Label {
        val label = Label()
        label.name = jsonObject.optString("name") ?: ""
        label.cover_url = jsonObject.optString("cover_url") ?: ""
        label.type = type
        return label
    }

    /**
     * 用于从asset中读取json数据并转入默认数据库
     */
    internal fun readLabelsToDB() {
        // Parses the asset the same way parseLabelsFile does, but into Label rows. It then
        // replaces the whole table and posts AssertParseEvent "save_to_db" over RxBus, while an
        // empty or unreadable asset leaves the table as it was.
        val asset: AssetManager = BaseApplicationLike.gApplicationLike.application.assets
        var strResponse = ""
        try {
            val inputStream: InputStream = asset.open(fileName)
            strResponse = getStringFromInputStream(inputStream)
        } catch (e: IOException) {
            LogUtil.d(TAG, e.message)
        }

        if (strResponse.isNotEmpty()) {
            LogUtil.d(TAG, strResponse)
            val labels = arrayListOf<Label>()

            val json = JSONObject(strResponse)
            val kolObj = json.optJSONObject("kol_list") ?: JSONObject()
            val pgcObj = json.optJSONObject("pgc_list") ?: JSONObject()
            val interestObj = json.optJSONObject("interest_list") ?: JSONObject()

            val interestType = interestObj.optInt("type")
            val interestArray = interestObj.optJSONArray("tag_info") ?: JSONArray()
            if (interestArray.length() > 0) {
                for (obj in (0 until interestArray.length()).map { interestArray.get(it) }) {
                    if (obj is JSONObject) labels.add(parseLabel(interestType, obj))
                }
            }

            val pgcType = pgcObj.optInt("type")
            val pgcArray = pgcObj.optJSONArray("tag_info") ?: JSONArray()
            if (pgcArray.length() > 0) {
                for (obj in (0 until pgcArray.length()).map { pgcArray.get(it) }) {
                    if (obj is JSONObject) labels.add(parseLabel(pgcType, obj))
                }
            }

            val kolType = kolObj.optInt("type")
            val kolArray = kolObj.optJSONArray("tag_info") ?: JSONArray()
            if (kolArray.length() > 0) {
                for (obj in (0 until kolArray.length()).map { kolArray.get(it) }) {
                    if (obj is JSONObject) labels.add(parseLabel(kolType, obj))
                }
            }

            if (labels.isNotEmpty()) {
                // The delete runs only after parsing has produced rows, so an asset that yields no
                // labels never empties the table.
                labelDao.deleteAll()
                labelDao.insert(labels)
                hasLoadAsserts = true
                LogUtil.d(TAG, "new labels has save to DB")
                val nameList = labels.map { it.name }
                LogUtil.d("sortLabelList", "update label from file has save to DB  ${nameList}")
                RxBus.post(AssertParseEvent("save_to_db"))
            } else {
                LogUtil.d(TAG, "labels is empty,do not save to DB")
            }
        } else {
            LogUtil.d(TAG, "strResponse is empty,do not save to DB")
        }
    }

    fun getStringFromInputStream(ims: InputStream): String {
        val stringBuilder = StringBuilder()
        try {
            // Appends lines with no separator, which leaves JSON valid because line breaks between
            // its tokens are only whitespace; use closes the reader and the underlying stream.
            BufferedReader(InputStreamReader(ims)).use { br ->
                var line : String?
                while (true) {
                    line = br.readLine()
                    if (line.isNullOrEmpty()) {
                        break
                    } else {
                        stringBuilder.append(line)
                    }
                }
            }
        } catch (e: IOException) {
        }
        LogUtil.d(TAG, stringBuilder.toString())
        return stringBuilder.toString()
    }

    /**
     * Adds rows without removing existing ones; an empty list writes nothing but is still logged.
     */
    fun updateLabels(labels: ArrayList<Label>) {
        val nameList = labels.map { it.name }
        LogUtil.d("sortLabelList", "update label list ${nameList}")
        if (labels.isNotEmpty()) labelDao.insert(labels)
    }

    /**
     * Disposes all pending requests and leaves the container usable for later ones.
     */
    fun clear() {
        compositeDisposable.clear()
    }
}
