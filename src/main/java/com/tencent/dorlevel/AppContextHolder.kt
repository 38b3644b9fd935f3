package com.tencent.dorlevel

/** The application holder, as the screens that import it at the top level name it. */
typealias AppContextHolder = AppHolder.AppContextHolder
