package com.tencent.dorlevel.download.ui

import android.app.Activity
import com.tencent.dorlevel.pay.PayAction
import com.tencent.dorlevel.pay.PayDialog

/**
 * The download page's pay dialog: the sections to download that need buying, bought through the
 * reader's pay dialog (with isDownPage set). Written from its caller, hybrid/plugin/ComicDownloadPlugin.
 */
class PayDownloadDialog(activity: Activity, payRequest: PayAction.PayRequest) :
        PayDialog(activity, payRequest.apply { isDownPage = 1 })
