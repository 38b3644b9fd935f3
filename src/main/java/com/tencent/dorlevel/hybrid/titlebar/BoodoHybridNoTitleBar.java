package com.tencent.dorlevel.hybrid.titlebar;

import com.tencent.hybrid.ui.HybridBaseTitleBar;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004\u00a8\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/hybrid/titlebar/BoodoHybridNoTitleBar;",
        "Lcom/tencent/hybrid/ui/HybridBaseTitleBar;", "type", "", "(I)V", "app_release"})
public final class BoodoHybridNoTitleBar extends HybridBaseTitleBar {
    public BoodoHybridNoTitleBar(int type) {
        super(type);
    }
}
