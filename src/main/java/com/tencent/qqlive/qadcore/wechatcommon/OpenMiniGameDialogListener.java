package com.tencent.qqlive.qadcore.wechatcommon;

import com.tencent.qqlive.qadreport.adaction.minigameaction.QADMiniGameActionHandler;

/**
 * Told what the user does with the dialog that asks before opening a WeChat mini game.
 */
public interface OpenMiniGameDialogListener {
    /** the user confirmed; the open is attempted next */
    void onComfirm();

    /** the user declined or cancelled the dialog */
    void onCancel();

    /** whether the open request was sent to WeChat */
    void onOpenMiniGameResult(boolean result);

    /** token and trace data to open with when the caller had no token */
    QADMiniGameActionHandler.ResultInfo getResultInfo();
}
