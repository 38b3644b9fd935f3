/*
 * Holds shared constants for the media picker: request and result codes, picker type ids and
 * limits, string keys for picker options, and operation source values. Every member is a static
 * constant, so INSTANCE carries no state; the private constructor means it is the only instance.
 */
package com.tencent.dorlevel.picker;

public final class PickerConfig {

    /**
     * Request codes 0x65 through 0x69 are each distinct, so results from the picker, cover picker,
     * cropper, rich media and audio flows can be told apart; CROPPER_RESELECT_RESULT_CODE is a
     * result code, not a request code.
     */
    public static final int PICKER_REQUEST_CODE = 0x65;
    public static final int PICK_COVER_REQUEST_CODE = 0x66;
    public static final int PICK_RICH_MEDIA = 0x68;
    public static final int PICK_AUDIO = 0x69;
    public static final int CROPPER_REQUEST_CODE = 0x67;
    public static final int CROPPER_RESELECT_RESULT_CODE = 0xc9;

    public static final int PICKER_TYPE_UNKNOWN = -1;
    public static final int PICKER_TYPE_IMAGE = 0;
    public static final int PICKER_TYPE_VIDEO = 1;
    public static final int PICKER_TYPE_AUDIO = 2;
    public static final int PICKER_TYPE_PRODUCTION = 3;

    /**
     * Counts the four real types 0 through 3 and leaves out PICKER_TYPE_UNKNOWN, so adding a type
     * means raising this value.
     */
    public static final int PICKER_TYPE_COUNT = 4;

    /**
     * Evaluated in int arithmetic as 300 * 1024 * 1024 = 314,572,800 bytes, which fits in an int
     * before it is widened to long.
     */
    public static final long VIDEO_SIZE_LIMIT = 300 * 1024 * 1024;
    public static final int MAX_PICKED_IMAGE_COUNT = 9;
    public static final int MAX_PICKED_VIDEO_COUNT = 1;
    public static final int MAX_PICKED_AUDIO_COUNT = 1;
    public static final int GRID_COLUMN_COUNT = 4;

    public static final String KEY_GALLERY_SOURCE = "keyGallerySource";
    public static final String KEY_HOST = "keyHost";
    public static final String KEY_PICKER_TYPE = "keyPickerType";
    public static final String KEY_PICKER_PARAM = "keyPickerParams";
    public static final String KEY_CROP_HEIGHT = "keyCropHeight";
    public static final String KEY_CROP_WIDTH = "keyCropWidth";
    public static final String KEY_EXCLUDE_DIRECTORY = "keyExcludeDirectory";
    public static final String KEY_BG_COLOR = "keyBgColor";
    public static final String KEY_ONLY_PREVIEW = "keyOnlyPreview";
    public static final String KEY_SHOW_END_TOAST = "keyShowEndToast";
    public static final String KEY_PICKER_PRODUCTION = "keyProduction";
    public static final String KEY_SHOW_BOTTOM_BAR = "keyShowBottomBar";
    public static final String KEY_FILTER_GIF = "keyFilterGif";
    public static final String KEY_CROP_AFTER_PICK = "keyCropAfterPick";
    public static final String KEY_GALLERY_INIT_POSITION = "keyGalleryPosition";
    public static final String KEY_USE_CAMERA = "keyUseCamera";
    public static final String KEY_MAX_SELECTED_COUNT = "keyMaxSelectedCount";
    public static final String KEY_NO_CHECKBOX = "keyNoCheckbox";
    public static final String KEY_OP_SOURCE = "keyOpSource";
    public static final String KEY_ENABLE_SAVE_LOCAL_IMAGE = "keyEnableSaveLocalImage";


    /**
     * Operation source values are the strings "1" to "3", kept separate from the int picker type
     * ids above.
     */
    public static final String OP_SELECT_PICTURE = "1";
    public static final String OP_SELECT_VIDEO_COVER = "2";
    public static final String OP_SELECT_AUDIO_COVER = "3";

    public static final PickerConfig INSTANCE = new PickerConfig();

    private PickerConfig(){}

}
