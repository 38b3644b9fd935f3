/*
 * Builds the GetTabInfo request, packing the tab type, the page size as num and totalCnt as
 * totalFeed into a new GetTabInfoReq.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.wns.protocols.ComicTab.GetTabInfoReq
import com.tencent.wns.ToServiceMsg

class NativeTabNetworkUtilFetchComicTabRequest(
        private val type: Int, private val pageSize: Long, private val totalCnt: Long) :
        (ToServiceMsg.Builder<GetTabInfoReq>) -> Unit {
    override fun invoke(t: ToServiceMsg.Builder<GetTabInfoReq>) {
        t.apply {
            setCmd("ComicTab.ComicTabSvr.ComicTabServantObj/GetTabInfo")
            setRequestPacket(GetTabInfoReq().apply {
                // The labeled this is needed because inside apply, a plain type resolves to the
                // request's own field.
                this.type = this@NativeTabNetworkUtilFetchComicTabRequest.type
                this.num = pageSize
                this.totalFeed = totalCnt
            })

        }
    }

}
