package com.tencent.dorlevel.navigation.profile.adapter

import android.content.Context
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.data.BaseData

/**
 * @description: 个人页收藏列表适配器（收藏开关、收藏作品行、加载中与到底提示）
 */
class ProfileCollectRecyclerViewAdapter<T : BaseData>(context: Context) : BaseVisibleAdapter<T>(context)
