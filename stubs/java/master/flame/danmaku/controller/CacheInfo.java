// Stand-in for DanmakuFlameMaster's CacheInfo (library not served): the size of the drawing
// cache, in bytes, as the app reads it for its memory report.
package master.flame.danmaku.controller;

public class CacheInfo {

    public long totalSize;
    public long usedSize;

    public CacheInfo(long totalSize, long usedSize) {
        this.totalSize = totalSize;
        this.usedSize = usedSize;
    }
}
