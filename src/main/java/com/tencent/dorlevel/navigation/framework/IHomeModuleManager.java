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

/**
 * Combines all protocols of the home page modules into one manager interface.
 */
public interface IHomeModuleManager extends IFrameworkPage, IEpochTitleBar, IFeedsViewPager,
        IEpochFeedsFramework, ISlideContainer, IFeedsTabLayout, IEpochTitleBg, IFunctionEntry,
        IAndroidPage, ITopScrollable, IPageScrolled, IAppBarExpandable {
}
