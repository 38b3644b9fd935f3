package com.tencent.dorlevel.navigation.nativetitlebar

/**
 * The user a page is about, as the title bar's centre shows it once the page scrolls past its
 * header: [avatar] url, [nickname], [describe] and [publishDate] (each hidden when blank), and
 * [uin], whose follow state the title bar's follow button tracks.
 */
data class HeadData(
        var uin: String = "",
        var avatar: String = "",
        var nickname: String = "",
        var describe: String = "",
        var publishDate: String = ""
)
