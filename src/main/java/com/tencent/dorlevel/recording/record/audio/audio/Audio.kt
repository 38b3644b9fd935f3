package com.tencent.dorlevel.recording.record.audio.audio

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/** One audio file of the edits: a wav of the export format (its samples after the 44-byte header). */
class Audio {
    var path: String = ""

    companion object {
        /** The wav at [file]; IOException when it is no RIFF/WAVE file. */
        @JvmStatic
        fun fromFile(file: File): Audio {
            val head = ByteArray(12)
            RandomAccessFile(file, "r").use { it.readFully(head) }
            if (String(head, 0, 4) != "RIFF" || String(head, 8, 4) != "WAVE") {
                throw IOException("not a wav file: $file")
            }
            return Audio().apply { path = file.path }
        }
    }
}
