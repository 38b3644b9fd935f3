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

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u000b", d2 = {"Lcom/tencent/dorlevel/hybrid/impl/BDHybridAdjunctUIBuilder;", "Lcom/tencent/hybrid/ui/IHybridAdjunctUIBuilder;", "()V", "createProgressBar", "Lcom/tencent/hybrid/ui/IHybridProgressBar;", "type", "", "createStateView", "Lcom/tencent/hybrid/ui/IHybridErrorView;", "createTitleBar", "Lcom/tencent/hybrid/ui/IHybridTitleBar;", "app_release"})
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
