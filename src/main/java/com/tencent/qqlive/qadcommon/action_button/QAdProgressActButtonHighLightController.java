/*
 * Keeps a progress-style action button's current UI state code and allows its highlight in every
 * state except 13, 14, 16, 18 and 19.
 */
package com.tencent.qqlive.qadcommon.action_button;

/**
 * 进步式行动子按钮的控制器
 */

public class QAdProgressActButtonHighLightController {

    /**
     * Starts at 12, which allows the highlight.
     */
    private int mBtnUiState = 12;

    /**
     * 更新当前行动按钮UI状态
     */
    public void updateBtnUiState(int state) {

        // 当前状态为11时，忽略切换到19
        if (mBtnUiState == 11 && state == 19) {
            return;
        }

        mBtnUiState = state;
    }

    /**
     * 是否可以显示进步式高亮
     */
    public boolean canShowProgressActButtonHighLight() {
        return mBtnUiState != 13
                && mBtnUiState != 14
                && mBtnUiState != 16
                && mBtnUiState != 18
                && mBtnUiState != 19;
    }
}
