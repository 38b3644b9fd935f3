package com.tencent.nijigen.picker.fragment;

import android.os.Bundle;

import androidx.transition.Slide;

import com.tencent.dorlevel.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\b\u0016\u0018\0 \u00062\u00020\u0001:\u0001\u0006B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\b\u0010\u0005\u001a\u00020\u0004H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/tencent/nijigen/picker/fragment/BaseGalleryFragment;", "Lcom/tencent/nijigen/BaseFragment;", "()V", "onPause", "", "onResume", "Companion", "app_release"})
public class BaseGalleryFragment extends BaseFragment {
    public static final String KEY_NEED_RECOVER_FULLSCREEN = "key_need_recover_fullscreen";
    public static final Companion Companion = new Companion(null);

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/nijigen/picker/fragment/BaseGalleryFragment$Companion;", "", "()V", "KEY_NEED_RECOVER_FULLSCREEN", "", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BaseGalleryFragment() {
        setEnterTransition(new Slide(5));
        setExitTransition(new Slide(5));
    }

    @Override
    public void onResume() {
        super.onResume();
        setFullscreen(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean(KEY_NEED_RECOVER_FULLSCREEN)) {
            setFullscreen(false);
        }
    }
}
