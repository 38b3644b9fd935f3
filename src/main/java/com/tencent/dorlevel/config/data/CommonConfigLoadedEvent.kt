package com.tencent.dorlevel.config.data

/**
 * Posted on RxBus when CommonConfig has finished loading.
 */
class CommonConfigLoadedEvent
