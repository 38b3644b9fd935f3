package com.tencent.dorlevel.reader

import org.json.JSONObject

/**
 * A reader action that a web page listens for (the comicApp plug-in's setReaderEventListener, ReaderActionConsumer):
 * the work's id, the action's type ("collect"...), the section and, for a collect, its param. Written from those
 * callers; toString is the JSON the page's handler gets.
 */
class MangaReaderActionEvent(val id: String, val eventType: String, val sectionId: String, val param: String = "") {
    override fun toString(): String =
            JSONObject(mapOf("id" to id, "eventType" to eventType, "sectionId" to sectionId, "param" to param)).toString()
}
