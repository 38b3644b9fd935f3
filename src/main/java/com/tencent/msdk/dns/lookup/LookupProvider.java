/*
 * Declares a lookup provider, generic over its extra-info type, that either runs a lookup from
 * parameters or creates callback-bound tasks; each task exposes its provider, state, addresses,
 * and failure, timeout and validity flags.
 */
package com.tencent.msdk.dns.lookup;

public interface LookupProvider<LookupExtra extends LookupProvider.ExtraInfo> {

    public interface ExtraInfo {
        /**
         * Single shared instance with no members, usable where no extra info exists.
         */
        public static final ExtraInfo EMPTY = new ExtraInfo() {
        };
    }

    public interface LookupState {
        boolean isDone();
    }

    public interface LookupTask {

        public interface TaskState {
            boolean isFailed();

            boolean isTimeout();

            boolean isValid();

            void reset();
        }

        void cancel();

        TaskState getExtraInfo();

        LookupProvider getProvider();

        LookupState getState();

        boolean isCancelled();

        LookupTask configure();

        void finish();

        String[] getAddresses();

        void start();
    }

    LookupExtraInfo getExtra();

    LookupTask newTask(LookupCallback<LookupExtra> lookupCallback);

    LookupResponse startLookup(LookupParams<LookupExtra> lookupParams);
}
