/*
 * Factory interface for creating Tracer instances.
 */
package com.tencent.hybrid.trace;

public interface TracerProvider {
    Tracer createTracer();
}
