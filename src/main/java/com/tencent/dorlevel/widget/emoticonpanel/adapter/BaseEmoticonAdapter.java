/*
 * Shows one tab's emoticons as a RecyclerView grid in which each adapter item is a whole row of
 * columnNum image cells. The constructor fetches the tab's emoticon list from the panel runtime
 * singleton and copies the column count, height and paddings from the tab data. onCreateViewHolder
 * builds a row layout from those values, and onBindViewHolder fills the row's cells from the list.
 * Each bound cell carries its EmoticonPanelData as the view tag, so a tap travels from the
 * holder's onClick through the adapter's listener to the tab's onEmoClick with the emoticon
 * description.
 */
package com.tencent.dorlevel.widget.emoticonpanel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.widget.emoticonpanel.EmoticonPanelLinearLayout;
import com.tencent.dorlevel.widget.emoticonpanel.PanelEngineSingleton;
import com.tencent.dorlevel.widget.emoticonpanel.PanelRuntime;
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonPanelData;
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonTabData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BaseEmoticonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Count of emoticons in the list, or 0 when the runtime or its list is null, which makes the
     * grid empty.
     */
    private final int size;
    private final int columnNum;
    private final List<EmoticonPanelData> emoPanelData;
    /**
     * Height and paddings stay 0 when the tab data gives null, and are read only in
     * onCreateViewHolder, so the setters below change only rows created afterwards.
     */
    private int height;
    private int paddingLR;
    private int paddingTB;
    private final OnImgClickListener mOnImgClickListener;

    public BaseEmoticonAdapter(Context mContext, EmoticonTabData emoTabData) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(emoTabData, "emoTabData");
        this.mContext = mContext;
        PanelRuntime panelRuntime = PanelEngineSingleton.Companion.getInstance().getPanelRuntime();
        // With no runtime the list stays null, and onBindViewHolder then leaves every row's cells
        // untouched.
        this.emoPanelData = panelRuntime != null ? panelRuntime.getEmoticonPanelData(emoTabData) : null;
        List<EmoticonPanelData> emoPanelData = this.emoPanelData;
        this.size = emoPanelData != null ? emoPanelData.size() : 0;
        columnNum = emoTabData.getColumnNum();
        Integer paddingLR = emoTabData.getPaddingLR();
        if (paddingLR != null) {
            this.paddingLR = paddingLR;
        }
        Integer paddingTB = emoTabData.getPaddingTB();
        if (paddingTB != null) {
            this.paddingTB = paddingTB;
        }
        Integer height = emoTabData.getHeight();
        if (height != null) {
            this.height = height;
        }
        // One shared listener for all rows that hands the tapped emoticon's description back to
        // the tab data it was built from.
        mOnImgClickListener = new OnImgClickListener() {
            @Override
            public void onImgClick(EmoticonPanelData emoPanelData) {
                Intrinsics.checkParameterIsNotNull(emoPanelData, "emoPanelData");
                LogUtil.INSTANCE.d("emoPanel.emo.onClick", "emoPanelData.desc: " + emoPanelData.getEmoticonDesc());
                emoTabData.onEmoClick(emoPanelData.getEmoticonDesc());
            }
        };
    }

    /**
     * Holds one row's image cells in column order and turns a tap on any of them into an emoticon
     * callback.
     */
    public final class EmoImgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private List<ImageView> mImgViewList;
        private OnImgClickListener mOnImgClickListener;

        public EmoImgViewHolder(View itemView) {
            super(itemView);
            mImgViewList = new ArrayList<ImageView>();
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // Only an EmoticonPanelLinearLayout supplies cells; any other view leaves the list
            // empty and gets no click handling.
            if (itemView instanceof EmoticonPanelLinearLayout) {
                for (ImageView imageView : ((EmoticonPanelLinearLayout) itemView).getMImgViews()) {
                    imageView.setOnClickListener(this);
                    this.mImgViewList.add(imageView);
                }
            }
        }

        public final List<ImageView> getMImgViewList() {
            return mImgViewList;
        }

        public final void setMImgViewList(List<ImageView> mImgViewList) {
            Intrinsics.checkParameterIsNotNull(mImgViewList, "<set-?>");
            this.mImgViewList = mImgViewList;
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            // A tap before the first bind does nothing, because the listener is set only in
            // onBindViewHolder.
            OnImgClickListener onImgClickListener = mOnImgClickListener;
            if (onImgClickListener != null) {
                Object tag = v.getTag();
                // Cells cleared for a partial last row have a null tag, so taps on them are
                // ignored.
                if (tag instanceof EmoticonPanelData) {
                    onImgClickListener.onImgClick((EmoticonPanelData) tag);
                }
            }
        }

        /**
         * Set on every bind, so a recycled holder always reports to this adapter's listener.
         */
        public final void setOnImgClickListener$app_release(OnImgClickListener mOnImgClickListener) {
            Intrinsics.checkParameterIsNotNull(mOnImgClickListener, "mOnImgClickListener");
            this.mOnImgClickListener = mOnImgClickListener;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Every row gets the same layout, with the column count, height and paddings this adapter
        // holds at the moment the row is created.
        return (RecyclerView.ViewHolder) new EmoImgViewHolder(
                new EmoticonPanelLinearLayout(mContext, columnNum, height, paddingLR, paddingTB));
    }

    @Override
    public int getItemCount() {
        // Number of rows, rounded up: 10 emoticons in 4 columns give ceil(2.5) = 3 rows, the last
        // holding 2 emoticons.
        return (int) Math.ceil(((double) this.size) / columnNum);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof EmoImgViewHolder) {
            ((EmoImgViewHolder) holder).setOnImgClickListener$app_release(mOnImgClickListener);
            // Index of the row's first emoticon in the flat list; for example row 2 with 4 columns
            // starts at item 8.
            int posColumnOffset = position * columnNum;
            List<EmoticonPanelData> emoPanelData = this.emoPanelData;
            if (emoPanelData != null) {
                int columnNum = this.columnNum;
                // Each cell is fetched from the holder by column index, so the row layout must
                // hold at least columnNum image views.
                for (int col = 0; col < columnNum; col++) {
                    int targetPosition = posColumnOffset + col;
                    // The last row may be partial, so cells past the data are cleared; for
                    // example row 2 with 4 columns and 10 emoticons binds cells 0 and 1
                    // (items 8 and 9) and clears cells 2 and 3.
                    if (targetPosition >= size) {
                        ((EmoImgViewHolder) holder).getMImgViewList().get(col).setImageDrawable(null);
                        ((EmoImgViewHolder) holder).getMImgViewList().get(col).setTag(null);
                        // The loop keeps going instead of stopping, so every remaining cell of a
                        // recycled row is cleared as well.
                        continue;
                    }
                    ((EmoImgViewHolder) holder).getMImgViewList().get(col).setImageDrawable(emoPanelData.get(targetPosition).getEmoticonDrawable());
                    ((EmoImgViewHolder) holder).getMImgViewList().get(col).setTag(emoPanelData.get(targetPosition));
                }
            }
        }
    }

    public final Context getMContext() {
        return mContext;
    }

    public final int getSize() {
        return size;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * Takes effect only for rows created after the call, since existing holders keep the layout
     * they were built with.
     */
    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getPaddingLR() {
        return paddingLR;
    }

    public final void setPaddingLR(int paddingLR) {
        this.paddingLR = paddingLR;
    }

    public final int getPaddingTB() {
        return paddingTB;
    }

    public final void setPaddingTB(int paddingTB) {
        this.paddingTB = paddingTB;
    }

    /**
     * Receives the EmoticonPanelData taken from the tag of the tapped cell.
     */
    public interface OnImgClickListener {
        void onImgClick(EmoticonPanelData emoPanelData);
    }
}
