package com.tencent.dorlevel.av.controller.view

/**
 * How a share ended, as the share SDK callbacks report it.
 */
enum class ShareResult {
    SUCCESS,
    CANCEL,
    ERROR
}
