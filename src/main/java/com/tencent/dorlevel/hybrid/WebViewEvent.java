package com.tencent.dorlevel.hybrid;

import android.os.Bundle;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\t\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\bR\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0013\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u0010", d2 = {"Lcom/tencent/dorlevel/hybrid/WebViewEvent;", "Lcom/tencent/dorlevel/event/rxbus/RxBaseEvent;", "type", "", "data", "Landroid/os/Bundle;", "source", "", "(ILandroid/os/Bundle;Ljava/lang/Object;)V", "getData", "()Landroid/os/Bundle;", "getSource", "()Ljava/lang/Object;", "getType", "()I", "Companion", "app_release"})
public final class WebViewEvent extends RxBaseEvent {
    public static final int EVENT_PAGE_FINISH = 0;
    public static final int EVENT_PAGE_START = 0;
    public static final String EVENT_AV_PLAY_CLICK = "avPlayClick";
    public static final String EVENT_AV_PAUSE_CLICK = "avPauseClick";
    public static final String EVENT_AV_DURATION_TRACE = "avDurationTrace";
    public static final String EVENT_AV_PROGRESS_DRAG = "avProgressDrag";
    public static final String EVENT_AV_USER_ACTION = "avUserAction";
    public static final String EVENT_VIDEO_DEFINITION_SWITCH = "videoDefinitionSwitch";
    public static final String EVENT_VIDEO_SHARE = "videoShare";
    public static final String EVENT_VIDEO_FULLSCREEN = "videoFullscreen";
    public static final String EVENT_VIDEO_SECTION_BUTTON_CLICK = "videoSectionButtonClick";
    public static final String EVENT_VIDEO_NEXT_SECTION_CLICK = "videoNextSectionClick";
    public static final String EVENT_VIDEO_SECTION_ITEM_CLICK = "videoSectionItemClick";
    public static final String EVENT_VIDEO_SECTION_SORTER_CLICK = "videoSectionSorterClick";
    public static final String EVENT_VIDEO_PROGRESS_SCROLL = "videoProgressScroll";
    public static final String EVENT_VIDEO_VOLUME_SCROLL = "videoVolumeScroll";
    public static final String EVENT_VIDEO_BRIGHTNESS_SCROLL = "videoBrightnessScroll";
    public static final String EVENT_VIDEO_PLAY_DOUBLE_TAP = "videoPlayDoubleTap";
    public static final String EVENT_VIDEO_PAUSE_DOUBLE_TAP = "videoPauseDoubleTap";
    public static final String EVENT_VIDEO_LOCK = "videoLock";
    public static final String EVENT_VIDEO_UNLOCK = "videoUnlock";
    public static final String KEY_URL = "url";
    public static final Companion Companion = new Companion(null);
    private final int type;
    private final Bundle data;
    private final Object source;

    public WebViewEvent(int type, Bundle data, Object source) {
        this.type = type;
        this.data = data;
        this.source = source;
    }

    public final Bundle getData() {
        return this.data;
    }

    public final Object getSource() {
        return this.source;
    }

    public /* synthetic */ WebViewEvent(int type, Bundle data, Object source, int mask, DefaultConstructorMarker defConstructorMarker) {
        this(type, (mask & 2) != 0 ? (Bundle) null : data, (mask & 4) != 0 ? (Object) null : source);
    }

    public final int getType() {
        return this.type;
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0011\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\nX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b", d2 = {"Lcom/tencent/dorlevel/hybrid/WebViewEvent$Companion;", "", "()V", "EVENT_AV_DURATION_TRACE", "", "EVENT_AV_PAUSE_CLICK", "EVENT_AV_PLAY_CLICK", "EVENT_AV_PROGRESS_DRAG", "EVENT_AV_USER_ACTION", "EVENT_PAGE_FINISH", "", "EVENT_PAGE_START", "EVENT_VIDEO_BRIGHTNESS_SCROLL", "EVENT_VIDEO_DEFINITION_SWITCH", "EVENT_VIDEO_FULLSCREEN", "EVENT_VIDEO_LOCK", "EVENT_VIDEO_NEXT_SECTION_CLICK", "EVENT_VIDEO_PAUSE_DOUBLE_TAP", "EVENT_VIDEO_PLAY_DOUBLE_TAP", "EVENT_VIDEO_PROGRESS_SCROLL", "EVENT_VIDEO_SECTION_BUTTON_CLICK", "EVENT_VIDEO_SECTION_ITEM_CLICK", "EVENT_VIDEO_SECTION_SORTER_CLICK", "EVENT_VIDEO_SHARE", "EVENT_VIDEO_UNLOCK", "EVENT_VIDEO_VOLUME_SCROLL", "KEY_URL", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defConstructorMarker) {
            this();
        }
    }
}
