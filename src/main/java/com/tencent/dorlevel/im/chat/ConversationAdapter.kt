/*
 * Declares a generic adapter over BaseData items that only passes its context to BaseAdapter.
 */
package com.tencent.dorlevel.im.chat

import android.content.Context
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.data.BaseData

class ConversationAdapter<T : BaseData>(context: Context)
    : BaseAdapter<T>(context)
