/*
 * Static factory that returns a ProcessorImpl for the given Context, so callers depend only on the
 * Processor interface.
 */
package com.tencent.sona.core;

import android.content.Context;

public class ProcessorFactory {
    public ProcessorFactory() {
    }

    public static Processor create(Context context) {
        return new ProcessorImpl(context);
    }
}
