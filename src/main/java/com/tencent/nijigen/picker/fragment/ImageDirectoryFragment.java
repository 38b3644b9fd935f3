package com.tencent.nijigen.picker.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.nijigen.medialoader.entity.ImageFile;
import com.tencent.nijigen.picker.viewmodel.BaseViewModel;
import com.tencent.nijigen.picker.viewmodel.ImageItemViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageDirectoryFragment extends DirectoryFragment<ImageFile> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ImageDirectoryFragment newInstance() {
            return new ImageDirectoryFragment();
        }
    }

    @Override
    public void initViewModel() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            setViewModel(ViewModelProviders.of(activity).get(ImageItemViewModel.class));
            BaseViewModel<ImageFile> viewModel = getViewModel();
            if (viewModel != null) {
                getLifecycle().addObserver((LifecycleObserver) viewModel);
            }
        }
    }
}
