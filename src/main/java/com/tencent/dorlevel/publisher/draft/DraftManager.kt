package com.tencent.dorlevel.publisher.draft

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Keeps the publisher's drafts on the device: one serialized DraftData per file in the app's
 * "drafts" directory, named by its draftId. Writes run off the main thread.
 */
object DraftManager {
    private const val TAG = "publish.DraftManager"
    private const val DIR_NAME = "drafts"

    private fun draftFile(context: Context, draftId: Long): File =
            File(File(context.filesDir, DIR_NAME), draftId.toString())

    /**
     * Stores draft (a new one gets its draftId now), stamps its update time, then calls onSaved on
     * the main thread whether or not the write succeeded.
     */
    fun save(context: Context, draft: DraftData, onSaved: () -> Unit) {
        val appContext = context.applicationContext
        val now = System.currentTimeMillis()
        if (draft.draftId == null) {
            draft.draftId = now
        }
        draft.updateTime = now
        ThreadManager2.postOnSubThread(Runnable {
            try {
                val file = draftFile(appContext, draft.draftId)
                file.parentFile?.mkdirs()
                ObjectOutputStream(file.outputStream()).use { it.writeObject(draft) }
            } catch (e: Exception) {
                LogUtil.e(TAG, "save draft ${draft.draftId} failed: $e")
            }
            Handler(Looper.getMainLooper()).post { onSaved() }
        })
    }

    /** Removes the stored copy of draft (nothing for null or a draft never saved). */
    fun delete(draft: DraftData?) {
        val draftId = draft?.draftId ?: return
        val context = AppHolder.get()
        ThreadManager2.postOnSubThread(Runnable {
            if (!draftFile(context, draftId).delete()) {
                LogUtil.d(TAG, "no stored draft $draftId to delete")
            }
        })
    }

    /** The stored drafts (a file that no longer reads as a draft is skipped); null when there is none. */
    fun loadDrafts(): List<DraftData>? {
        val files = File(AppHolder.get().filesDir, DIR_NAME).listFiles() ?: return null
        return files.mapNotNull { file ->
            try {
                file.inputStream().use { input -> ObjectInputStream(input).use { it.readObject() as? DraftData } }
            } catch (e: Exception) {
                LogUtil.e(TAG, "read draft ${file.name} failed: $e")
                null
            }
        }
    }
}
