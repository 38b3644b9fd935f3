/*
 * Extends BaseFeedReq with three read-only values set once at construction: uin, page size and
 * data type.
 */
package com.tencent.dorlevel.navigation.profile.data

import com.tencent.dorlevel.list.source.BaseFeedReq

class ProfileDynamicReq(val uin: Long, val pageSize: Int, val dataType: Int) : BaseFeedReq()
