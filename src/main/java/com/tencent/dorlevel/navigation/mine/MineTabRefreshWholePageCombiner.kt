/*
 * Joins the personal info, sign-in info and my-tab info responses into one value for the
 * whole-page refresh.
 */
package com.tencent.dorlevel.navigation.mine

import com.tencent.dorlevel.wns.protocols.community.SGetMyTabInfoRsp
import com.tencent.dorlevel.wns.protocols.community.SGetMyTabSignInInfoRsp
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function3

/**
 * combines the three page requests; their results are not used
 */
internal object MineTabRefreshWholePageCombiner: Function3<FromServiceMsg<SPersonalInfoRsp>, FromServiceMsg<SGetMyTabSignInInfoRsp>, FromServiceMsg<SGetMyTabInfoRsp>,Boolean> {
    override fun apply(t1: FromServiceMsg<SPersonalInfoRsp>, t2: FromServiceMsg<SGetMyTabSignInInfoRsp>, t3: FromServiceMsg<SGetMyTabInfoRsp>): Boolean {
        // Returns true whatever the three responses hold; none of their content is read.
        return true
    }
}
