package com.tencent.nijigen.danmaku.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.nijigen.R;
import com.tencent.nijigen.utils.ColorUtil;
import com.tencent.nijigen.utils.ConvertUtil;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DanmuColorPickAdapter extends RecyclerView.Adapter<LaputaViewHolder> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private static final int COLOR_WHITE_INT = -1;
    private DanmuColorPickAdapter.OnColorPickListener colorPickListener;
    private List<String> colorList;
    private int currentPick;
    private int previousPick;
    private final Context context;

    public final void setOnColorPickListener(DanmuColorPickAdapter.OnColorPickListener onColorPickListener) {
        Intrinsics.checkParameterIsNotNull(onColorPickListener, "onColorPickListener");
        this.colorPickListener = onColorPickListener;
    }

    private final void setColor(int index) {
        this.currentPick = index;
        this.notifyItemChanged(index);
        this.notifyItemChanged(this.previousPick);
        this.previousPick = index;
        DanmuColorPickAdapter.OnColorPickListener listener = this.colorPickListener;
        if (listener != null) {
            listener.onColorPickChanged((String)this.colorList.get(index), index);
        }

    }

    @SuppressLint({"WrongConstant"})
    private final GradientDrawable getStrokeColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(1);
        drawable.setCornerRadius(200.0F);
        int strokeColor = color == COLOR_WHITE_INT ? Color.parseColor("#BBBBBB") : color;
        Context context = this.context;
        drawable.setStroke(ConvertUtil.INSTANCE.dp2px(1.0F, context), strokeColor);
        return drawable;
    }

    @SuppressLint({"WrongConstant"})
    private final GradientDrawable getFullColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(1);
        drawable.setCornerRadius(200.0F);
        drawable.setColor(color);
        return drawable;
    }

    public LaputaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_danmu_color_pick, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        return new LaputaViewHolder(view);
    }

    public int getItemCount() {
        return this.colorList.size();
    }

    public void onBindViewHolder(LaputaViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ImageView colorImage = (ImageView)holder.findView(R.id.item_color_img);
        ImageView selectedImage = (ImageView)holder.findView(R.id.item_color_selected);
        View clickArea = holder.findView(R.id.color_click_area);
        Integer color = ColorUtil.INSTANCE.parseColor((String)this.colorList.get(position));
        if (color != null && color.intValue() != COLOR_WHITE_INT) {
            colorImage.setImageDrawable((Drawable)this.getFullColor(color.intValue()));
        } else {
            colorImage.setImageDrawable(this.context.getResources().getDrawable(R.drawable.color_pick_circle_color_stroke_white));
        }

        if (this.currentPick == position) {
            if (color != null) {
                selectedImage.setImageDrawable((Drawable)this.getStrokeColor(color.intValue()));
            }
            selectedImage.setVisibility(0);
        } else {
            selectedImage.setVisibility(4);
        }

        clickArea.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                if (DanmuColorPickAdapter.this.currentPick != position) {
                    DanmuColorPickAdapter.this.setColor(position);
                }

            }
        }));
    }

    public DanmuColorPickAdapter(Context context, List<String> colorList, int currentPick) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(colorList, "colorList");
        this.context = context;
        this.colorList = colorList;
        this.currentPick = currentPick;
        this.previousPick = this.currentPick;
    }

    public interface OnColorPickListener {
        void onColorPickChanged(String color, int index);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
