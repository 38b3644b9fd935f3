/*
 * Decides where manga startup goes after authentication by reading the manga info held in the view
 * model's live data, then posting exactly one MangaEngineEvent of type 0 (EVENT_RUN) on RxBus that
 * carries the next state and the view model. An invalid manga, a blank chapter id or a chapter
 * missing from the permission map leads to MangaErrorState, with the code and message stored on
 * the view model before posting. Otherwise the chapter's permission bits and pay status choose
 * MangaReadyState, MangaPaymentState or MangaVersionControlState. The class keeps no state between
 * calls.
 */
package com.tencent.dorlevel.reader.startup;

import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.manga.data.BaseMangaInfo;
import com.tencent.dorlevel.reader.data.MangaBuyInfo;
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel;
import com.tencent.dorlevel.reader.viewmodel.ReaderReportState;
import com.tencent.dorlevel.utils.LogUtil;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class MangaAuthenticationState implements MangaStartupState {
    public static final MangaAuthenticationState.Companion Companion = new MangaAuthenticationState.Companion((DefaultConstructorMarker) null);
    private static final String TAG = "MangaEngine";

    public MangaAuthenticationState() {
        super();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onNext(MangaStartupContext context, MangaReaderViewModel viewModel) {
        BaseMangaInfo mangaInfo = (BaseMangaInfo) viewModel.getLiveData().getValue();
        // A status of 1 rejects the request before any chapter checks. The code -6290 equals
        // MangaEngineEvent.ERROR_INVALID, and both code and message are set on the view model
        // before the event is posted.
        if (mangaInfo != null && mangaInfo.getStatus() == 1) {
            viewModel.setRespCode(-6290);
            viewModel.setRespMsg("reqMangaId=" + viewModel.getReqComicId() + " reqChapterId=" + viewModel.getReqSectionId() + " is invalid");
            RxBus.INSTANCE.post(new MangaEngineEvent(0, (MangaStartupState)(new MangaErrorState()), (Object)viewModel, (Object)null, 8, (DefaultConstructorMarker)null));
            LogUtil.INSTANCE.w("MangaEngine", "auth failed. mangaId: " + viewModel.getReqComicId() + " chapterId: " + viewModel.getReqSectionId() + " errCode: " + viewModel.getRespCode() + " errMsg: " + viewModel.getRespMsg());
        } else {
            String chapterId = viewModel.getReqSectionId();
            // A blank chapter id is rejected with -6287, the value of ERROR_AUTH_FAILED, before
            // any map lookup.
            if (StringsKt.isBlank((CharSequence) chapterId)) {
                viewModel.setRespCode(-6287);
                viewModel.setRespMsg("reqMangaId=" + viewModel.getReqComicId() + " reqChapterId=" + viewModel.getReqSectionId() + " chapterId=" + chapterId);
                RxBus.INSTANCE.post(new MangaEngineEvent(0, (MangaStartupState)(new MangaErrorState()), (Object)viewModel, (Object)null, 8, (DefaultConstructorMarker)null));
                LogUtil.INSTANCE.w("MangaEngine", "auth failed. mangaId: " + viewModel.getReqComicId() + " chapterId: " + viewModel.getReqSectionId() + " errCode: " + viewModel.getRespCode() + " errMsg: " + viewModel.getRespMsg());
            } else {
                // Any link from the live data value down to the permission map may be null. Any
                // null gives a null permission, which is handled below as a failed auth rather
                // than a crash.
                BaseMangaInfo permissionInfo = (BaseMangaInfo) viewModel.getLiveData().getValue();
                MangaBuyInfo chapterPermission;
                Map<String, Integer> permissionMap;
                Integer permission;
                if (permissionInfo != null && (chapterPermission = permissionInfo.getMangaBuyInfo()) != null
                        && (permissionMap = chapterPermission.getChapterPermissionMap()) != null) {
                    permission = permissionMap.get(chapterId);
                } else {
                    permission = null;
                }
                // Pay status is looked up the same way but falls back to 0, so a chapter with no
                // pay entry counts as not paid (anything other than 1) in the payment check below.
                BaseMangaInfo payInfo = (BaseMangaInfo) viewModel.getLiveData().getValue();
                MangaBuyInfo buyInfo;
                Map<String, Integer> payStatusMap;
                Integer chapterPayStatus;
                int payStatus;
                if (payInfo != null && (buyInfo = payInfo.getMangaBuyInfo()) != null
                        && (payStatusMap = buyInfo.getChapterPayStatusMap()) != null
                        && (chapterPayStatus = payStatusMap.get(chapterId)) != null) {
                    payStatus = chapterPayStatus;
                } else {
                    payStatus = 0;
                }
                // A chapter absent from the permission map fails with -6287, and the message
                // records what was seen, e.g. "permission=null payStatus=0".
                if(permission == null) {
                    viewModel.setRespCode(-6287);
                    viewModel.setRespMsg("reqMangaId=" + viewModel.getReqComicId() + " reqChapterId=" + viewModel.getReqSectionId() + " chapterId=" + chapterId + " permission=" + permission + " payStatus=" + payStatus);
                    RxBus.INSTANCE.post(new MangaEngineEvent(0, (MangaStartupState)(new MangaErrorState()), (Object)viewModel, (Object)null, 8, (DefaultConstructorMarker)null));
                    LogUtil.INSTANCE.w("MangaEngine", "auth failed. mangaId: " + viewModel.getReqComicId() + " chapterId: " + viewModel.getReqSectionId() + " errCode: " + viewModel.getRespCode() + " errMsg: " + viewModel.getRespMsg());
                } else if((permission.intValue() & 1) == 1) {
                    RxBus.INSTANCE.post(new MangaEngineEvent(0, (MangaStartupState)(new MangaReadyState()), (Object)viewModel, (Object)null, 8, (DefaultConstructorMarker)null));
                    LogUtil.INSTANCE.d("MangaEngine", "auth success. mangaId: " + viewModel.getReqComicId() + " chapterId: " + viewModel.getReqSectionId());
                } else if((permission.intValue() & 4) == 4 && payStatus != 1) {
                    viewModel.setReportState(ReaderReportState.INSTANCE.getWAIT_PAY());
                    // This is the one event in this class that carries the chapter id as arg2; the
                    // others use the mask-8 form, leaving arg2 null.
                    RxBus.INSTANCE.post(new MangaEngineEvent(0, (MangaStartupState)(new MangaPaymentState()), (Object)viewModel, (Object)chapterId));
                    LogUtil.INSTANCE.d("MangaEngine", "auth waiting for payment. mangaId: " + viewModel.getReqComicId() + " chapterId: " + viewModel.getReqSectionId());
                } else {
                    RxBus.INSTANCE.post(new MangaEngineEvent(0, (MangaStartupState)(new MangaVersionControlState()), (Object)viewModel, (Object)null, 8, (DefaultConstructorMarker)null));
                    LogUtil.INSTANCE.w("MangaEngine", "auth failed. CANNOT READ. mangaId: " + viewModel.getReqComicId() + " chapterId: " + viewModel.getReqSectionId());
                }
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
