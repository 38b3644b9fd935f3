package com.tencent.dorlevel.picker.event;

import android.os.Bundle;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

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

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
