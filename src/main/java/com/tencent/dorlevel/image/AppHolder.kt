package com.tencent.dorlevel.image

import android.app.Application
import android.content.Context
import com.tencent.dorlevel.reader.decoder.RecyclingBitmapDrawable

/**
 * The image code's hold on the application, and the callback told of each recycling drawable
 * made. Set by BaseApplicationLike.
 */
class AppHolder {
    interface Callback {
        fun register(drawable: RecyclingBitmapDrawable)
    }

    object Instance {
        private var app: Application? = null
        internal var callback: Callback? = null

        @JvmStatic
        fun init(application: Application, callback: Callback?) {
            app = application
            this.callback = callback
        }

        @JvmStatic
        val context: Context
            get() = app ?: throw IllegalStateException("image AppHolder is not initialised")
    }

    companion object {
        @JvmStatic
        fun get(): Callback? = Instance.callback

        @JvmStatic
        fun getContext(): Context = Instance.context
    }
}
