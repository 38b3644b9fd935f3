/*
 * Prepares the reader for a chapter that needs payment. It checks that the requested manga and
 * chapter ids are present, then posts the next startup state on RxBus with the view model as arg1.
 * Blank ids lead to MangaErrorState; otherwise startup moves to MangaReadyState with a
 * pay-required code recorded on the view model.
 */
package com.tencent.dorlevel.reader.startup;

import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel;
import com.tencent.dorlevel.reader.viewmodel.ReaderReportState;
import com.tencent.dorlevel.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class MangaPaymentState implements MangaStartupState {
    public static final MangaPaymentState.Companion Companion = new MangaPaymentState.Companion((DefaultConstructorMarker) null);
    private static final String TAG = "MangaEngine";

    public MangaPaymentState() {
        super();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onNext(MangaStartupContext context, MangaReaderViewModel viewModel) {
        // If either id is blank, the step fails with -6287 and the report state is left at
        // WAIT_PAY.
        if(StringsKt.isBlank((CharSequence) viewModel.getReqComicId()) || StringsKt.isBlank((CharSequence) viewModel.getReqSectionId())) {
            viewModel.setReportState(ReaderReportState.INSTANCE.getWAIT_PAY());
            viewModel.setRespCode(-6287);
            viewModel.setRespMsg("reqMangaId=" + viewModel.getReqComicId() + " reqChapterId=" + viewModel.getReqSectionId());
            RxBus.INSTANCE.post(new MangaEngineEvent(0, (MangaStartupState)(new MangaErrorState()), (Object)viewModel, (Object)null, 8, (DefaultConstructorMarker)null));
            LogUtil.INSTANCE.w("MangaEngine", "prepare for paying failed. mangaId: " + viewModel.getReqComicId() + " chapterId: " + viewModel.getReqSectionId());
        } else {
            // On success the report state goes back to NORMAL, yet code -6289 and message "pay
            // required" (ERROR_PAY_REQUIRED and MSG_PAY_REQUIRED) are still set before the ready
            // state is posted. The ready step therefore starts with a pay-required result on the
            // view model.
            viewModel.setReportState(ReaderReportState.INSTANCE.getNORMAL());
            viewModel.setRespCode(-6289);
            viewModel.setRespMsg("pay required");
            RxBus.INSTANCE.post(new MangaEngineEvent(0, (MangaStartupState)(new MangaReadyState()), (Object)viewModel, (Object)null, 8, (DefaultConstructorMarker)null));
            LogUtil.INSTANCE.d("MangaEngine", "prepare for paying success. mangaId: " + viewModel.getReqComicId() + " chapterId: " + viewModel.getReqSectionId());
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
