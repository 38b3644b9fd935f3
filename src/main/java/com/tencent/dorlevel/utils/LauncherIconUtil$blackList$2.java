package com.tencent.dorlevel.utils;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\f\n\u0000\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0000\u0010\u0000\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "", "invoke"})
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
