/*
 * Drives the manga startup state machine. Each engine subscribes to MangaEngineEvent on RxBus when
 * constructed, handles events on the main thread and reports the outcome to its registered
 * callbacks. start posts the first state (online preparing or offline fetch) only on its first
 * call; later calls just add callbacks. Event type 0 hands a new state and view model to
 * MangaStartupContext, while types 1, 2 and 3 end the run with cancel, success or failure. Every
 * ending calls stop, which leaves the engine in DESTROY for good, so a new engine must be created
 * to start again.
 */
package com.tencent.dorlevel.reader.startup

import androidx.annotation.UiThread
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * 漫画启动状态机：通过 RxBus 接收 MangaEngineEvent，驱动各启动状态并回调结果
 */
class MangaEngine private constructor() {
    private var engineStatus = INIT
    private val compositeDisposable = CompositeDisposable()
    /**
     * A set, so adding the same callback twice notifies it only once.
     */
    private val callbacks = HashSet<MangaStartupCallback>()
    private val context: MangaStartupContext = MangaStartupContext()

    @UiThread
    fun start(viewModel: MangaReaderViewModel, callback: MangaStartupCallback, isOffLine: Boolean = false, comicType: Int? = null): Boolean {
        // A stopped engine refuses to start and returns false, because its subscription is already
        // cleared.
        if(engineStatus == DESTROY) {
            return false
        } else {
            if(engineStatus == INIT) {
                if(!isOffLine) {
                    RxBus.instance.post(MangaEngineEvent(0, MangaPreparingState(), viewModel))
                } else {
                    var offLineState = MangaOffLineFetchInfoState()
                    offLineState.comicType = comicType ?: 1
                    RxBus.instance.post(MangaEngineEvent(0, offLineState, viewModel))
                }
                engineStatus = PROCESS
            }

            // The callback is added after the first event is posted. It still receives the result
            // because handle runs through observeOn on the main thread, after start has returned.
            callbacks.add(callback)
        }

        return true
    }

    @UiThread
    fun stop() {
        callbacks.clear()
        compositeDisposable.clear()
        engineStatus = DESTROY
    }

    private fun handle(ev: MangaEngineEvent) {
        when(ev.type) {
            2 -> {
                // 加载成功
                val vm = ev.arg1 as? MangaReaderViewModel
                if(vm != null) {
                    callbacks.forEach { it.onSuccess(vm) }
                } else {
                    callbacks.forEach { it.onFailure(-6285, "no data") }
                }
                // stop runs after the loop has finished, so every callback is notified before the
                // set is cleared.
                stop()
            }
            3 -> {
                // 出现异常，状态机中断
                val errCode = (ev.arg1 as? Int) ?: -6284
                val errMsg = (ev.arg2 as? String) ?: "undefined"
                callbacks.forEach { it.onFailure(errCode, errMsg) }
                stop()
            }
            1 -> {
                // 取消加载，状态机中断
                context.reset()
                callbacks.forEach {it.onCancel()}
                stop()
            }
            0 -> {
                val state = ev.state
                val vm = ev.arg1 as? MangaReaderViewModel

                // The view model is taken from arg1, the same slot the success branch reads.
                if(state != null && vm != null) {
                    context.updateState(state)
                    context.updateViewModel(vm)
                } else {
                    // 意味着出现了错误
                    val errCode = if(state == null) -6286 else -6285
                    val errMsg = if(state == null) "unknown state" else "no data"
                    callbacks.forEach {it.onFailure(errCode, errMsg)}
                    stop()
                }
            }
            else -> {
                // NO-OP
            }
        }
    }

    companion object {
        private const val INIT = 0
        private const val PROCESS = 1
        private const val DESTROY = 2

        fun create(): MangaEngine {
            return MangaEngine()
        }
    }

    /**
     * The subscription lives in compositeDisposable, so stop also ends event delivery to this
     * engine.
     */
    init {
        compositeDisposable.add(RxBus.instance.toFlowable(MangaEngineEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Consumer<MangaEngineEvent> {
                override fun accept(ev: MangaEngineEvent) {
                    handle(ev)
                }
            })
        )
    }
}
