package com.tencent.nijigen.picker.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.nijigen.medialoader.entity.AudioFile;
import com.tencent.nijigen.picker.viewmodel.AudioItemViewModel;
import com.tencent.nijigen.picker.viewmodel.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AudioDirectoryFragment extends DirectoryFragment<AudioFile> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AudioDirectoryFragment newInstance() {
            return new AudioDirectoryFragment();
        }
    }

    @Override
    public void initViewModel() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            setViewModel(ViewModelProviders.of(activity).get(AudioItemViewModel.class));
            BaseViewModel<AudioFile> viewModel = getViewModel();
            if (viewModel != null) {
                getLifecycle().addObserver((LifecycleObserver) viewModel);
            }
        }
    }
}
