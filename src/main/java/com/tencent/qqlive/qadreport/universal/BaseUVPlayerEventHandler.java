/*
 * Routes player events to a reporter. Event 7 asks the subclass to create the reporter. After
 * that, the listed state events go to onUpdatePlayState and event 6 goes to onUpdatePlayProgress.
 */
package com.tencent.qqlive.qadreport.universal;

/**
 * 播放器事件处理器
 */
public abstract class BaseUVPlayerEventHandler implements UVPlayerEventListener {

    // 播放事件上报器
    protected IUVPlayerEventReporter reporter;

    @Override
    public void onEvent(UVPlayerEvent event) {
        if (event != null) {
            // Null events and ids not listed below are ignored.
            switch (event.eventId) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 8:
                case 9:
                case 15:
                    // 更新播放器状态
                    if (reporter != null) {
                        reporter.onUpdatePlayState(event);
                    }
                    break;
                case 6:
                    // 更新播放器进度（用于触发播放进度节点事件）
                    if (reporter != null) {
                        reporter.onUpdatePlayProgress(event);
                    }
                    break;
                // A reporter comes into being only here, through the subclass; while reporter is
                // null, state and progress events are dropped.
                case 7:
                    // 创建播放器事件上报器
                    createReporter(event);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 创建播放器事件上报器
     */
    protected abstract void createReporter(UVPlayerEvent event);
}
