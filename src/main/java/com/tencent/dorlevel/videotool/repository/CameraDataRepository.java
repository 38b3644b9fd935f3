package com.tencent.dorlevel.videotool.repository;

import com.tencent.dorlevel.videotool.viewmodel.MusicInfo;

import java.util.LinkedList;
import java.util.List;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a8\u0006\u0006", d2 = {"Lcom/tencent/dorlevel/videotool/repository/CameraDataRepository;", "", "()V", "loadBgmHistory", "", "Lcom/tencent/dorlevel/videotool/viewmodel/MusicInfo;", "app_release"})
public final class CameraDataRepository {
    public static final CameraDataRepository INSTANCE = new CameraDataRepository();

    private CameraDataRepository() {
    }

    public final List<MusicInfo> loadBgmHistory() {
        return new LinkedList();
    }
}
