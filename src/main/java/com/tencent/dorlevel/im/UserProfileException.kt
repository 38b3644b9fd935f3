package com.tencent.dorlevel.im

/** The IM service failed to give user profiles: its error [code] and [desc]. */
class UserProfileException(val code: Int, val desc: String?) : Exception("code=$code, desc=$desc")
