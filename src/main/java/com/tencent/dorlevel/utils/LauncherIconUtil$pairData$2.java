package com.tencent.dorlevel.utils;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u0010\n\u0000\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0000\u0010\u0000\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00030\u00020\u0001H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "Lkotlin/Pair;", "", "invoke"})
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
