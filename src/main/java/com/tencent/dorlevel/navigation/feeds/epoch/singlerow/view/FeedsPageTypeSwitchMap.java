/*
 * Gives each page type a branch number for switching (NONE is 1, PROFILE is 2, POST is 3), read by
 * indexing the table with the type's ordinal().
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view;


/**
 * Maps page type ordinals to branch indices for switches over them.
 */
public final class FeedsPageTypeSwitchMap {
    /**
     * Sized by the page type count; any type not set in the static block keeps the default 0.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$navigation$feeds$epoch$singlerow$view$SingleRowFeedsView$PageType = new int[SingleRowFeedsView.PageType.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$navigation$feeds$epoch$singlerow$view$SingleRowFeedsView$PageType[SingleRowFeedsView.PageType.NONE.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$navigation$feeds$epoch$singlerow$view$SingleRowFeedsView$PageType[SingleRowFeedsView.PageType.PROFILE.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$navigation$feeds$epoch$singlerow$view$SingleRowFeedsView$PageType[SingleRowFeedsView.PageType.POST.ordinal()] = 3;
    }
}
