package com.tencent.dorlevel.hybrid.titlebar;

import com.tencent.hybrid.ui.HybridBaseTitleBar;


public final class BoodoHybridNoTitleBar extends HybridBaseTitleBar {
    public BoodoHybridNoTitleBar(int type) {
        super(type);
    }
}
