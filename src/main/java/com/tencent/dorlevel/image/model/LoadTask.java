/*
 * Maps AsyncTask's lifecycle onto abstract hooks: onLoadJobStart runs before the job, doLoadJob
 * runs on a background thread, then onLoadJobEnd runs on completion, or onLoadJobCancelled if the
 * task was cancelled.
 */
package com.tencent.dorlevel.image.model;

import android.annotation.TargetApi;
import android.os.AsyncTask;

import kotlin.Unit;

@TargetApi(14)
public abstract class LoadTask extends AsyncTask<Unit, Unit, Unit> {

    @Override
    protected void onCancelled(Unit unit) {
        super.onCancelled(unit);
        onLoadJobCancelled();
    }

    @Override
    protected Unit doInBackground(Unit... params) {
        doLoadJob();
        // The result is unused, so onPostExecute and onCancelled receive null.
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onLoadJobStart();
    }

    @Override
    protected void onPostExecute(Unit unit) {
        super.onPostExecute(unit);
        onLoadJobEnd();
    }

    public abstract void release();

    public abstract void doLoadJob();

    public abstract void onLoadJobStart();

    public abstract void onLoadJobEnd();

    public abstract void onLoadJobCancelled();

}
