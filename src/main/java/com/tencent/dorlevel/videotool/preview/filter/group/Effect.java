package com.tencent.dorlevel.videotool.preview.filter.group;

import com.tencent.aekit.target.Filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 15}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\u00002\u00020\u0001:\u0001$B)\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\u001b\u001a\u00020\u001cH&J*\u0010\u001d\u001a\u00020\u001e2\"\u0010\u001f\u001a\u001e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020!0 j\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020!`\"J\"\u0010#\u001a\u001e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020!0 j\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020!`\"R!\u0010\n\u001a\u0012\u0012\u0004\u0012\u00020\f0\u000bj\b\u0012\u0004\u0012\u00020\f`\r\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0011\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0011R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016R\u001a\u0010\u0017\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0016\"\u0004\b\u0019\u0010\u001a\u00a8\u0006%", d2 = {"Lcom/tencent/dorlevel/videotool/preview/filter/group/Effect;",
        "", "icon", "", "name", "", "desc", "renderBeforeWriteVideo", "", "(ILjava/lang/String;Ljava/lang/String;Z)V",
        "adjustItems", "Ljava/util/ArrayList;",
        "Lcom/tencent/dorlevel/videotool/preview/filter/group/Effect$AdjustItem;", "Lkotlin/collections/ArrayList;",
        "getAdjustItems", "()Ljava/util/ArrayList;", "getDesc", "()Ljava/lang/String;", "getIcon", "()I", "getName",
        "getRenderBeforeWriteVideo", "()Z", "selected", "getSelected", "setSelected", "(Z)V", "newFilter",
        "Lcom/tencent/aekit/target/Filter;", "restore", "", "params", "Ljava/util/HashMap;", "",
        "Lkotlin/collections/HashMap;", "saveParams", "AdjustItem", "app_release"})
public abstract class Effect {
    private final ArrayList<AdjustItem> adjustItems;
    private final String desc;
    private final int icon;
    private final String name;
    private final boolean renderBeforeWriteVideo;
    private boolean selected;

    public Effect(int icon, String name, String desc, boolean renderBeforeWriteVideo) {
        super();
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.renderBeforeWriteVideo = renderBeforeWriteVideo;
        this.adjustItems = new ArrayList();
    }

    // Default-argument bridge: bit 4 of the mask defaults desc to "", bit 8 defaults renderBeforeWriteVideo to false
    public Effect(int icon, String name, String desc, boolean renderBeforeWriteVideo, int mask, DefaultConstructorMarker marker) {
        this(icon, name, (mask & 4) != 0 ? "" : desc, (mask & 8) != 0 ? false : renderBeforeWriteVideo);
    }

    public final ArrayList<AdjustItem> getAdjustItems() {
        return this.adjustItems;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final boolean getRenderBeforeWriteVideo() {
        return this.renderBeforeWriteVideo;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public abstract Filter newFilter();

    public final HashMap<Integer,Float> saveParams() {
        HashMap hashMap = new HashMap();
        Iterator it = this.adjustItems.iterator();
        while (it.hasNext()) {
            AdjustItem next = (AdjustItem) it.next();
            Map map = hashMap;
            Integer valueOf = Integer.valueOf(next.getKey());
            Float valueOf2 = Float.valueOf(next.getAdjustValue());
            map.put(valueOf, valueOf2);
        }
        return hashMap;
    }

    public final void restore(HashMap<Integer,Float> params) {
        Iterator it = this.adjustItems.iterator();
        while (it.hasNext()) {
            AdjustItem next = (AdjustItem) it.next();
            Float num = (Float) params.get(Integer.valueOf(next.getKey()));
            if (num != null) {
                next.setAdjustValue(num.floatValue());
            }
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\r\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0016\u0018\u00002\u00020\u0001B\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR(\u0010\u000b\u001a\u0010\u0012\u0004\u0012\u00020\r\u0012\u0006\u0012\u0004\u0018\u00010\u000e0\fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u001a\u0010\u0013\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\b\"\u0004\b\u0015\u0010\nR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0017R\u001a\u0010\u0018\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u0017\"\u0004\b\u001a\u0010\u0004R\u001a\u0010\u001b\u001a\u00020\u001cX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 \u00a8\u0006!", d2 = {"Lcom/tencent/dorlevel/videotool/preview/filter/group/Effect$AdjustItem;",
            "", "icon", "", "(I)V", "adjustValue", "", "getAdjustValue", "()F", "setAdjustValue", "(F)V", "applyFunc",
            "Lkotlin/Function1;", "Lcom/tencent/aekit/target/Filter;", "", "getApplyFunc",
            "()Lkotlin/jvm/functions/Function1;", "setApplyFunc", "(Lkotlin/jvm/functions/Function1;)V", "defaultValue",
            "getDefaultValue", "setDefaultValue", "getIcon", "()I", "key", "getKey", "setKey", "name", "", "getName",
            "()Ljava/lang/String;", "setName", "(Ljava/lang/String;)V", "app_release"})
    public static class AdjustItem {
        private float adjustValue;
        public Function1<? super Filter, Unit> applyFunc;
        private float defaultValue;
        private int key;
        private final int icon;
        private String name;

        public AdjustItem(int icon) {
            this.icon = icon;
            this.name = "\u53c2\u6570";
        }

        // Default-argument bridge: bit 1 of the mask defaults icon to 0
        public AdjustItem(int icon, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0 : icon);
        }

        public AdjustItem() {
            this(0, 1, null);
        }

        public final int getIcon() {
            return this.icon;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final int getKey() {
            return this.key;
        }

        public final void setKey(int key) {
            this.key = key;
        }

        public final float getDefaultValue() {
            return this.defaultValue;
        }

        public final void setDefaultValue(float defaultValue) {
            this.defaultValue = defaultValue;
        }

        public final float getAdjustValue() {
            return this.adjustValue;
        }

        public final void setAdjustValue(float adjustValue) {
            this.adjustValue = adjustValue;
        }

        public final Function1<Filter, Unit> getApplyFunc() {
            Function1<? super Filter, Unit> applyFunc = this.applyFunc;
            if (applyFunc == null) {
                // Reading applyFunc before it has been set fails
                Intrinsics.throwUninitializedPropertyAccessException("applyFunc");
            }
            return (Function1<Filter, Unit>) applyFunc;
        }

        public final void setApplyFunc(Function1<? super Filter, Unit> applyFunc) {
            this.applyFunc = applyFunc;
        }
    }
}
