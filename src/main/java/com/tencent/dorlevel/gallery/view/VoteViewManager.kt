/*
 * Drives a vote widget laid over a gallery of posts. It asks a remote switch whether voting is on,
 * then sends batched post ids in a query that decides, per post, whether the widget shows and how
 * many tickets the post has. It also lets the user vote on the current post, logging in first when
 * needed. Every request goes through RequestHelper as a JSON-wrapped GET on the wns scheduler, and
 * its callbacks, which change the shared maps and lists, run on the main thread. Ids that arrive
 * before the switch answers wait in waitingList, while queryList and votingList keep a post from
 * being queried or voted on twice at once; onPostChanged sets currentPostId, and the view follows
 * showMaps, ticketNumMaps and voteHistoryList for that id.
 */
package com.tencent.dorlevel.gallery.view

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.request.RequestHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MD5Util
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.httpagent.SHttpAgentRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.json.JSONObject

/**
 * Wraps an already inflated layout, and the init block sends the switch request, so constructing
 * the object starts network traffic at once.
 */
class VoteViewManager(private val voteView: View) {

    /**
     * Invoked after every vote button click, even when the click starts no vote because one is
     * already in flight.
     */
    var voteClickListener: (() -> Unit)? = null

    /**
     * Gets true when the widget becomes visible and false when it is hidden, and only on a real
     * change of visibility.
     */
    var showListener: ((Boolean) -> Unit)? = null

    companion object {

        private const val TAG = "VoteViewManager"
    }

    private var baseUrl = "https://ams.example/ams3.0.php"

    /**
     * requestQueryIsNeedVote appends comma-separated ids directly, so ids "a,b" end the URL with
     * "&ids=a,b".
     */
    private val queryBaseUrl = "$baseUrl?actid=398000&_c=query&ids="

    /**
     * requestVote appends the post id and then a g_tk parameter.
     */
    private val voteBaseUrl = "$baseUrl?actid=397762&id="

    private val historyBaseUrl = "$baseUrl?actid=405161&query=1&_c=query"

    private val switchBaseUrl = "$baseUrl?actid=399808"

    private val getNewTicketBaseUrl = "$baseUrl?actid=399556"

    private val voteBtn = voteView.findViewById<ImageView>(R.id.vote_btn)

    private val voteBg = voteView.findViewById<ImageView>(R.id.vote_bg)

    private val desTv1 = voteView.findViewById<TextView>(R.id.vote_text1)

    private val desTv2 = voteView.findViewById<TextView>(R.id.vote_text2)

    private val ticketView = voteView.findViewById<ImageView>(R.id.ticket_view)

    /**
     * While false, realVote fetches a ticket before it votes; it is set once a ticket response has
     * ret 0 or 10601.
     */
    private var hasTicket = false

    private var currentPostId = ""

    /**
     * Maps a post id to whether its query said to show the widget; a missing key means no answer
     * has come for that post yet.
     */
    private val showMaps = HashMap<String, Boolean>()

    /**
     * Holds the latest ticket count per post, filled by query results and by vote responses.
     */
    private val ticketNumMaps = HashMap<String, Long>()

    /**
     * Ids whose query is in flight; the request's completion or error callback removes them.
     */
    private val queryList = ArrayList<String>()

    private val votingList = ArrayList<String>()

    /**
     * Ids queued while switchState is not true; they are queried once the switch opens.
     */
    private val waitingList = ArrayList<String>()

    /**
     * Stays null until the switch request answers, and is set to false without any request for
     * login type 2.
     */
    private var switchState: Boolean? = null

    /**
     * Posts the user has voted on; for these the widget shows the ticket count instead of the
     * default text.
     */
    private val voteHistoryList = ArrayList<String>()

    init {
        querySwitch()
        voteBtn.setOnClickListener {
            if (!votingList.contains(currentPostId)) vote(currentPostId)
            voteClickListener?.invoke()
        }
    }

    private fun startVoteAnim() {
        ticketView.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(ticketView.context, R.anim.vote_anim)
        ticketView.startAnimation(animation)
    }

    private fun startBgAnim() {
        val animation = AnimationUtils.loadAnimation(ticketView.context, R.anim.vote_bg_anim)
        voteBg.startAnimation(animation)
    }

    /**
     * For login type 2 no request is sent and the switch stays off, so every later id is only ever
     * queued in waitingList.
     */
    private fun querySwitch() {
        if (AccountUtil.LoginState.getLoginType() != 2) {
            RequestHelper.request(compositeReqString(historyBaseUrl))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .subscribe(Consumer<SHttpAgentRsp> {
                    // rspdata is JSON whose "rsp.content" string goes through FeedDataConverter
                    // before it is parsed as the real payload.
                    val rsp = JSONObject(it.rspdata).optJSONObject("rsp")
                    onQuerySwitchEnd(FeedDataConverter.convert(rsp?.optString("content")))
                }, Consumer<Throwable> {
                    onQuerySwitchFailed(-1, it.toString())
                })
        } else {
            switchState = false
        }
    }

    /**
     * Runs only for login type 1 and loads the user's vote history, signed with a g_tk derived
     * from the session skey.
     */
    private fun queryIsNeedVote() {
        if (AccountUtil.LoginState.getLoginType() == 1) {
            val url = "$switchBaseUrl&g_tk=${getGTK()}"
            RequestHelper.request(compositeReqString(url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .subscribe(Consumer<SHttpAgentRsp> {
                    val rsp = JSONObject(it.rspdata).optJSONObject("rsp")
                    onQueryHistoryEnd(FeedDataConverter.convert(rsp?.optString("content")))
                }, Consumer<Throwable> {
                    LogUtil.e(TAG, "query history failed $it")
                })
        }
    }

    private fun onQueryHistoryEnd(content: String) {
        LogUtil.d(TAG, "onQueryHistoryEnd $content")
        val jsonData = JSONObject(content).optJSONObject("data")
        val jsonOp = jsonData?.optJSONObject("op")
        jsonOp?.optJSONArray("vote_history")?.let {
            for (i in 0 until it.length()) {
                val json = it.getJSONObject(i)
                val key = FeedDataConverter.convert(json?.optString("id"))
                val db = ticketNumMaps[key]
                voteHistoryList.add(key)
                // Shows the count at once only when the entry is the current post, its query
                // already marked it shown and a count is known; otherwise showView reads
                // voteHistoryList later.
                if (key == currentPostId && (showMaps[key] == true) && db != null) {
                    showInfo(db)
                }
            }
        }
    }

    private fun onQuerySwitchEnd(content: String) {
        LogUtil.d(TAG, "onQuerySwitchEnd: $content")
        val jsonData = JSONObject(content).optJSONObject("data")
        // An isShow value other than 1, or a missing data object, counts as off.
        switchState = jsonData?.optInt("isShow") == 1
        if (switchState == true) {
            queryIsNeedVote()
            // The queued ids are sent in one batched query as soon as the switch opens; when it is
            // off, the queue is dropped instead.
            if (waitingList.isNotEmpty()) {
                onSwitchOpen(waitingList)
            }
        } else {
            waitingList.clear()
        }

    }

    private fun onQuerySwitchFailed(ret: Int, msg: String) {
        LogUtil.e(TAG, "onQuerySwitchFailed ret is $ret, msg is $msg")
    }

    fun onSwitchOpen(postingIds: List<String>) {
        handleOpenedPosts(null, postingIds)
    }

    /**
     * Ids are queried at once when the switch is on; while it is off or still unknown, they are
     * held in waitingList.
     */
    private fun handleOpenedPosts(postId: String? = null, postIds: List<String>? = null) {
        if (switchState == true) {
            operate(postId, postIds)
        } else {
            postId?.let { waitingList.add(it) }
            postIds?.let { waitingList.addAll(it) }
        }
    }

    private fun operate(postId: String?, postIds: List<String>?) {
        val sb = StringBuilder()
        // The single id from onPostChanged comes first and bypasses the queryList check; only list
        // ids are filtered and recorded.
        postId?.let { sb.append(it) }
        postIds?.forEachIndexed { index, s ->
            run {
                // Ids already being queried are skipped. A comma separates appended ids, giving
                // "a,b,c" for the query URL.
                if (!queryList.contains(s)) {
                    if (sb.isNotEmpty()) {
                        sb.append(",")
                    }
                    sb.append(s)
                    queryList.add(s)
                }
            }
        }
        val ids = sb.toString()
        // No request is sent when every id was skipped, for example when all list ids are already
        // in flight and postId is null.
        if (ids.isNotEmpty()) requestQueryIsNeedVote(ids, postIds)
    }

    /**
     * A user who is not logged in votes only after login succeeds; cancel and failure do nothing,
     * and a context with no activity makes the click do nothing.
     */
    private fun vote(postId: String) {
        if (AccountUtil.LoginState.isLogin()) {
            realVote(postId)
        } else {
            val activity = voteView.context.toActivity()
            if (activity != null) {
                AccountUtil.login(activity, from = 1, loginCallback = object : LoginDialog.LoginCallback {
                    override fun onCancel() {

                    }

                    override fun onFailure() {

                    }

                    override fun onSuccess() {
                        LogUtil.d(TAG, "login success and account is ${AccountUtil.LoginState.getUid()} current postId is $currentPostId")
                        realVote(postId)
                    }

                })
            }
        }
    }

    private fun realVote(postId: String) {
        // votingList holds ids with a vote in flight. It blocks a second ticket or vote request
        // for the same post until the request ends and removes the id.
        if (!votingList.contains(postId)) {
            votingList.add(postId)
            if (hasTicket) {
                LogUtil.d(TAG, "vote")
                requestVote(postId)
            } else {
                LogUtil.d(TAG, "try to getNewTicket")
                val url = "$getNewTicketBaseUrl&g_tk=${getGTK()}"
                RequestHelper.request(compositeReqString(url))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(ThreadManager2.Schedulers.wns)
                    .subscribe(Consumer<SHttpAgentRsp> {
                        // hasTicket is set true before parsing, and it falls back to false for any
                        // ret other than 0 or 10601.
                        if (it.rspdata != null) {
                            // Parses the ticket result.
                            run {
                                hasTicket = true
                                val rsp = JSONObject(it.rspdata).optJSONObject("rsp")
                                when (JSONObject(FeedDataConverter.convert(rsp?.optString("content"))).optInt("ret")) {
                                    0 -> {
                                        LogUtil.d(TAG, "getNewTicket success")
                                    }
                                    10601 -> {
                                        LogUtil.d(TAG, "already getNewTicket")
                                    }
                                    else -> {
                                        hasTicket = false
                                    }
                                }
                            }
                        }
                    }, Consumer<Throwable> {
                        LogUtil.d(TAG, "getNewTicket failed $it")
                        votingList.remove(postId)
                        onVoteFailed(-1, it.toString())
                    }, Action {
                        // RxJava calls this completion action only after a successful response, so
                        // the vote is requested whatever ret the ticket call gave; after an error,
                        // the id is released and a failure toast shown instead.
                        requestVote(postId)
                    })
            }
        }
    }

    /**
     * A ret of 0 records each listed post; for example, {"id":"p1","rankid":-1,"value":3} stores
     * showMaps["p1"]=false and 3 tickets, and hides the widget if p1 is current.
     */
    private fun onQueryEnd(content: String) {
        LogUtil.d(TAG, "onQueryEnd resp is $content")
        val json = JSONObject(content)
        when (json.optInt("ret")) {
            0 -> {
                val jsonData = json.optJSONObject("data")
                val list = jsonData?.optJSONArray("list")
                val count = (list?.length() ?: 0)
                for (i in 0 until count) {
                    val jsonData = list?.getJSONObject(i)
                    jsonData?.let {
                        // A rankid of -1 is the only value that hides the widget.
                        val show = !(it.optInt("rankid") == -1)
                        val postId = it.optString("id")
                        val ticketNum = it.optLong("value")
                        showMaps[postId] = show
                        ticketNumMaps[postId] = ticketNum
                        if (postId == currentPostId) {
                            updateViewVisibility(show)
                        }
                    }
                }
            }
            else -> {
                val ret = json.optInt("ret")
                onQueryFailed(ret, FeedDataConverter.convert(json.optString("msg")))
            }
        }
    }

    private fun onVoteEnd(postId: String, content: String, url: String? = null) {
        LogUtil.d(TAG, "onVoteEnd resp is $content")
        val jsonContent = JSONObject(content)
        when (jsonContent.optInt("ret")) {
            0 -> {
                val jsonData = jsonContent.optJSONObject("data")
                val jsonOp = jsonData?.optJSONObject("op")
                jsonOp?.let {
                    // data.op.value carries the post's new ticket count after the vote.
                    val voteCount = it.optLong("value")
                    ticketNumMaps[postId] = voteCount
                    if (!voteHistoryList.contains(postId)) {
                        voteHistoryList.add(postId)
                    }
                    // Only the current post plays the ticket animation and updates its text; other
                    // posts just store the count.
                    if (postId == currentPostId) {
                        startVoteAnim()
                        showInfo(voteCount)
                    }
                }
            }
            else -> {
                val ret = jsonContent.optInt("ret")
                onVoteFailed(ret, "${jsonContent.optString("msg")} url is $url")
            }
        }
    }

    private fun onVoteFailed(ret: Int, msg: String) {
        when (ret) {
            // A ret of 20801 shows the ticket_not_enough message; any other, including the -1 used
            // for transport errors, shows the generic vote_fail text.
            20801 -> ToastUtil2.show2(voteView.context, voteView.context.resources.getString(R.string.ticket_not_enough))
            else -> ToastUtil2.show2(voteView.context, voteView.context.resources.getString(R.string.vote_fail))
        }
        LogUtil.e(TAG, "vote failed ret is $ret, and msg is $msg")
    }

    private fun updateViewVisibility(show: Boolean) {
        if (show) showView() else dismiss()
    }

    /**
     * Chooses the count text for posts already voted on that have a known count, and the default
     * text for all others.
     */
    private fun showView() {
        show()
        val db = ticketNumMaps[currentPostId]
        if (voteHistoryList.contains(currentPostId) && db != null) {
            showInfo(db)
        } else {
            showDefault()
        }
    }

    private fun show() {
        // The check makes the background animation and the listener fire only on a real change,
        // not on every call.
        if (voteView.visibility != View.VISIBLE) {
            voteView.visibility = View.VISIBLE
            startBgAnim()
            showListener?.invoke(true)
        }
    }

    /**
     * Makes the widget visible again for the current post when its query said to show it; it never
     * hides the widget.
     */
    fun showViewIfNeed() {
        if (showMaps[currentPostId] == true) {
            show()
        }
    }

    fun dismiss() {
        // INVISIBLE keeps the widget's layout space, and clearing the animations stops any running
        // ticket or background effect.
        if (voteView.visibility != View.INVISIBLE) {
            voteView.visibility = View.INVISIBLE
            ticketView.clearAnimation()
            voteBg.clearAnimation()
            showListener?.invoke(false)
        }
    }

    private fun onQueryFailed(ret: Int, msg: String) {
        LogUtil.e(TAG, "query failed ret is $ret, and msg is $msg")
    }

    /**
     * A post with no answer yet is hidden until its query returns, and it is queried or queued
     * only if it is not already in queryList.
     */
    fun onPostChanged(postId: String) {
        LogUtil.d(TAG, "onPostChanged current postId is $postId")
        this.currentPostId = postId
        val isShow = showMaps[currentPostId]
        updateViewVisibility(isShow ?: false)
        if (isShow == null && !queryList.contains(currentPostId)) {
            handleOpenedPosts(currentPostId)
        }
    }

    private fun showInfo(ticketNum: Long) {
        desTv1.text = getResources2().getString(R.string.already_get)
        desTv2.text = getResources2().getString(R.string.ticket_num, ConvertUtil.number2StringForPlayNumber(ticketNum))
    }

    private fun showDefault() {
        desTv1.text = getResources2().getString(R.string.joining)
        desTv2.text = getResources2().getString(R.string.cos_plan)
    }

    /**
     * Wraps a URL for RequestHelper; "u" gives {"req":{"method":"GET","url":"u"}}.
     */
    private fun compositeReqString(url: String): String {
        val req = JSONObject()
        val jsonUrl = JSONObject()
        jsonUrl.put("method", "GET")
        jsonUrl.put("url", url)
        req.put("req", jsonUrl)

        return req.toString()
    }

    /**
     * Both terminal callbacks remove the list ids from queryList so they can be queried again
     * later.
     */
    private fun requestQueryIsNeedVote(ids: String, postIds: List<String>?) {
        val url = "$queryBaseUrl$ids"
        RequestHelper.request(compositeReqString(url))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .subscribe(Consumer<SHttpAgentRsp> {
                val rsp = JSONObject(it.rspdata).optJSONObject("rsp")
                onQueryEnd(FeedDataConverter.convert(rsp?.optString("content")))
            }, Consumer<Throwable> {
                onQueryFailed(-1, it.toString())
                postIds?.let { queryList.removeAll(it) }
            }, Action {
                postIds?.let { queryList.removeAll(it) }
            })
    }

    /**
     * Both terminal callbacks remove the id from votingList, which lets the next click vote again.
     */
    private fun requestVote(postId: String) {
        val url = "$voteBaseUrl$postId&g_tk=${getGTK()}"
        RequestHelper.request(compositeReqString(url))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .subscribe(Consumer<SHttpAgentRsp> {
                val resp = JSONObject(it.rspdata).optJSONObject("rsp")
                onVoteEnd(postId, FeedDataConverter.convert(resp?.optString("content")))
            }, Consumer<Throwable> {
                onVoteFailed(-1, it.toString())
                votingList.remove(postId)
            }, Action {
                votingList.remove(postId)
            })
    }

    /**
     * Starts the string with 5381 shl 5 = 172192, then for each skey char appends the previous
     * code shl 5 plus the char code, and that char code becomes the next code; skey "a" gives
     * "172192" + "172289", then the fixed suffix is added and the whole string is MD5-hashed.
     */
    private fun getGTK(): String {
        val sb = StringBuilder()
        var code = 5381
        sb.append(code shl 5)
        val cs = AccountUtil.LoginState.getSkey().toCharArray()
        for (c in cs) {
            sb.append((code shl 5) + c.toInt())
            code = c.toInt()
        }
        val gtkString = "${sb}GTK_SALT_PLACEHOLDER"
        val gtk = MD5Util.md5(gtkString)
        return gtk
    }

    /**
     * Reports only whether the widget is VISIBLE, whatever showMaps holds.
     */
    fun isShow(): Boolean {
        return voteView.visibility == View.VISIBLE
    }
}
