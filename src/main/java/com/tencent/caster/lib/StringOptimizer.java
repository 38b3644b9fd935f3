/*
 * Hands out StringBuilders from an installed factory or, when none is set, from a single-slot pool
 * kept per thread. When a logger is set, each pooled hand-out is logged with the pool's
 * created/requested counts. Callers pair obtainStringBuilder with recycleStringBuilder on the same
 * thread.
 */
package com.tencent.caster.lib;

public class StringOptimizer {

    private static StringBuilderFactory factory;
    private static ILog logger;

    public static void setStringBuilderFactory(StringBuilderFactory factory) {
        StringOptimizer.factory = factory;
    }

    public static void setLogger(ILog logger) {
        StringOptimizer.logger = logger;
    }

    public static StringBuilder obtainStringBuilder() {
        StringBuilder result;
        // With no factory, each thread reads its own pool, so the pool needs no locking.
        if(factory == null) {
            StringBuilderPool pool = THREAD_LOCAL_BUILDER.get();
            result = pool.acquire();

            if(logger != null) {
                // The counts read like "3/10", meaning 3 builders created for 10 requests on this
                // thread.
                logger.log("StringOptimizer", "obtainStringBuilder [" + result.hashCode() + "] "
                        + pool.getStatistics());
            }
        } else {
            result = factory.obtainStringBuilder();
        }

        return result;
    }

    public static void recycleStringBuilder(StringBuilder builder) {
        // Builders that come from a factory are not returned anywhere, so recycling does nothing
        // then.
        if(factory == null) {
            StringBuilderPool pool = THREAD_LOCAL_BUILDER.get();
            pool.release(builder);
        }
    }

    private final static ThreadLocal<StringBuilderPool> THREAD_LOCAL_BUILDER = new ThreadLocal<StringBuilderPool>() {
        @Override
        protected StringBuilderPool initialValue() {
            return new StringBuilderPool();
        }
    };

    /**
     * StringBuilder对象的构建工厂类；
     */
    public interface StringBuilderFactory {
        StringBuilder obtainStringBuilder();
    }

    /**
     * 日志类；
     */
    public interface ILog {
        void log(String tag, String msg);
    }
}
