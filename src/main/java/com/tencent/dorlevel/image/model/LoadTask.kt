/*
 * Adapts AsyncTask into a load-job template: subclasses supply start, background, end and cancel
 * hooks, and each is called from the matching AsyncTask callback.
 */
package com.tencent.dorlevel.image.model

import android.annotation.TargetApi
import android.os.AsyncTask
import android.os.Build

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
abstract class LoadTask : AsyncTask<Unit, Unit, Unit>() {
    /**
     * Runs on the background thread; the job produces no result, so null is returned and passed on
     * to onPostExecute.
     */
    override fun doInBackground(vararg params: Unit?): Unit? {
        doLoadJob()
        return null
    }

    /**
     * AsyncTask calls this instead of onPostExecute when the task was cancelled, so one execution
     * runs either onLoadJobEnd or onLoadJobCancelled.
     */
    override fun onCancelled(result: Unit?) {
        super.onCancelled(result)
        onLoadJobCancelled()
    }

    override fun onPreExecute() {
        super.onPreExecute()
        onLoadJobStart()
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        onLoadJobEnd()
    }

    abstract fun release()

    abstract fun doLoadJob()
    abstract fun onLoadJobCancelled()
    abstract fun onLoadJobEnd()
    abstract fun onLoadJobStart()
}
