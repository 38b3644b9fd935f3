package com.tencent.dorlevel.utils

/**
 * This singleton declares no members.
 */
object RetrofitUtils
