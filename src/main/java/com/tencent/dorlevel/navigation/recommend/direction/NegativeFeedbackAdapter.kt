/*
 * Generic adapter over BaseData items that only passes its context to BaseVisibleAdapter, adding
 * no behaviour.
 */
package com.tencent.dorlevel.navigation.recommend.direction

import android.content.Context

import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.data.BaseData

class NegativeFeedbackAdapter<T : BaseData>(context: Context) : BaseVisibleAdapter<T>(context) {

    companion object Stub {

    }
}
