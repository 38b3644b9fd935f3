package com.tencent.ads.common.utils;

import android.os.AsyncTask;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The ad SDK's background task: an AsyncTask run on the executor its owner passes.
public abstract class AdTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
