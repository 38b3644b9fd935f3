package com.tencent.dorlevel;

/**
 * The view ids that screens look up by name through {@code ViewIds.Id} (the dub picture screen through {@code ViewIds}
 * itself): each is the app's {@code R.id} entry.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int back = R.id.back;
    public static final int begin_dub = R.id.begin_dub;
    public static final int dub_source_title = R.id.dub_source_title;
    public static final int load_fail = R.id.load_fail;
    public static final int loading = R.id.loading;
    public static final int loading_image = R.id.loading_image;
    public static final int notch_view = R.id.notch_view;
    public static final int source_preview = R.id.source_preview;
    public static final int source_thumb = R.id.source_thumb;

    public static final class Id {
        private Id() {
        }

        public static final int btn_logout_i_know = R.id.btn_logout_i_know;
        public static final int cancel_login = R.id.cancel_login;
        public static final int close = R.id.close;
        public static final int cornerView = R.id.cornerView;
        public static final int danmaku_editor_view = R.id.danmaku_editor_view;
        public static final int danmaku_setting_guide = R.id.danmaku_setting_guide;
        public static final int delete_account_tips = R.id.delete_account_tips;
        public static final int delete_btn_container = R.id.delete_btn_container;
        public static final int emo_panel = R.id.emo_panel;
        public static final int feedRecyclerView = R.id.feedRecyclerView;
        public static final int history_recycler_view = R.id.history_recycler_view;
        public static final int image = R.id.image;
        public static final int image_icon = R.id.image_icon;
        public static final int image_title = R.id.image_title;
        public static final int mask = R.id.mask;
        public static final int media_icon = R.id.media_icon;
        public static final int media_title = R.id.media_title;
        public static final int post = R.id.post;
        public static final int post_icon = R.id.post_icon;
        public static final int post_title = R.id.post_title;
        public static final int real_bg = R.id.real_bg;
        public static final int recording = R.id.recording;
        public static final int recording_icon = R.id.recording_icon;
        public static final int recording_title = R.id.recording_title;
        public static final int recover_account_login = R.id.recover_account_login;
        public static final int rich_media = R.id.rich_media;
        public static final int addPic = R.id.addPic;
        public static final int center_txt = R.id.center_txt;
        public static final int description = R.id.description;
        public static final int images = R.id.images;
        public static final int left_txt = R.id.left_txt;
        public static final int right_txt = R.id.right_txt;
        public static final int submitter = R.id.submitter;
        public static final int footer_progressbar = R.id.footer_progressbar;
        public static final int footer_txt = R.id.footer_txt;
        public static final int share = R.id.share;
        public static final int start = R.id.start;
        public static final int end = R.id.end;
        public static final int privacy_camera_status = R.id.privacy_camera_status;
        public static final int privacy_external_storage_status = R.id.privacy_external_storage_status;
        public static final int privacy_microphone_status = R.id.privacy_microphone_status;
        public static final int privacy_phone_message_status = R.id.privacy_phone_message_status;
        public static final int privacy_camera_agreement = R.id.privacy_camera_agreement;
        public static final int privacy_external_storage_agreement = R.id.privacy_external_storage_agreement;
        public static final int privacy_microphone_agreement = R.id.privacy_microphone_agreement;
        public static final int privacy_phone_message_agreement = R.id.privacy_phone_message_agreement;
        public static final int privacy_agreement = R.id.privacy_agreement;
        public static final int privacy_delete_account = R.id.privacy_delete_account;
        public static final int diver = R.id.diver;
    }
}
