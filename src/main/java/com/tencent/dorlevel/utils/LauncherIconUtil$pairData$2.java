package com.tencent.dorlevel.utils;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LauncherIconUtil$pairData$2 extends Lambda<List<? extends Pair<? extends String, ? extends String>>> implements Function0<List<? extends Pair<? extends String, ? extends String>>> {
    public static final LauncherIconUtil$pairData$2 INSTANCE = new LauncherIconUtil$pairData$2();

    @Override
    public final List<Pair<String, String>> invoke() {
        Pair<String, String> datePair = TuplesKt.to("1970-1-1 00:00:00", "1970-1-1 00:00:00");
        return CollectionsKt.listOf(datePair, datePair, datePair);
    }

    LauncherIconUtil$pairData$2() {
        super(0);
    }
}
