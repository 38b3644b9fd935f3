/*
 * Holds one shared helper that opens the debug settings screen from a caller's activity, plus
 * string constants for a dial-style code and a log tag.
 */
package com.tencent.dorlevel.debug;

import android.app.Activity;
import android.content.Intent;

import com.tencent.dorlevel.R;


public final class DebugHelper {

    public static final java.lang.String COLOR_EGG_INSTRUCTION = "*#*#21515415#*#*";

    public static final java.lang.String TAG = "DebugHelper";

    public static final com.tencent.dorlevel.debug.DebugHelper INSTANCE = new DebugHelper();

    public final void showDebugDialog(@org.jetbrains.annotations.NotNull()
                                      android.app.Activity activity) {
        Intent intent = new Intent(activity, DebugSettingActivity.class);
        // Type 0 is sent under the "debug_info_type" extra for DebugSettingActivity to read.
        intent.putExtra("debug_info_type", 0);
        activity.startActivity(intent);
        // Android only applies this transition when it is called right after startActivity, so
        // keep the two calls together.
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
    }

    /**
     * A private constructor means INSTANCE is the only instance this code creates.
     */
    private DebugHelper() {
        super();
    }
}
