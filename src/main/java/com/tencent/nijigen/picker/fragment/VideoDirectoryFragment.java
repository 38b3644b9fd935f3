package com.tencent.nijigen.picker.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.nijigen.medialoader.entity.VideoFile;
import com.tencent.nijigen.picker.viewmodel.BaseViewModel;
import com.tencent.nijigen.picker.viewmodel.VideoItemViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoDirectoryFragment extends DirectoryFragment<VideoFile> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final VideoDirectoryFragment newInstance() {
            return new VideoDirectoryFragment();
        }
    }

    @Override
    public void initViewModel() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            setViewModel(ViewModelProviders.of(activity).get(VideoItemViewModel.class));
            BaseViewModel<VideoFile> viewModel = getViewModel();
            if (viewModel != null) {
                getLifecycle().addObserver((LifecycleObserver) viewModel);
            }
        }
    }
}
