/*
 * Reports how manga startup ended: cancelled, failed with an error code and message, or succeeded.
 */
package com.tencent.dorlevel.reader.startup;

import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel;

public interface MangaStartupCallback {
    void onCancel();

    void onFailure(int errCode, String errMsg);

    void onSuccess(MangaReaderViewModel viewModel);
}
