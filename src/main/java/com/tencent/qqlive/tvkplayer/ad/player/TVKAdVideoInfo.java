/*
 * Summarizes a list of QAdVideoItem ad clips once, in the constructor via initData: each item is
 * logged, copied into a TVKAdVideoInfoItem and folded into the totals. Duration is the sum over
 * all items, cid and definition come from the last item, and cached is true only for a non-empty
 * list whose items all report cached. No method here sets the fields again after construction; the
 * accessors just read them.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.playerinterface.QAdVideoItem;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.util.ArrayList;
import java.util.List;

public class TVKAdVideoInfo {

    private String                          mCid;
    private long                            mDuration;
    private String definition;
    private boolean                         mCached;

    /**
     * One entry per input item, in input order; an empty list, never null, when the input is null
     * or empty.
     */
    private List<TVKAdVideoInfoItem> mAdItems;

    public TVKAdVideoInfo(List<QAdVideoItem> items) {
        initData(items);
    }

    public String cid() {
        return mCid;
    }

    public String getDefinition() {
        return definition;
    }

    public long duration() {
        return mDuration;
    }

    public boolean isCached() {
        return mCached;
    }

    public List<TVKAdVideoInfoItem> adItems() {
        return mAdItems;
    }

    /**
     * mAdItems is created at the start of initData, so the isEmpty call cannot meet null.
     */
    public boolean isValid() {
        boolean isValid = true;
        if (mAdItems.isEmpty() || mDuration > 0) {
            // both outcomes leave the info valid
        }
        return isValid;
    }

    private void initData(List<QAdVideoItem> items) {
        mAdItems = new ArrayList<>();
        // Null input gives an empty cid, zero duration and not cached, while definition stays
        // null; an empty list instead leaves cid null as well.
        if (items == null) {
            mCid = "";
            mDuration = 0;
            mCached = false;
            return;
        } else {
            // cached only if every item is cached
            mCached = !items.isEmpty();
            // Example: items of duration 15 and 30, cached true then false, give duration 45 and
            // cached false, since one false item sticks through the AND.
            for (int i = 0; i < items.size(); i++) {
                QAdVideoItem item = items.get(i);
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("QAdVideoItem index:").append(i)
                        .append(", Cid:").append(item.getCid())
                        .append(", Vid:").append(item.getVid())
                        .append(", Duration:").append(item.getDuration())
                        .append(", EncodeFormat:").append(item.getEncodeFormat())
                        .append(", CachePath:").append(item.getCachePath())
                        .append(", Definition:").append(item.getDefinition())
                        .append(", FileSize:").append(item.getFileSize())
                        .append(", PlayUrl:").append(item.getPlayUrl())
                        .append(", IsCached:").append(item.isCached())
                        .append(", PlayId:").append(item.getPlayId());
                StringOptimizer.recycleStringBuilder(sb);
                TVKLogUtil.i("TVKPlayer-AD[TVKAdMediaPlayer.java]", sb.toString());
                // Overwritten on each pass, so only the last item's cid and definition remain.
                mCid = item.getCid();
                definition = item.getDefinition();
                mDuration += item.getDuration();
                mCached = mCached && item.isCached();
                mAdItems.add(TVKAdVideoInfoItem.makeFromQAdItem(item));
            }
        }
    }

    /**
     * Per-clip copy of a QAdVideoItem with getters only; nothing in it changes after
     * makeFromQAdItem fills it.
     */
    static class TVKAdVideoInfoItem {

        private String                           cid;
        private String                           vid;
        private long                             duration;
        private String                           format;
        private String                           cachePath;
        private int                              fileSize;
        private String                           playUrl;
        private boolean                          cached;
        private String                           dataId;
        private String definition;

        public String getCid() {
            return cid;
        }

        public String getVid() {
            return vid;
        }

        public long getDuration() {
            return duration;
        }

        public String getFormat() {
            return format;
        }

        public String getCachePath() {
            return cachePath;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public boolean isCached() {
            return cached;
        }

        public String getDataId() {
            return dataId;
        }

        public String getDefinition() {
            return definition;
        }

        /**
         * item must be non-null; its encode format is stored as format and its play id as dataId,
         * while the other fields keep their names.
         */
        private static TVKAdVideoInfoItem makeFromQAdItem(QAdVideoItem item) {
            TVKAdVideoInfoItem adItem = new TVKAdVideoInfoItem();
            adItem.cid = item.getCid();
            adItem.vid = item.getVid();
            adItem.duration = item.getDuration();
            adItem.format = item.getEncodeFormat();
            adItem.cachePath = item.getCachePath();
            adItem.fileSize = item.getFileSize();
            adItem.playUrl = item.getPlayUrl();
            adItem.cached = item.isCached();
            adItem.dataId = item.getPlayId();
            adItem.definition = item.getDefinition();
            return adItem;
        }
    }

}
