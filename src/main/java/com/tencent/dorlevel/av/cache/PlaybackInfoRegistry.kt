package com.tencent.dorlevel.av.cache

/**
 * Where each media source (by url) stopped playing, so a later start of the same source resumes
 * there (see SyncProgressPlugin), and which audio sources are the one playing now (AudioCache).
 */
object PlaybackInfoRegistry {

    data class Entry(var source: String = "", var position: Int = 0, var isPlaying: Boolean = false)

    private val entries = HashMap<String, Entry>()

    /** The entry of the source, created empty if there is none yet. */
    fun obtainEntry(source: String): Entry = synchronized(entries) {
        entries.getOrPut(source) { Entry(source) }
    }

    /** The entry of the source, or null if none was ever saved. */
    fun findEntry(source: String): Entry? = synchronized(entries) { entries[source] }

    operator fun get(source: String): Entry = obtainEntry(source)

    /**
     * The audio sources: the one set enabled is the one playing; the others were paused or
     * stopped by another player taking over.
     */
    object AudioCache {

        class AudioEntry(val source: String) {
            private var enabled = false

            fun setEnabled(enabled: Boolean) {
                this.enabled = enabled
            }

            fun isEnabled(): Boolean = enabled
        }

        private val players = HashMap<String, AudioEntry>()

        fun getPlayer(source: String): AudioEntry = synchronized(players) {
            players.getOrPut(source) { AudioEntry(source) }
        }
    }
}
