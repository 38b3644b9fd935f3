/*
 * Unwraps the comic-tab reply envelope so later stream stages receive the bare GetTabInfoRsp
 * payload.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.wns.protocols.ComicTab.GetTabInfoRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object NativeTabNetworkUtilFetchComicTabFeedsData1 : Function<FromServiceMsg<GetTabInfoRsp>, GetTabInfoRsp> {
    override fun apply(it: FromServiceMsg<GetTabInfoRsp>): GetTabInfoRsp {
        return it.data
    }

}
