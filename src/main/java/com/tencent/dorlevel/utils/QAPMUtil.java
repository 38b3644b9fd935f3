package com.tencent.dorlevel.utils;

import kotlin.jvm.internal.Intrinsics;

public final class QAPMUtil {
    public static final QAPMUtil INSTANCE = new QAPMUtil();

    private QAPMUtil() {
    }

    public final void handleFrameMonitor(int recyclerViewScrollState, String scene) {
        Intrinsics.checkParameterIsNotNull(scene, "scene");
    }
}
