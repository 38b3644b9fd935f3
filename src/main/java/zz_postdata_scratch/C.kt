package com.tencent.dorlevel.view.data
class MedalInfo : java.io.Serializable
