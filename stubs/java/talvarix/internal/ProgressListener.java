package talvarix.internal;

/** Stand-in (king-card SDK, not served): hears a request's progress. */
interface ProgressListener {
    void onProgress(int progress);
}
