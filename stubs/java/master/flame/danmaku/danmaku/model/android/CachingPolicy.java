// Stand-in for DanmakuFlameMaster's CachingPolicy (library not served): the drawing cache
// settings a danmaku config hands to the renderer, written from the app's callers.
package master.flame.danmaku.danmaku.model.android;

public class CachingPolicy {

    public final int bitsOfPixel;
    public final float maxCachePoolSizeFactorPercentage;
    public final long periodOfRecycle;
    public final int maxTimesOfStrictReusableFinds;
    public final float maxTimesOfReusableFindsPercent;

    public CachingPolicy(int bitsOfPixel, float maxCachePoolSizeFactorPercentage, long periodOfRecycle,
            int maxTimesOfStrictReusableFinds, float maxTimesOfReusableFindsPercent) {
        this.bitsOfPixel = bitsOfPixel;
        this.maxCachePoolSizeFactorPercentage = maxCachePoolSizeFactorPercentage;
        this.periodOfRecycle = periodOfRecycle;
        this.maxTimesOfStrictReusableFinds = maxTimesOfStrictReusableFinds;
        this.maxTimesOfReusableFindsPercent = maxTimesOfReusableFindsPercent;
    }
}
