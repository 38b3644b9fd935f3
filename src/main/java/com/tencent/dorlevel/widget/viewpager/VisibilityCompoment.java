package com.tencent.dorlevel.widget.viewpager;

/**
 * A pager's page that is told when it becomes or stops being the page shown, and when it is taken off
 * to be reused. (Written from ViewHolderRecyclingPagerAdapter's calls: the type is in no file.)
 */
public interface VisibilityCompoment {
    void setUserVisibleHint(boolean isVisibleToUser);

    void onViewRecycle();
}
