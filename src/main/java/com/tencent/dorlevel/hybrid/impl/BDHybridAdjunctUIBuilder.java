package com.tencent.dorlevel.hybrid.impl;

import com.tencent.hybrid.ui.IHybridAdjunctUIBuilder;
import com.tencent.hybrid.ui.IHybridErrorView;
import com.tencent.hybrid.ui.IHybridProgressBar;
import com.tencent.hybrid.ui.IHybridTitleBar;
import com.tencent.dorlevel.hybrid.progress.BoodoDefaultProgressBar;
import com.tencent.dorlevel.hybrid.progress.RedPacketProgressBar;
import com.tencent.dorlevel.hybrid.stateview.BoodoHybridErrorView;
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybirdExtensibleTitlebar;
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridCommentTitleBar;
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridDebugTitleBar;
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridNoTitleBar;
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridRankingTitleBar;
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridVideoChooseSectionTitleBar;


public final class BDHybridAdjunctUIBuilder implements IHybridAdjunctUIBuilder {

    public static final BDHybridAdjunctUIBuilder INSTANCE = new BDHybridAdjunctUIBuilder();

    private BDHybridAdjunctUIBuilder() {
    }

    public IHybridTitleBar createTitleBar(int type) {
        switch (type) {
            case 0:
                return new BoodoHybirdExtensibleTitlebar(3);
            case 4:
                return new BoodoHybridVideoChooseSectionTitleBar(type);
            case 5:
                return new BoodoHybridCommentTitleBar(type);
            case 6:
                return new BoodoHybridRankingTitleBar(type);
            case 1000:
                return new BoodoHybridDebugTitleBar(type);
            default:
                return new BoodoHybridNoTitleBar(type);
        }
    }

    public IHybridProgressBar createProgressBar(int type) {
        switch (type) {
            case 0:
                return new BoodoDefaultProgressBar();
            case 1:
                return new RedPacketProgressBar();
            default:
                return new BoodoDefaultProgressBar();
        }
    }

    public IHybridErrorView createStateView() {
        return new BoodoHybridErrorView();
    }
}
