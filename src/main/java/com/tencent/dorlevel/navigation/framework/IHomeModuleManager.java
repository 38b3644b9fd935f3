package com.tencent.dorlevel.navigation.framework;

import com.tencent.dorlevel.navigation.framework.protocol.IEpochFeedsFramework;
import com.tencent.dorlevel.navigation.framework.protocol.IEpochTitleBar;
import com.tencent.dorlevel.navigation.framework.protocol.IEpochTitleBg;
import com.tencent.dorlevel.navigation.framework.protocol.IFeedsTabLayout;
import com.tencent.dorlevel.navigation.framework.protocol.IFeedsViewPager;
import com.tencent.dorlevel.navigation.framework.protocol.IFrameworkPage;
import com.tencent.dorlevel.navigation.framework.protocol.IFunctionEntry;
import com.tencent.dorlevel.navigation.framework.protocol.IPageScrolled;
import com.tencent.dorlevel.navigation.framework.protocol.ISlideContainer;
import com.tencent.dorlevel.page.IAndroidPage;
import kotlin.Metadata;

/**
 * Combines all protocols of the home page modules into one manager interface.
 */
@Metadata(k = 1, mv = {1, 1, 16}, d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u00032\u00020\u00042\u00020\u00052\u00020\u00062\u00020\u00072\u00020\b2\u00020\t2\u00020\n2\u00020\u000b2\u00020\f\u00a8\u0006\r"}, d2 = {"Lcom/tencent/dorlevel/navigation/framework/IHomeModuleManager;", "Lcom/tencent/dorlevel/navigation/framework/protocol/IFrameworkPage;", "Lcom/tencent/dorlevel/navigation/framework/protocol/IEpochTitleBar;", "Lcom/tencent/dorlevel/navigation/framework/protocol/IFeedsViewPager;", "Lcom/tencent/dorlevel/navigation/framework/protocol/IEpochFeedsFramework;", "Lcom/tencent/dorlevel/navigation/framework/protocol/ISlideContainer;", "Lcom/tencent/dorlevel/navigation/framework/protocol/IFeedsTabLayout;", "Lcom/tencent/dorlevel/navigation/framework/protocol/IEpochTitleBg;", "Lcom/tencent/dorlevel/navigation/framework/protocol/IFunctionEntry;", "Lcom/tencent/dorlevel/page/IAndroidPage;", "Lcom/tencent/dorlevel/navigation/framework/ITopScrollable;", "Lcom/tencent/dorlevel/navigation/framework/protocol/IPageScrolled;", "Lcom/tencent/dorlevel/navigation/framework/IAppBarExpandable;", "app_release"})
public interface IHomeModuleManager extends IFrameworkPage, IEpochTitleBar, IFeedsViewPager,
        IEpochFeedsFramework, ISlideContainer, IFeedsTabLayout, IEpochTitleBg, IFunctionEntry,
        IAndroidPage, ITopScrollable, IPageScrolled, IAppBarExpandable {
}
