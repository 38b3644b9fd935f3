package com.tencent.qqlive.qadcommon.action_button;

/** Stand-in (the ad SDK's action-button highlight interface, missing from the tree): what a feed ad's view asks of its button's highlight. */
public interface IHighLightInterface {
    void checkActBtnHighLight();

    void setActionButtonHighLight(boolean isHighLight, boolean isUseAnimator);

    void putHighLightState();

    void removeHighLightState();

    void onDetachFromWindow();

    void resetExposureParam();

    void initHighLightBtnListener(IQAdHighLightBtnListener listener);
}
