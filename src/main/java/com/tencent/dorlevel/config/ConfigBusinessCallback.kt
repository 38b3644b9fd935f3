package com.tencent.dorlevel.config

/**
 * What a config business supplies: where its data is saved and how it is updated from the server.
 */
interface ConfigBusinessCallback {

    val filePath: String
        get() = getSavedPath()

    fun getSavedPath(): String

    fun update(force: Boolean, init: (ConfigUpdateHelper.() -> Unit)?)
}
