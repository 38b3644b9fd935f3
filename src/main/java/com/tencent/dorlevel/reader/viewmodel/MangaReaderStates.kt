package com.tencent.dorlevel.reader.viewmodel

/** What the start engine's steps write on the view model when a step fails. */
object MangaReaderStates {
    object ErrorMessages {
        /** The message of a failed token check (the refresh's own message replaces it). */
        const val tokenCheck = "token check failed"
    }
}
