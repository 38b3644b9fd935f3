package com.tencent.dorlevel.navigation.label

/** RxBus event: the label page's last label came on screen; [show] whether its tips are to show. */
class ShowTipsEvent(val show: Boolean)
