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
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 \u001f2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002\u001f B#\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0010\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\tH\u0003J\b\u0010\u0011\u001a\u00020\tH\u0016J\u0010\u0010\u0012\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\tH\u0003J\u0018\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00022\u0006\u0010\u0016\u001a\u00020\tH\u0016J\u0018\u0010\u0017\u001a\u00020\u00022\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\tH\u0016J\u0010\u0010\u001b\u001a\u00020\u00142\u0006\u0010\u001c\u001a\u00020\tH\u0002J\u000e\u0010\u001d\u001a\u00020\u00142\u0006\u0010\u001e\u001a\u00020\fR\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006!", d2 = {"Lcom/tencent/nijigen/danmaku/adapter/DanmuColorPickAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/tencent/nijigen/widget/LaputaViewHolder;", "context", "Landroid/content/Context;", "colorList", "", "", "currentPick", "", "(Landroid/content/Context;Ljava/util/List;I)V", "colorPickListener", "Lcom/tencent/nijigen/danmaku/adapter/DanmuColorPickAdapter$OnColorPickListener;", "previousPick", "getFullColor", "Landroid/graphics/drawable/GradientDrawable;", "color", "getItemCount", "getStrokeColor", "onBindViewHolder", "", "holder", "position", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "setColor", "index", "setOnColorPickListener", "onColorPickListener", "Companion", "OnColorPickListener", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b", d2 = {"Lcom/tencent/nijigen/danmaku/adapter/DanmuColorPickAdapter$OnColorPickListener;", "", "onColorPickChanged", "", "color", "", "index", "", "app_release"})
    public interface OnColorPickListener {
        void onColorPickChanged(String color, int index);
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/nijigen/danmaku/adapter/DanmuColorPickAdapter$Companion;", "", "()V", "COLOR_WHITE_INT", "", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
