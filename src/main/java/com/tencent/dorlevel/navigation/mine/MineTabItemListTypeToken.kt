package com.tencent.dorlevel.navigation.mine

import com.google.gson.reflect.TypeToken
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData

/**
 * this Token just for Gson Type Token, which used for the deserialization of ArrayList<MineTabItemData>
 */
internal class MineTabItemListTypeToken : TypeToken<ArrayList<MineTabItemData>>()
