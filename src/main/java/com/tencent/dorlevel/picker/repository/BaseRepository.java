/*
 * Holds the shared state of a media picker repository for one file type: a container for
 * subscriptions, an observable current directory and an observable list of selected files, while
 * each subclass builds the directory list for an activity.
 */
package com.tencent.dorlevel.picker.repository;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.dorlevel.medialoader.entity.BaseFile;
import com.tencent.dorlevel.medialoader.entity.Directory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRepository<T extends BaseFile> {
    /**
     * Final and created once, so every caller of getCompositeDisposable gets the same container.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MutableLiveData<Directory<T>> directoryData = new MutableLiveData<>();
    private MutableLiveData<List<T>> selectedData = new MutableLiveData<>();

    /**
     * Each subclass loads the directories for the given activity and returns them as observable
     * data.
     */
    public abstract LiveData<List<Directory<T>>> getItemList(FragmentActivity fragmentActivity);

    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    public final MutableLiveData<Directory<T>> getDirectoryData() {
        return this.directoryData;
    }

    public final void setDirectoryData(MutableLiveData<Directory<T>> mutableLiveData) {
        // Throws on a null holder, so directoryData never becomes null; observers of the replaced
        // holder stay on the old object.
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.directoryData = mutableLiveData;
    }

    public final MutableLiveData<List<T>> getSelectedData() {
        return this.selectedData;
    }

    public final void setSelectedData(MutableLiveData<List<T>> mutableLiveData) {
        // Same null rule as setDirectoryData.
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.selectedData = mutableLiveData;
    }
}
