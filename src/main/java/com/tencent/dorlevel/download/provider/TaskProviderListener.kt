/*
 * Callback with one no-argument method, registered on a TaskProvider through
 * addTaskProviderListener.
 */
package com.tencent.dorlevel.download.provider

interface TaskProviderListener {
    fun canGetData()
}
