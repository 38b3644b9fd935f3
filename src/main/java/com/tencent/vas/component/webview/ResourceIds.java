package com.tencent.vas.component.webview;

import com.tencent.dorlevel.R;

/**
 * The resources of the web view component, taken from the app's R.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Texts of the JS dialogs (alert, confirm, prompt, leave page).
     */
    public static final class StringIds {
        public static final int button_ok = R.string.button_ok;
        public static final int button_cancel = R.string.button_cancel;
        public static final int for_leave = R.string.for_leave;
        public static final int for_stay = R.string.for_stay;
        public static final int continue_to_leave = R.string.continue_to_leave;

        private StringIds() {
        }
    }
}
