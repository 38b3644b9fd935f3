// Stand-in for the WNS SDK's result callbacks (see BundleBase in this package).
package com.tencent.wns.ipc;

public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    /** Told the outcome of a login-like operation (push registration). */
    public abstract static class TypedCallback {
        public abstract void onResult(BundleBase.AccountProfile profile, BundleBase.AccountResult result);
    }

    /** Told the outcome of a plain account operation (logout). */
    public abstract static class PlainCallback {
        public abstract void onResult(BundleBase.AccountArgs identity, BundleBase.ResultData result);
    }
}
