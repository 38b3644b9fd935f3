package com.tencent.nijigen.picker.fragment;

import android.os.Bundle;

import androidx.transition.Slide;

import com.tencent.dorlevel.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseGalleryFragment extends BaseFragment {
    public static final String KEY_NEED_RECOVER_FULLSCREEN = "key_need_recover_fullscreen";
    public static final Companion Companion = new Companion(null);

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
