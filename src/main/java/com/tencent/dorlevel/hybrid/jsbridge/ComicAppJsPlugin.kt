/*
 * Bridges native work to a hybrid web page: it crops a cover image lazily through an Observable,
 * reloads the page from an error view, answers a pending JavaScript login callback when the
 * account state changes, and pushes reader actions to the page as JSON events.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import android.view.View
import android.view.ViewGroup
import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.comment.DorlevelPgcData
import com.tencent.dorlevel.data.db.AppDataBaseHelper
import com.tencent.dorlevel.data.db.DaoMaster
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.errorview.ErrorView
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.reader.MangaReaderActionEvent
import com.tencent.dorlevel.utils.BitmapUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.json.JSONObject

class ComicAppJsPlugin : SecretResponse() {

    /**
     * Holds the name of the JavaScript function waiting for a login result; null means nothing is
     * waiting, and onAccountStateChanged resets it to null after every account event.
     */
    var loginCallback: String? = null

    /**
     * The writable database is opened on first access only, and later reads reuse the same
     * session.
     */
    val daoSession by lazy {
        val helper = AppDataBaseHelper.getHelper("Laputa_DB")
        DaoMaster(helper.writableDatabase).newSession()
    }

    /**
     * Only the first path is cropped; an empty list, or a null or empty first path, ends the
     * stream with an error instead of emitting. The crop runs on each subscription, not when this
     * method is called.
     */
    fun cropCover(paths: List<String>, width: Int, height: Int): Observable<String> =
        Observable.create<String> {
            val coverPath = paths.firstOrNull()
            if (!coverPath.isNullOrEmpty()) {
                it.onNext(BitmapUtils.cropImage(coverPath, width, height))
                it.onComplete()
            } else {
                it.onError(RuntimeException("coverPath is null, cannot cropped cover"))
            }
        }

    // Removes the error view from its parent and reloads the page.
    fun reloadOnClick(parent: ViewGroup?, errorView: ErrorView, hybridView: IHybridView): (View) -> Unit = {
        parent?.removeView(errorView)
        hybridView.reload()
    }

    // Reports the login result to the pending JS callback, then clears it.
    val onAccountStateChanged: ComicAppJsPlugin.(GlobalEventManager.AccountState) -> Unit = {
        when (it.type) {
            // A login reports result 0 plus the current login type; every other state type falls
            // to the else branch and reports -1.
            GlobalEventManager.AccountStateType.LOGIN -> {
                val loginType = AccountUtil.getLoginType()
                val callback = loginCallback
                if (callback != null) {
                    callJs(mRuntime.hybridView, callback, "{result: 0, loginType: $loginType}")
                }
            }
            else -> {
                val callback = loginCallback
                if (callback != null) {
                    callJs(mRuntime.hybridView, callback, "{result: -1}")
                }
            }
        }
        loginCallback = null
    }

    val parsePgcData: (JSONObject) -> DorlevelPgcData = {
        DorlevelPgcData.CREATOR.fromJson(it)
    }

    // Forwards reader actions to the web page; "collect" events also carry their param.
    fun readerActionConsumer(hybridView: IHybridView, event: String) = Consumer<MangaReaderActionEvent> {
        when (it.eventType) {
            "collect" -> hybridView.sendJsonEvent(event, JSONObject(mapOf(
                "id" to it.id,
                "eventType" to it.eventType,
                "sectionId" to it.sectionId,
                "param" to it.param)))
            else -> hybridView.sendJsonEvent(event, JSONObject(mapOf(
                "id" to it.id,
                "eventType" to it.eventType,
                "sectionId" to it.sectionId)))
        }
    }
}
