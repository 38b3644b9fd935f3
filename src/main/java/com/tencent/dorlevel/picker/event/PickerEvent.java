package com.tencent.dorlevel.picker.event;

import android.os.Bundle;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\t\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\bR\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0013\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u0010", d2 = {"Lcom/tencent/dorlevel/picker/event/PickerEvent;", "Lcom/tencent/dorlevel/event/rxbus/RxBaseEvent;", "type", "", "data", "Landroid/os/Bundle;", "source", "", "(ILandroid/os/Bundle;Ljava/lang/Object;)V", "getData", "()Landroid/os/Bundle;", "getSource", "()Ljava/lang/Object;", "getType", "()I", "Companion", "app_release"})
public final class PickerEvent extends RxBaseEvent {
    public static final int EVENT_BACK_TO_CALLER = 3;
    public static final int EVENT_CLICK_PREVIEW = 8;
    public static final int EVENT_CLICK_SELECT = 7;
    public static final int EVENT_SHOW_GALLERY = 2;
    public static final int EVENT_SWITCH_TO_CONTENT = 1;
    public static final int EVENT_TAKE_PHOTO = 0;
    public static final int EVENT_UPDATE_LEFT_BTN = 6;
    public static final int EVENT_UPDATE_RIGHT_BTN = 5;
    public static final int EVENT_UPDATE_TITLE = 4;
    public static final String KEY_DURATION = "keyDuration";
    public static final String KEY_ENABLE = "keyEnable";
    public static final String KEY_FROM_PREVIEW_BUTTON = "keyFromPreviewButton";
    public static final String KEY_GALLERY_POSITION = "keyGalleryInitPosition";
    public static final String KEY_GALLERY_SOURCE = "keyGallerySource";
    public static final String KEY_GALLERY_TYPE = "keyGalleryType";
    public static final String KEY_OPEN_CAMERA_SUCCESS = "keyOpenCameraSuccess";
    public static final String KEY_PHOTO_PATH = "keyPhotoPath";
    public static final String KEY_PLAY = "keyPlay";
    public static final String KEY_SELECTED = "keySelected";
    public static final String KEY_SELECTIONS = "keySelections";
    public static final String KEY_TITLE = "keyTitle";
    public static final String KEY_TXT = "keyText";
    public static final String KEY_VISIBLE = "keyVisible";
    public static final Companion Companion = new Companion(null);
    private final Bundle data;
    private final Object source;
    private final int type;

    public PickerEvent(int type, Bundle data, Object source) {
        this.type = type;
        this.data = data;
        this.source = source;
    }

    public PickerEvent(int type, Bundle data, Object source, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, (mask & 2) != 0 ? (Bundle) null : data, (mask & 4) != 0 ? null : source);
    }

    public final Bundle getData() {
        return this.data;
    }

    public final Object getSource() {
        return this.source;
    }

    public final int getType() {
        return this.type;
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0010\u000e\n\u0002\b\u000e\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/tencent/dorlevel/picker/event/PickerEvent$Companion;", "", "()V", "EVENT_BACK_TO_CALLER", "", "EVENT_CLICK_PREVIEW", "EVENT_CLICK_SELECT", "EVENT_SHOW_GALLERY", "EVENT_SWITCH_TO_CONTENT", "EVENT_TAKE_PHOTO", "EVENT_UPDATE_LEFT_BTN", "EVENT_UPDATE_RIGHT_BTN", "EVENT_UPDATE_TITLE", "KEY_DURATION", "", "KEY_ENABLE", "KEY_FROM_PREVIEW_BUTTON", "KEY_GALLERY_POSITION", "KEY_GALLERY_SOURCE", "KEY_GALLERY_TYPE", "KEY_OPEN_CAMERA_SUCCESS", "KEY_PHOTO_PATH", "KEY_PLAY", "KEY_SELECTED", "KEY_SELECTIONS", "KEY_TITLE", "KEY_TXT", "KEY_VISIBLE", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
