/*
 * A manga startup step: onNext runs it with the context and view model; onCancel cancels it.
 */
package com.tencent.dorlevel.reader.startup;

import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel;

public interface MangaStartupState {
    void onNext(MangaStartupContext context, MangaReaderViewModel viewModel);

    void onCancel();
}
