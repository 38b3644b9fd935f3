package com.tencent.dorlevel.utils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LauncherIconUtil$aliasComponentName$2 extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
    public static final LauncherIconUtil$aliasComponentName$2 INSTANCE = new LauncherIconUtil$aliasComponentName$2();

    @Override
    public final List<String> invoke() {
        return CollectionsKt.listOf(new String[]{"com.tencent.dorlevel.StartUpAliasActivity1", "com.tencent.dorlevel.StartUpAliasActivity2", "com.tencent.dorlevel.StartUpAliasActivity3"});
    }

    LauncherIconUtil$aliasComponentName$2() {
        super(0);
    }
}
