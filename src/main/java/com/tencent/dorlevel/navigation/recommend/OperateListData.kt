package com.tencent.dorlevel.navigation.recommend

/** The recommend tab's operation list, as RecommendDataProvider keeps it (nothing in the tree asks for one yet). */
class OperateListData
