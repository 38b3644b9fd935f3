/*
 * Runs the authentication step of the manga startup flow. It reads the manga info, chapter id and
 * permission maps from the view model, then posts one MangaEngineEvent naming the next state. The
 * checks run in a fixed order: an invalid status, then a blank chapter id, then a missing
 * permission entry. Each of these leads to MangaErrorState, with errCode and errMsg set on the
 * view model. When a permission is present, its bits choose between MangaReadyState,
 * MangaPaymentState and MangaVersionControlState.
 */
package com.tencent.dorlevel.reader.startup

import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.reader.viewmodel.MangaReaderStates
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.utils.LogUtil

/**
 * 状态机对应的流程：授权与鉴权的环节
 */
class MangaAuthenticationState : MangaStartupState {
    override fun onNext(context: MangaStartupContext, viewModel: MangaReaderViewModel) {
        val mangaInfo = viewModel.mangaInfo.value
        val mangaId = viewModel.mangaId
        val chapterId = viewModel.chapterId
        // mangaInfo may be null, which makes status null so the status check fails. A null
        // mangaInfo then ends in the missing-permission branch unless the chapter id is blank.
        val status = mangaInfo?.status
        // 检查是否可以进行下一步
        when {
            // status 1 is checked before the chapter id, so it wins even when the chapter id is
            // also blank.
            status == 1 -> {
                // status 表明该章节无效或者不可读则直接失败退出
                viewModel.errCode = -6290
                viewModel.errMsg = "reqMangaId=$mangaId reqChapterId=$chapterId is invalid"
                RxBus.instance.post(MangaEngineEvent(0, MangaErrorState(), viewModel))
                LogUtil.w(TAG, "[4] auth failed.status invalid. mangaId: $mangaId chapterId: $chapterId errCode: ${viewModel.errCode} errMsg: ${viewModel.errMsg}")

            }
            chapterId.isBlank() -> {
                // 没有拿到正确的 chapterId 则直接失败退出
                viewModel.errCode = 20003
                viewModel.errMsg = "reqMangaId=$mangaId reqChapterId=$chapterId chapterId=$chapterId"
                RxBus.instance.post(MangaEngineEvent(0, MangaErrorState(), viewModel))
                LogUtil.w(TAG, "[4] auth failed. chapter is blank. mangaId: $mangaId chapterId: $chapterId errCode: ${viewModel.errCode} errMsg: ${viewModel.errMsg}")
            }
            else -> {
                // 1.是否返回了鉴权码
                // 2.鉴权码是否成功
                val permission = mangaInfo?.mangaBuyInfo2?.chapterPermissionMap?.get(chapterId)
                // A chapter missing from the pay-status map counts as payStatus 0, which passes
                // the payStatus != 1 test below.
                val payStatus = mangaInfo?.mangaBuyInfo2?.chapterPayStatusMap?.get(chapterId) ?: 0
                if(permission == null) {
                    viewModel.errCode = 20004
                    viewModel.errMsg = "reqMangaId=$mangaId reqChapterId=$chapterId chapterId=$chapterId permission=$permission payStatus=$payStatus"
                    RxBus.instance.post(MangaEngineEvent(0, MangaErrorState(), viewModel))
                    LogUtil.w(TAG, "[4] auth failed. permission is null. mangaId: $mangaId chapterId: $chapterId errCode: ${viewModel.errCode} errMsg: ${viewModel.errMsg}")
                } else if((permission and 1) != 1) {
                    // Bit 1 of permission is clear here; bit 4 set together with payStatus other
                    // than 1 makes the chapter payable. Example: permission 4 with payStatus 0
                    // goes to payment, and with payStatus 1 goes to version control. Permission 0
                    // goes to version control. Permission 5 has bit 1 set and goes straight to
                    // ready.
                    val payable = (permission and 4) == 4 && payStatus != 1
                    if(payable) {
                        // 需要付费让用户走付费流程
                        viewModel.errMsg = MangaReaderStates.ErrorMessages.paymentMessage
                        // This branch sets errMsg but leaves errCode unchanged, and passes the
                        // chapter id as an extra event argument.
                        RxBus.instance.post(MangaEngineEvent(0, MangaPaymentState(), viewModel, chapterId))
                        LogUtil.d(TAG, "[4] auth waiting for payment. mangaId: $mangaId chapterId: $chapterId")
                    } else {
                        // 鉴权不通过且无需付费
                        RxBus.instance.post(MangaEngineEvent(0, MangaVersionControlState(), viewModel))
                        LogUtil.w(TAG, "[4] auth failed. CANNOT READ. mangaId: $mangaId chapterId: $chapterId")
                    }
                } else {
                    // 鉴权通过
                    viewModel.errCode = 0
                    RxBus.instance.post(MangaEngineEvent(0, MangaReadyState(), viewModel))
                    LogUtil.d(TAG, "[4] auth success. mangaId: $mangaId chapterId: $chapterId")
                }
            }
        }
    }

    /**
     * onNext holds no subscription or resource, so cancelling has nothing to undo.
     */
    override fun onCancel() {

    }

    companion object {
        private const val TAG = "MangaEngine"
    }
}
