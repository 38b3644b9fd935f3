/*
 * Keeps one state object per integer code, with one of them active, and passes touch and lifecycle
 * calls to that active state. It also turns player callbacks into view updates followed by a state
 * event. Each event goes through switch to handleStateEvent, which either swaps states at once via
 * switchForce or stores the target on the active state through setNext so the state can move
 * later. currentState and activeState must agree, and switchForce keeps them together. A
 * self-reposting runnable on handler refreshes the buffering text while buffering lasts, and
 * several callbacks remove it.
 */
package com.tencent.dorlevel.av.controller

import android.os.Handler
import android.util.SparseArray
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.common.IAdVideoPlayer
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.data.VideoInfo
import com.tencent.dorlevel.av.controller.states.AdPlayingState
import com.tencent.dorlevel.av.controller.states.VideoBufferingState
import com.tencent.dorlevel.av.controller.states.VideoCompletedState
import com.tencent.dorlevel.av.controller.states.VideoDefSwitchingState
import com.tencent.dorlevel.av.controller.states.VideoErrorState
import com.tencent.dorlevel.av.controller.states.VideoHiddenState
import com.tencent.dorlevel.av.controller.states.VideoIdleNoNetState
import com.tencent.dorlevel.av.controller.states.VideoIdleNoWifiState
import com.tencent.dorlevel.av.controller.states.VideoIdleState
import com.tencent.dorlevel.av.controller.states.VideoIdleWangkaState
import com.tencent.dorlevel.av.controller.states.VideoLockedState
import com.tencent.dorlevel.av.controller.states.VideoPausedState
import com.tencent.dorlevel.av.controller.states.VideoPlayingState
import com.tencent.dorlevel.av.controller.states.VideoPreparingState
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.fadeOut
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility
import kotlin.collections.lastOrNull

class ControllerStateManager(val controller: VideoController) : VideoStateChangedListener,
        IControllerState {

    companion object {
        private const val TAG = "ControllerStateManager"
    }

    /**
     * The setter pushes the flag into every map entry that is a ControllerState; entries of other
     * IControllerState types keep their own value.
     */
    internal var isOffLine = false
        set(value) {
            field = value
            for (i in 0 until stateMap.size()) {
                val state = stateMap.valueAt(i)
                if (state is ControllerState) {
                    state.isOffLine = value
                }
            }
        }
    /**
     * Holds the code of the active state, starting at 0 to match the idle entry chosen for
     * activeState; only switchForce writes it.
     */
    var currentState = 0
        private set
    /**
     * Works once: the next resetController call skips the thumbnail and center view work and
     * clears this flag again.
     */
    var disableCenterViewOnNextReset = false
    /**
     * Holds the definition name last announced; a definition with a null name compares as this
     * default, so it never triggers a tip on its own.
     */
    private var currentDefinition = "流畅"
    /**
     * Each state is created once here and reused on every visit, so a state object keeps its
     * fields between visits; the keys are the codes used by switch, switchForce and
     * handleStateEvent.
     */
    private val stateMap = SparseArray<IControllerState>().apply {
        put(0, VideoIdleState(controller))
        put(1, VideoIdleNoNetState(controller))
        put(2, VideoIdleNoWifiState(controller))
        put(3, VideoPreparingState(controller))
        put(5, VideoPlayingState(controller))
        put(6, VideoPausedState(controller))
        put(7, VideoBufferingState(controller))
        put(8, VideoHiddenState(controller))
        put(9, VideoCompletedState(controller))
        put(10, VideoLockedState(controller))
        put(11, VideoDefSwitchingState(controller))
        put(-1, VideoErrorState(controller))
        put(12, AdPlayingState(controller))
        put(13, VideoIdleWangkaState(controller))
    }
    private var activeState: IControllerState = stateMap.get(0)
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the manager must
     * be created on a thread that has one.
     */
    val handler = Handler()
    /**
     * Started by onBufferingStart; it reposts itself every 1000 ms, so it keeps running until
     * removeCallbacks is called, as onBufferingEnd, onPrepared, onPause, onRecycle and onError do.
     */
    private val task = object : Runnable {
        override fun run() {
            controller.decorators.setBufferingText(
                    controller.context.getString(
                            R.string.video_buffering_text,
                            NetworkUtil.computeNetworkSpeed()))
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * The decision uses currentState, not the event; for example, an event of 5 while in 7 only
     * records 5 as the next target.
     */
    fun switch(event: Int) {
        handleStateEvent(currentState, event)
    }

    /**
     * An event from a state: applied at once or deferred as handleStateEvent decides.
     */
    fun setState(event: Int) {
        switch(event)
    }

    /**
     * The play button of the tool bar: the active state decides whether it plays or pauses.
     */
    fun playOrPause() {
        onPlayButtonClick()
    }

    fun showCenterView(centerState: Int = 0) {
        controller.decorators.showCenterController(centerState)
    }

    /**
     * The deferred target a state derived in next(): applied at once.
     */
    fun moveToState(state: Int) {
        switchForce(state)
    }

    /**
     * Sets currentState even when changeState does nothing, for example when the code maps to the
     * state that is already active.
     */
    fun switchForce(state: Int) {
        changeState(stateMap.get(state))
        currentState = state
    }

    /**
     * A null state or a switch to the already active state is ignored, so onStop and handle only
     * run on a real change.
     */
    private fun changeState(state: IControllerState?) {
        if (state != null && state != activeState) {
            val builder = StringOptimizer.obtainStringBuilder().append(hashCode())
                    .append(" switch state from ").append(activeState.javaClass.simpleName).append(" to ")
                    .append(state.javaClass.simpleName)
            LogUtil.d(TAG, builder.toString())
            StringOptimizer.recycleStringBuilder(builder)
            // The old state is stopped while it is still active; then activeState is replaced
            // before handle, so the new state receives its predecessor and any re-entrant call
            // reaches the new state.
            activeState.onStop()
            val pre = activeState
            activeState = state
            state.handle(pre)
        }
    }

    override fun onBlankClick() {
        // The builder is handed back to StringOptimizer after logging and is not used afterwards;
        // the same pairing appears in every logging method here.
        val builder = StringOptimizer.obtainStringBuilder().append("state ")
                .append(activeState.javaClass.simpleName).append(" perform onBlankClick.")
        LogUtil.d(TAG, builder.toString())
        StringOptimizer.recycleStringBuilder(builder)
        activeState.onBlankClick()
    }

    override fun onPlayButtonClick(): Boolean {
        val builder = StringOptimizer.obtainStringBuilder().append("state ")
                .append(activeState.javaClass.simpleName).append(" perform onPlayButtonClick.")
        LogUtil.d(TAG, builder.toString())
        StringOptimizer.recycleStringBuilder(builder)
        // Returns the active state's own answer unchanged.
        return activeState.onPlayButtonClick()
    }

    override fun onDoubleTap() {
        val builder = StringOptimizer.obtainStringBuilder().append("state ")
                .append(activeState.javaClass.simpleName).append(" perform onDoubleTap.")
        LogUtil.d(TAG, builder.toString())
        StringOptimizer.recycleStringBuilder(builder)
        activeState.onDoubleTap()
    }

    /**
     * Forwards scroll gestures without logging, since these arrive often.
     */
    override fun onScroll(state: IControllerState.State, direction: IControllerState.Direction, area: IControllerState.Area, distance: Float, percent: Float) {
        activeState.onScroll(state, direction, area, distance, percent)
    }

    override fun onStart() {
        activeState.onStart()
    }

    override fun next() {
        activeState.next()
    }

    override fun onPreparing() {
        activeState.onPreparing()
    }


    /**
     * Only forwards to the active state; the state transitions themselves happen in changeState.
     */
    override fun handle(lastState: IControllerState) {
        activeState.handle(lastState)
    }

    override fun onStop() {
        activeState.onStop()
    }

    override fun onSwitch() {
        activeState.onSwitch()
    }

    /**
     * handleStateEvent uses this to park an event on the active state instead of switching, so the
     * state can apply it later, for example through moveToState.
     */
    override fun setNext(nextState: Int?) {
        activeState.setNext(nextState)
    }

    /**
     * A null definition is ignored. The controller always receives a non-null definition, but the
     * success tip shows only when the name differs from the last announced one.
     */
    override fun onDefinitionChanged(definition: VideoDefinition?) {
        if (definition != null) {
            controller.setDefinition(definition)
            if (currentDefinition != (definition.name ?: "流畅")) {
                currentDefinition = definition.name ?: "流畅"
                val tips = controller.context.getString(R.string.video_definition_switch_success, currentDefinition)
                controller.decorators.displayDefSwitchTip(false, tips, false)
            }
            // While definition switching (11) is active, the new definition ends it through the
            // state's onSwitch, which can apply any target parked during the switch.
            if (currentState == 11) {
                activeState.onSwitch()
            }
        }
    }

    /**
     * Shows the buffering center view and play icon, resets the network byte baseline, starts the
     * speed-text task and then moves to buffering (7); from 10, 11 or 12 the 7 is only parked.
     */
    override fun onBufferingStart(playing: Boolean) {
        controller.decorators.showCenterController(2)// show buffering center view
        setPlayButtonStateToPlay()
        NetworkUtil.refreshLastReadByte()
        handler.post(task)
        switch(7)
    }

    /**
     * Stops the speed task and chooses playing (5) only if the view is playing and the first frame
     * was rendered; otherwise it chooses paused (6).
     */
    override fun onBufferingEnd(playing: Boolean) {
        handler.removeCallbacks(task)
        controller.decorators.hideCenterController()// hide buffering center view
        if (controller.videoView.isPlaying() && controller.videoView.getPlayer()?.isRenderFirstFrame == true) {
            setPlayButtonStateToPause()
            switch(5)
            LogUtil.d(TAG, "toplaying state on buffer end")
        } else {
            setPlayButtonStateToPlay()
            switch(6)
            LogUtil.d(TAG, "topause state on buffer end")
        }
        // From 7, a 5 or 3 event is only parked with setNext, so currentState stays 7. onSwitch
        // lets the buffering state leave to the parked target; for 6, switchForce has already left
        // 7 and this check is false.
        if (currentState == 7) {
            activeState.onSwitch()
        }
    }

    /**
     * A seek finished at [position]: the bars show it and the controller leaves buffering as the
     * player now stands (playing or paused).
     */
    fun onSeekComplete(position: Int, playing: Boolean) {
        // Progress is synced before the buffering exit so the bars show the seek position when the
        // state changes.
        controller.syncProgress(position)
        onBufferingEnd(playing)
    }

    override fun onDefinitionRetrieved(currentClarify: Int, list: MutableList<VideoDefinition>) {
        // Keeps the current clarify if the list has it; otherwise it falls back to the last entry.
        // For example, 3 with clarifies [1, 2] gives 2, and an empty list gives 0.
        val finalDefinition = if (list.any { it.clarify == currentClarify }) {
            currentClarify
        } else {
            list.lastOrNull()?.clarify ?: 0
        }
        controller.onDefinitionRetrieved(finalDefinition, list)
    }

    /**
     * Clears the load-failed flag, stops the speed task, hides the center view and thumbnail, and
     * syncs progress before moving to playing.
     */
    override fun onPrepared() {
        handler.removeCallbacks(task)
        controller.viewModel.setLoadFailed(false)
        controller.decorators.hideCenterController()
        controller.thumbnail.fadeOut()
        setPlayButtonStateToPause()
        controller.syncProgress(controller.videoView.currentPosition)
        // From buffering, switch(5) would only park 5, so playing is forced directly here.
        if (currentState == 7) {// 如果是buffering态
            switchForce(5)
        } else {
            switch(5)
        }
    }

    /**
     * onActivityRestart runs first so any preparing (3) or ad (12) state is left via onSwitch
     * before entering the ad state.
     */
    override fun onPreAdPreparing() {
        onActivityRestart()
        switch(12)
        controller.thumbnail.fadeOut()
    }

    /**
     * The delayed check runs 400 ms after this call, while switch(3) runs immediately, so the
     * preparing state is already active when the check fires.
     */
    override fun onPreAdPrepared() {
        controller.decorators.setPlayCenterVisibility(false)
        handler.postDelayed({
            val player = controller.videoView.getPlayer()
            // The late-loading view appears only when a player exists, its first frame is still
            // unrendered and the view is fullscreen; every other case takes the else branch and is
            // reported with "1".
            if (player != null && !player.isRenderFirstFrame && controller.videoView.isFullscreen()) {
                // the first frame is still not rendered
                controller.decorators.showCenterController(2)// show center controller on not start frame
                controller.alwaysShowToolBar = false
                controller.showToolBarFor(5000)
                controller.thumbnail.fadeOut()
                val context = controller.context
                // sectionAction values 0, 1 and 2 choose the buffering text, and any other value
                // leaves the text unchanged; in every case it is reset to 0 afterwards.
                when (controller.sectionAction) {
                    0 -> {
                        controller.decorators.setBufferingText(context.getString(R.string.video_preparing_text))
                    }
                    1 -> {
                        controller.decorators.setBufferingText(context.getString(R.string.video_soon_into_next_section))
                    }
                    2 -> {
                        controller.decorators.setBufferingText(context.getString(R.string.video_soon_into_last_section))
                    }
                }
                controller.sectionAction = 0
                LogUtil.d(TAG, "loading delay 2s but finally show")
                ReportManager2.report("video", "loading_delay", "0", controller.videoView.source ?: "")
            } else {
                LogUtil.d(TAG, "loading dealy and finally not show")
                ReportManager2.report("video", "loading_delay", "1", controller.videoView.source ?: "")
            }
        }, 400)
        switch(3)
    }

    override fun onActivityRestart() {
        controller.decorators.hideCenterController()
        // The two checks run one after the other, so each is tested against currentState as it
        // stands after the previous onSwitch.
        if (currentState == 3) {// if in preparing, switch out
            activeState.onSwitch()
        }

        if (currentState == 12) {// if in ad state, switch out
            activeState.onSwitch()
        }
        controller.showToolBarFor(5000)
    }

    /**
     * Only a user pause changes the play icon and moves to paused (6); a pause not from the user
     * just hides the tool bar and leaves the state alone. Both paths update progress and stop the
     * speed task.
     */
    override fun onPause(position: Int, fromUser: Boolean) {
        if (fromUser) {
            controller.decorators.hideCenterController()
            setPlayButtonStateToPlay()
            // The tool bar is shown temporarily for 3000 ms only when the bottom controller is
            // hidden and showToolBarWhenPause is set.
            if (!controller.decorators.isBottomControllerVisible && controller.showToolBarWhenPause) {
                ViewUtil.temporaryShow({ visible ->
                    controller.displayToolBar(visible)
                    controller.alwaysShowToolBar = true
                    R.id.controller
                }, 3000L)
                controller.showToolBarWhenPause = true
            }
            switch(6)
        } else {
            controller.hideToolBar()
        }
        controller.updateProgress(position)
        handler.removeCallbacks(task)
    }

    /**
     * Hides the center view and thumbnail, shows the pause icon and syncs progress; the 5000 ms
     * tool bar timer restarts only if the tool bar is already showing.
     */
    override fun onResume(position: Int, fromUser: Boolean) {
        controller.decorators.hideCenterController()
        controller.thumbnail.setVisibility(false)
        setPlayButtonStateToPause()
        controller.syncProgress(controller.videoView.currentPosition)
        if (controller.isToolBarShowing()) {
            controller.alwaysShowToolBar = false
            controller.showToolBarFor(5000)
        }
        switch(5)
    }

    override fun onPlaying(duration: Int, currentPosition: Int) {
    }

    override fun onBufferUpdate(percent: Int) {
    }

    /**
     * The controller is reset and the tool bar hidden before moving to idle (0); from 7, 10, 11 or
     * 12 the 0 is only parked on the active state.
     */
    override fun onRecycle() {
        resetController()
        controller.displayToolBar(false)
        controller.updateProgress(controller.currentProgress)
        switch(0)
        handler.removeCallbacks(task)
    }

    /**
     * Progress is moved to the full duration. Only when another section exists does the controller
     * enter completed (9); otherwise the player state is refreshed and the state code stays as it
     * is.
     */
    override fun onCompletion() {
        controller.updateProgress(controller.dur.toInt())
        if (controller.viewModel.hasNextSection()) {
            controller.decorators.topBottomBar?.forceAdjustProgress()
            controller.displayToolBar(false, false, false, false)
            switch(9)
        } else {
            controller.refreshPlayerState()
        }
    }

    /**
     * Progress stops at the stored preview time, the thumbnail and center view 5 are shown, and
     * the tool bar is hidden before entering completed (9).
     */
    override fun onPermissionTimeout() {
        controller.updateProgress(preViewTime.toInt())
        controller.setPrePlay(false)
        controller.thumbnail.setVisibility(true)
        controller.decorators.showCenterController(5)
        controller.decorators.hidePlayerToast()
        controller.decorators.setUpRightVipVisibility(false)
        controller.displayToolBar(false, false, false, false)
        switch(9)// show completed
    }

    /**
     * Written by receiveVideoInfo for preplay videos and read by onPermissionTimeout; it stays 0
     * until preplay info arrives.
     */
    private var preViewTime: Long = 0

    override fun receiveVideoInfo(videoInfo: VideoInfo) {
        controller.decorators.setUpRightVipVisibility(false)
        if (videoInfo.isPrePlay) {// if is preplay
            preViewTime = videoInfo.preViewTime
            controller.setPrePlay(true)
            // With no preview time the re_preplay view is hidden and open_vip is centered
            // horizontally; the cast is nullable, so other layout params are left untouched.
            if (preViewTime <= 0)
            {
                controller.findViewById<TextView>(R.id.re_preplay).setVisibility(false)
                val data = controller.findViewById<TextView>(R.id.open_vip).layoutParams as? RelativeLayout.LayoutParams
                data?.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            // The minutes use integer division, so 150000 ms shows as 2.
            controller.decorators.showPlayerToast(controller.context.getString(R.string.video_preplay_notify, (videoInfo.preViewTime / (60 * 1000))), 5000)
            // After the 5000 ms toast, the upper-right VIP view appears only in fullscreen with
            // the tool bar hidden; a missing bar counts as hidden.
            handler.postDelayed({
                val topBottomBar = controller.decorators.topBottomBar
                val toolbarShowing = topBottomBar?.controller?.isVisible() ?: false
                if (controller.isPlayerFullScreen() && !toolbarShowing)
                {
                    controller.decorators.setUpRightVipVisibility(true)
                }
            }, 5000)
        } else {
            controller.setPrePlay(false)
            controller.decorators.hidePlayerToast()
        }
    }

    override fun startGravityRotate() {
        controller.hideToolBar()
    }

    override fun stopGravityRotate() {
        controller.hideToolBar()
    }

    /**
     * Resets with center state 1, marks the load as failed, shows the refresh tip and stores the
     * current progress in progressOnError before entering error (-1). It always returns true.
     */
    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        resetController(1)
        controller.viewModel.setLoadFailed(true)
        val tips = controller.getContext().getString(R.string.video_disconnect_tips)
        val buttonText = controller.getContext().getString(R.string.video_refresh)
        setPlayTipState(tips, buttonText, 0)
        setPlayButtonStateToPlay()
        controller.updateProgress(controller.currentProgress)
        controller.progressOnError = controller.currentProgress
        val builder = StringOptimizer.obtainStringBuilder().append("onError and progressOnError == ")
                .append(controller.progressOnError)
        LogUtil.e(TAG, builder.toString())
        StringOptimizer.recycleStringBuilder(builder)
        handler.removeCallbacks(task)
        switch(-1)
        return true
    }

    override fun onAdReturnClick(player: IAdVideoPlayer?) {
        // Simulates a tap on the top bar's back button; nothing happens if the bar or its button
        // is null.
        controller.decorators.topBottomBar?.back?.performClick() //模拟点击顶部栏返回键
    }

    override fun onAdFullScreenClick(player: IAdVideoPlayer?) {
        controller.videoView.enterFullscreen(true)
    }

    override fun onAdExitFullScreenClick(player: IAdVideoPlayer?) {
        controller.videoView.exitFullscreen(true)
    }

    /**
     * If disableCenterViewOnNextReset is set, this call only resets the play icon and clears the
     * flag.
     */
    fun resetController(centerState: Int = 0) {
        setPlayButtonStateToPlay()
        if (!disableCenterViewOnNextReset) {
            controller.thumbnail.clearAnimation()
            ThreadManager2.cancel(Runnable { controller.thumbnail.setVisibility(true) })
            controller.decorators.showCenterController(centerState)
        } else {
            disableCenterViewOnNextReset = false
        }
    }

    private fun setPlayButtonStateToPlay() {
        controller.decorators.topBottomBar?.updateBtnPlayIcon(true)
        controller.decorators.setPlayCenterImageResource(R.drawable.btn_video_play)
    }

    private fun setPlayButtonStateToPause() {
        controller.decorators.topBottomBar?.updateBtnPlayIcon(false)
        controller.decorators.setPlayCenterImageResource(R.drawable.btn_video_pause)
    }

    fun setPlayTipState(tips: String, button: String, drawableLeft: Int) {
        controller.decorators.setPlayTipState(tips, button, drawableLeft)
    }

    fun lock() {
        // From 7 or 11, locked (10) is not among the parked events, so lock takes effect at once.
        switch(10)
    }

    fun unLock() {
        // Only the locked state can be left here; onSwitch lets it apply whatever event was parked
        // while locked.
        if (activeState is VideoLockedState) {
            activeState.onSwitch()
        }
    }

    fun onDefinitionChanging(name: String) {
        val tips = controller.context.getString(R.string.video_definition_switch, name)
        controller.decorators.displayDefSwitchTip(true, tips, false)
        switch(11)
    }

    /**
     * Codes 10 and 12 park every event; 7 parks 5 and 3; 11 parks 5, 6, 3 and 7; the other listed
     * codes switch at once. A current code not listed here ignores the event.
     */
    private fun handleStateEvent(currentState: Int, event: Int) {
        when (currentState) {
            -1,
            0,
            1,
            2,
            3,
            5,
            6,
            8,
            9,
            13
            -> {
                switchForce(event)
            }
            7 -> {
                when (event) {
                    5 -> {
                        setNext(event)
                    }
                    3 -> {
                        setNext(event)
                    }
                    else -> {
                        switchForce(event)
                    }
                }
            }
            11 -> {
                when (event) {
                    5 -> {
                        setNext(event)
                    }
                    6 -> {
                        setNext(event)
                    }
                    3 -> {
                        setNext(event)
                    }
                    7 -> {
                        setNext(event)
                    }
                    else -> {
                        switchForce(event)
                    }
                }
            }
            10 -> {
                setNext(event)
            }
            12 -> {
                setNext(event)
            }
        }
    }
}
