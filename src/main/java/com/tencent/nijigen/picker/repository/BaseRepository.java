package com.tencent.nijigen.picker.repository;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.nijigen.medialoader.entity.BaseFile;
import com.tencent.nijigen.medialoader.entity.Directory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0>\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010!\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\0\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\"\u0010\u0014\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\u000b0\u00160\u00152\u0006\u0010\u0017\u001a\u00020\u0018H&R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR&\u0010\t\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\u000b0\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR&\u0010\u0010\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\u00110\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\r\"\u0004\b\u0013\u0010\u000f\u00a8\u0006\u0019", d2 = {"Lcom/tencent/nijigen/picker/repository/BaseRepository;", "T", "Lcom/tencent/nijigen/medialoader/entity/BaseFile;", "", "()V", "compositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "getCompositeDisposable", "()Lio/reactivex/disposables/CompositeDisposable;", "directoryData", "Landroidx/lifecycle/MutableLiveData;", "Lcom/tencent/nijigen/medialoader/entity/Directory;", "getDirectoryData", "()Landroidx/lifecycle/MutableLiveData;", "setDirectoryData", "(Landroidx/lifecycle/MutableLiveData;)V", "selectedData", "", "getSelectedData", "setSelectedData", "getItemList", "Landroidx/lifecycle/LiveData;", "", "fragmentActivity", "Landroidx/fragment/app/FragmentActivity;", "app_release"})
public abstract class BaseRepository<T extends BaseFile> {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MutableLiveData<Directory<T>> directoryData = new MutableLiveData<>();
    private MutableLiveData<List<T>> selectedData = new MutableLiveData<>();

    public abstract LiveData<List<Directory<T>>> getItemList(FragmentActivity fragmentActivity);

    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    public final MutableLiveData<Directory<T>> getDirectoryData() {
        return this.directoryData;
    }

    public final void setDirectoryData(MutableLiveData<Directory<T>> mutableLiveData) {
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.directoryData = mutableLiveData;
    }

    public final MutableLiveData<List<T>> getSelectedData() {
        return this.selectedData;
    }

    public final void setSelectedData(MutableLiveData<List<T>> mutableLiveData) {
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.selectedData = mutableLiveData;
    }
}
