package com.tencent.dorlevel.utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b\u00a8\u0006\t", d2 = {"Lcom/tencent/dorlevel/utils/QAPMUtil;",
        "", "()V", "handleFrameMonitor", "", "recyclerViewScrollState", "", "scene", "", "app_release"})
public final class QAPMUtil {
    public static final QAPMUtil INSTANCE = new QAPMUtil();

    private QAPMUtil() {
    }

    public final void handleFrameMonitor(int recyclerViewScrollState, String scene) {
        Intrinsics.checkParameterIsNotNull(scene, "scene");
    }
}
