package com.tencent.dorlevel.gift

import android.view.View
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.utils.LogUtil

/**
 * The medal of a gift pack: a click opens the medal's activity page and closes the dialog.
 */
class MedalClickListener(private val container: View, private val medalId: Long, private val dialog: GiftDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val url = dialog.giftInfoRsp.medal_detail?.activity_url
        if (url.isNullOrBlank()) {
            LogUtil.error("GiftDialog", "medal $medalId has no activity url")
            return
        }
        HybridHelper.openHybridActivity(container.context, url)
        dialog.dismiss()
    }
}
