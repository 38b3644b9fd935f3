/*
 * Holds an Int event type with an optional PublishTask and extras Bundle.
 */
package com.tencent.nijigen.upload

import android.os.Bundle

class PublishEvent(val type: Int, val task: PublishTask? = null, val arg: Bundle? = null) {
    companion object
}
