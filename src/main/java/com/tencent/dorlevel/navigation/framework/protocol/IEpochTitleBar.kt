package com.tencent.dorlevel.navigation.framework.protocol

/**
 * Marks the module that holds the page's title bar.
 */
interface IEpochTitleBar
