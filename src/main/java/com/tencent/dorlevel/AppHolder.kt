package com.tencent.dorlevel

import android.app.Application
import android.content.Context

/**
 * Holds the application object, set once by BaseApplicationLike.onCreate.
 */
class AppHolder {
    object AppContextHolder {
        private var app: Application? = null

        @JvmStatic
        var packageName: String? = null

        @JvmStatic
        fun init(application: Application) {
            app = application
            if (packageName == null) {
                packageName = application.packageName
            }
        }

        @JvmStatic
        val application: Application
            get() = app ?: throw IllegalStateException("AppHolder is not initialised")

        @JvmStatic
        val context: Context
            get() = application

        @JvmStatic
        fun get(): Application = application
    }

    companion object {
        @JvmStatic
        fun get(): Application = AppContextHolder.application

        @JvmStatic
        fun getApplication(): Application = AppContextHolder.application

        @JvmStatic
        fun getAppContext(): Context = AppContextHolder.application

        @JvmStatic
        fun getApplicationContext(): Context = AppContextHolder.application

        @JvmStatic
        fun getContext(): Context = AppContextHolder.application
    }
}
