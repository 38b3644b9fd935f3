/*
 * Callback that Phegda data changes trigger, used to re-read experiment values.
 */
package com.tencent.dorlevel.phegda

interface PhegdaDataChangeListener {
    fun onPhegdaDataChanged()
}
