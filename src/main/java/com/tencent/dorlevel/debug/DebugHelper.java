package com.tencent.dorlevel.debug;

import android.app.Activity;
import android.content.Intent;

import com.tencent.dorlevel.R;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15},
          d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tR\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n",
          d2 = {"Lcom/tencent/nijigen/debug/DebugHelper;", "", "()V", "COLOR_EGG_INSTRUCTION", "", "TAG", "showDebugDialog", "", "activity", "Landroid/app/Activity;",
                "app_release"})
public final class DebugHelper {

    public static final java.lang.String COLOR_EGG_INSTRUCTION = "*#*#21515415#*#*";

    public static final java.lang.String TAG = "DebugHelper";

    public static final com.tencent.dorlevel.debug.DebugHelper INSTANCE = new DebugHelper();

    public final void showDebugDialog(@org.jetbrains.annotations.NotNull()
                                      android.app.Activity activity) {
        Intent intent = new Intent(activity, DebugSettingActivity.class);
        intent.putExtra("debug_info_type", 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
    }

    private DebugHelper() {
        super();
    }
}
