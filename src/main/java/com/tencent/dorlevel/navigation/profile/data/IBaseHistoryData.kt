package com.tencent.dorlevel.navigation.profile.data

/**
 * An entry of a history list (read comics, viewed posts): the time text shown with it and
 * whether the entry shows the date header above it.
 */
interface IBaseHistoryData {
    var historyTimeString: String
    var showDate: Boolean
}
