package com.tencent.dorlevel.videotool.repository;

import com.tencent.dorlevel.videotool.viewmodel.MusicInfo;

import java.util.LinkedList;
import java.util.List;


public final class CameraDataRepository {
    public static final CameraDataRepository INSTANCE = new CameraDataRepository();

    private CameraDataRepository() {
    }

    public final List<MusicInfo> loadBgmHistory() {
        return new LinkedList();
    }
}
