/*
 * Copies the module's generated resource ids into named constants, grouped as view ids, layouts
 * and dimensions, so other code refers to them through this class. Each constant is the matching R
 * field, read once when its nested class is initialised.
 */
package com.tencent.hybrid.fragment;

public final class HybridResourceIds {
    /**
     * HybridViewContainer assigns browser, fullscreen_webview_content, id_top_adapter_layer and
     * hybrid_view_wrapper to the views it builds.
     */
    public static final class Id {
        public static final int browser = R.id.browser;
        public static final int btn_comment = R.id.btn_comment;
        public static final int btn_error_refresh = R.id.btn_error_refresh;
        public static final int btn_like = R.id.btn_like;
        public static final int center_text = R.id.center_text;
        public static final int fullscreen_webview_content = R.id.fullscreen_webview_content;
        public static final int hybrid_view = R.id.hybrid_view;
        public static final int hybrid_view_wrapper = R.id.hybrid_view_wrapper;
        /**
         * The hybrid view wrapper is positioned relative to the view carrying this id, so the two
         * must stay paired.
         */
        public static final int id_top_adapter_layer = R.id.id_top_adapter_layer;
        public static final int img_error_state = R.id.img_error_state;
        public static final int immersion_navigation_bar_view = R.id.immersion_navigation_bar_view;
        public static final int immersion_status_bar_view = R.id.immersion_status_bar_view;
        public static final int left_text = R.id.left_text;
        public static final int progress_bar = R.id.progress_bar;
        public static final int title_container = R.id.title_container;

    }

    /**
     * Layout resource ids, kept under the exact resource names.
     */
    public static final class Layout {
        public static final int browser_bottom_bar_default = R.layout.browser_bottom_bar_default;
        public static final int browser_error_view_dedault = R.layout.browser_error_view_dedault;
        public static final int browser_progress_bar_default = R.layout.browser_progress_bar_default;
        public static final int browser_title_bar_default = R.layout.browser_title_bar_default;
    }

    /**
     * Dimension resource ids; each holds a resource id, not a pixel size.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
        public static final int activity_vertical_margin = R.dimen.activity_vertical_margin;
        public static final int normal_bottom_bar_height = R.dimen.normal_bottom_bar_height;
        public static final int normal_title_height = R.dimen.normal_title_height;
        public static final int normal_title_text_size = R.dimen.normal_title_text_size;
    }


}
