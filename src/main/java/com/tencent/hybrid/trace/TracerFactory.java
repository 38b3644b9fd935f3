/*
 * Provider that returns a new, independent TracerImpl on every createTracer call.
 */
package com.tencent.hybrid.trace;

public class TracerFactory implements TracerProvider {
    @Override
    public Tracer createTracer() {
        return new TracerImpl();
    }
}
