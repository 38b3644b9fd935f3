package com.tencent.qqlive.qadcommon.action_button;

/** Stand-in (the ad SDK's highlight listener, missing from the tree): the ad view recolours its button and banner as told. */
public interface IQAdHighLightBtnListener {
    void updateActBtnColor(String color);

    void updateActBtnBgColor(int color);

    void updateBannerColor(boolean isHighLight);
}
