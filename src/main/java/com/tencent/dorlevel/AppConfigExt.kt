package com.tencent.dorlevel

/**
 * Settings read beside [AppConfig] (AppConfig itself has landed; these are its extensions).
 * From Java: AppConfigExtKt.getHost(AppConfig.INSTANCE).
 */

/** The remote-log server's host: no address is in the tree, so it is the `raftlog.host` setting (empty if unset). */
val AppConfig.host: String
    get() = System.getProperty("raftlog.host", "")

/** The remote-log server's upload path: the `raftlog.path` setting (empty if unset). */
val AppConfig.path: String
    get() = System.getProperty("raftlog.path", "")

/** The build's channel id, as AppSettings reads it. */
val AppConfig.channelId: String
    get() = AppSettings.channel

/** The app's version name, version code and channel, as AppSettings reads them (the debug pages show them). */
val AppConfig.versionName: String
    get() = AppSettings.appVersion

val AppConfig.versionCode: Int
    get() = AppSettings.versionCode

val AppConfig.channel: String
    get() = AppSettings.channel
