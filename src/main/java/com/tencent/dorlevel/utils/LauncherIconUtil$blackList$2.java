package com.tencent.dorlevel.utils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LauncherIconUtil$blackList$2 extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
    public static final LauncherIconUtil$blackList$2 INSTANCE = new LauncherIconUtil$blackList$2();

    @Override
    public final List<String> invoke() {
        return CollectionsKt.listOf(new String[]{"vivo X7Plus", "vivo X7"});
    }

    LauncherIconUtil$blackList$2() {
        super(0);
    }
}
