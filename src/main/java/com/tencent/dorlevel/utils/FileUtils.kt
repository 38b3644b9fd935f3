package com.tencent.dorlevel.utils

import java.io.File

/**
 * File helpers.
 */
object FileUtils {
    /**
     * Deletes the file, or the folder with everything in it; true when all of it is gone.
     */
    @JvmStatic
    fun delete(file: File): Boolean {
        return file.deleteRecursively()
    }

    /**
     * Creates the folder [path] and any missing parents; true when it exists afterwards.
     */
    @JvmStatic
    fun makeDirs(path: String?): Boolean {
        if (path == null) return false
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    /**
     * Creates the empty [file] if it is absent; true when it exists afterwards.
     */
    @JvmStatic
    fun createNewFile(file: File): Boolean {
        return file.exists() || file.createNewFile()
    }

    /**
     * Writes [content] (UTF-8) to the file at [path], replacing what was there; false on an I/O error.
     */
    @JvmStatic
    fun writeStringToFile(path: String, content: String): Boolean {
        return try {
            File(path).writeText(content, Charsets.UTF_8)
            true
        } catch (e: java.io.IOException) {
            false
        }
    }

    /**
     * The whole file read as UTF-8 text.
     */
    @JvmStatic
    fun readFileToString(file: File): String {
        return file.readText(Charsets.UTF_8)
    }

    /**
     * Makes [file] ready to be written: its folder is created and the empty file too when absent.
     * False for null or when it could not be created.
     */
    @JvmStatic
    fun prepareFile(file: File?): Boolean {
        if (file == null) return false
        return makeDirs(file.parent) && createNewFile(file)
    }
}
