/*
 * Builds RecyclerView view holders for reader items and holds two feature switches read once from
 * the "reader_config" section of CommonConfig. A switch is on only when its boolean key is true,
 * which it is by default, and the matching blacklist check reports false. createViewHolder picks a
 * layout and holder class by item type, reading the userOld switch on each call.
 */
package com.tencent.dorlevel.reader.ui.readingView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.config.data.CommonConfig;
import com.tencent.dorlevel.reader.ad.AdViewHelper;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.view.ItemViewManager;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ComicItemUtils {
    private static final String KEY_READER_CONFIG = "reader_config";
    private static final String TAG = "ComicItemUtils";
    /**
     * Declared before the two flags because static fields initialize in textual order: the flag
     * initializers call instance methods on INSTANCE, which would still be null if it came after
     * them.
     */
    public static final ComicItemUtils INSTANCE = new ComicItemUtils();
    // True when the new image loader is disabled by config, so the old image item layout is used
    private static final AtomicBoolean userOld = new AtomicBoolean(!ComicItemUtils.INSTANCE.isConfigEnableNewLoader());
    /**
     * Evaluated once at class load, so later config changes take effect only if a caller sets the
     * flag through getEnableBitmapReuse.
     */
    private static final AtomicBoolean enableBitmapReuse = new AtomicBoolean(ComicItemUtils.INSTANCE.isConfigEnableBitmapReuse());

    private ComicItemUtils() {
    }

    /**
     * Returns the shared mutable flag rather than its value, so callers can flip it at runtime and
     * change the layout used for image holders created afterwards.
     */
    public final AtomicBoolean getUserOld() {
        return userOld;
    }

    public final AtomicBoolean getEnableBitmapReuse() {
        return enableBitmapReuse;
    }

    private final boolean isConfigEnableNewLoader() {
        boolean optBoolean = CommonConfig.INSTANCE.optBoolean(KEY_READER_CONFIG, "enable_new_loader", true);
        boolean inBlackList = CommonConfig.INSTANCE.isInBlackList(KEY_READER_CONFIG, "new_loader_black_list");
        LogUtil.INSTANCE.d(TAG,
                "isConfigEnableNewLoader: enable=" + optBoolean + ", isInBlackList=" + inBlackList);
        return optBoolean && !inBlackList;
    }

    private final boolean isConfigEnableBitmapReuse() {
        boolean optBoolean = CommonConfig.INSTANCE.optBoolean(KEY_READER_CONFIG, "enable_bitmap_reuse", true);
        boolean inBlackList = CommonConfig.INSTANCE.isInBlackList(KEY_READER_CONFIG, "enable_bitmap_reuse_black_list");
        LogUtil.INSTANCE.d(TAG,
                "isConfigEnableBitmapReuse: enable=" + optBoolean + ", isInBlackList=" + inBlackList);
        return optBoolean && !inBlackList;
    }

    /**
     * Type codes match ComicItemType: 0 image, 1 advertisement, 3 extend page. Anything else,
     * including 2 for comments, goes to ItemViewManager and is wrapped in a LaputaViewHolder.
     */
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int itemType) {
        RecyclerView.ViewHolder holder;
        switch (itemType) {
            case 0: {
                // Existing holders keep the layout they were created with, even if the flag flips
                // later.
                if (userOld.get()) {
                    // attachToRoot is false because RecyclerView attaches item views itself;
                    // parent only supplies layout params.
                    View view = LayoutInflater.from(context)
                            .inflate(R.layout.old_comic_image_item_layout, parent, false);
                    holder = new ReadingContentAdapter.OldImageItemViewHolder(view);
                    break;
                }
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.boodo_comic_image_item_layout, parent, false);
                holder = new ReadingContentAdapter.ImageItemViewHolder(view);
                break;
            }
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.reader_comic_ad, parent, false);
                holder = new AdViewHelper.AdItemViewHolder(view);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.reading_view_recycler_item_layout, parent, false);
                holder = new ReadingContentAdapter.RecyclerItemViewHolder(view);
                break;
            }
            default: {
                View itemView = ItemViewManager.INSTANCE.getItemView(context, parent, itemType);
                holder = new LaputaViewHolder(itemView);
                break;
            }
        }
        return holder;
    }
}
