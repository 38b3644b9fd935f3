package com.tencent.dorlevel.videotool.preview.filter.group;

import com.tencent.aekit.target.Filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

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

    public Effect(int icon, String name, String desc) {
        this(icon, name, desc, false);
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

    /** Once a new filter of this effect is set up, its adjust items' values are applied to it. */
    public void onFilterInit(Filter filter) {
        for (AdjustItem item : adjustItems) {
            if (item.getApplyFunc() != null) item.getApplyFunc().invoke(filter);
        }
    }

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
