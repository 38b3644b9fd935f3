package com.tencent.nijigen.picker.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.nijigen.medialoader.entity.ImageFile;
import com.tencent.nijigen.picker.viewmodel.BaseViewModel;
import com.tencent.nijigen.picker.viewmodel.ImageItemViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0 \u00062\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0006B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/tencent/nijigen/picker/fragment/ImageDirectoryFragment;", "Lcom/tencent/nijigen/picker/fragment/DirectoryFragment;", "Lcom/tencent/nijigen/medialoader/entity/ImageFile;", "()V", "initViewModel", "", "Companion", "app_release"})
public final class ImageDirectoryFragment extends DirectoryFragment<ImageFile> {
    public static final Companion Companion = new Companion(null);

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005", d2 = {"Lcom/tencent/nijigen/picker/fragment/ImageDirectoryFragment$Companion;", "", "()V", "newInstance", "Lcom/tencent/nijigen/picker/fragment/ImageDirectoryFragment;", "app_release"})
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
