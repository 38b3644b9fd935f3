package com.tencent.dorlevel.videotool.preview.filter.group;

import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.filters.FaceBeautyFilter;
import com.tencent.aekit.target.filters.FaceTransformFilter;
import com.tencent.aekit.target.filters.SkinSmoothFilter;
import com.tencent.dorlevel.R;
import com.tencent.ttpic.openapi.config.BeautyRealConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class BeautifyEffectGroup extends EffectGroup {
    private static final int ADJUST_BASE = 100;
    private static final float DEFAULT_FORE_HEAD_VALUE = 0.4f;
    private static final float DEFAULT_SKIN__VALUE = 0.3f;
    private static final float DEFAULT_VALUE_OTHERS = 0.0f;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BeautifyEffectGroup() {
        super("美颜");

        SkinSmoothEffect skinSmoothEffect = new SkinSmoothEffect(0, "磨皮");
        ArrayList<Effect.AdjustItem> skinItems = skinSmoothEffect.getAdjustItems();
        SkinAdjustItem smoothSkinItem = new SkinAdjustItem(R.drawable.camera_beautify_smooth_skin);
        smoothSkinItem.setName("磨皮");
        smoothSkinItem.setDefaultValue(DEFAULT_SKIN__VALUE);
        smoothSkinItem.setAdjustValue(smoothSkinItem.getDefaultValue());
        skinItems.addAll((Collection) CollectionsKt.mutableListOf(new SkinAdjustItem[]{smoothSkinItem}));

        FaceTransformEffect faceTransformEffect = new FaceTransformEffect(0, "整形");
        ArrayList<Effect.AdjustItem> transformItems = faceTransformEffect.getAdjustItems();
        FaceTransformItem shapeItem = new FaceTransformItem(R.drawable.camera_beautify_forehead);
        shapeItem.setName("美型");
        shapeItem.setDefaultValue(DEFAULT_FORE_HEAD_VALUE);
        shapeItem.setAdjustValue(shapeItem.getDefaultValue());
        shapeItem.setKey(BeautyRealConfig.TYPE.BASIC3.value);
        FaceTransformItem vFaceItem = new FaceTransformItem(R.drawable.camera_beautify_v_face);
        vFaceItem.setName("V脸");
        vFaceItem.setDefaultValue(DEFAULT_VALUE_OTHERS);
        vFaceItem.setAdjustValue(vFaceItem.getDefaultValue());
        vFaceItem.setKey(BeautyRealConfig.TYPE.FACE_V.value);
        FaceTransformItem chinItem = new FaceTransformItem(R.drawable.camera_beautify_chin);
        chinItem.setName("下巴");
        chinItem.setDefaultValue(DEFAULT_VALUE_OTHERS);
        chinItem.setAdjustValue(chinItem.getDefaultValue());
        chinItem.setKey(BeautyRealConfig.TYPE.CHIN.value);
        FaceTransformItem thinFaceItem = new FaceTransformItem(R.drawable.camera_beautify_thin_face);
        thinFaceItem.setName("瘦脸");
        thinFaceItem.setDefaultValue(DEFAULT_VALUE_OTHERS);
        thinFaceItem.setAdjustValue(thinFaceItem.getDefaultValue());
        thinFaceItem.setKey(BeautyRealConfig.TYPE.FACE_THIN.value);
        FaceTransformItem shortFaceItem = new FaceTransformItem(R.drawable.camera_beautify_shorter_face);
        shortFaceItem.setName("短脸");
        shortFaceItem.setDefaultValue(DEFAULT_VALUE_OTHERS);
        shortFaceItem.setAdjustValue(shortFaceItem.getDefaultValue());
        shortFaceItem.setKey(BeautyRealConfig.TYPE.FACE_SHORTEN.value);
        FaceTransformItem foreheadItem = new FaceTransformItem(R.drawable.camera_beautify_red);
        foreheadItem.setName("额头");
        foreheadItem.setDefaultValue(DEFAULT_VALUE_OTHERS);
        foreheadItem.setAdjustValue(foreheadItem.getDefaultValue());
        foreheadItem.setKey(BeautyRealConfig.TYPE.FOREHEAD.value);
        FaceTransformItem eyeItem = new FaceTransformItem(R.drawable.camera_beautify_eye);
        eyeItem.setName("大眼");
        eyeItem.setDefaultValue(DEFAULT_VALUE_OTHERS);
        eyeItem.setAdjustValue(eyeItem.getDefaultValue());
        eyeItem.setKey(BeautyRealConfig.TYPE.EYE.value);
        FaceTransformItem noseWingItem = new FaceTransformItem(R.drawable.camera_beautify_eye_nose_wing);
        noseWingItem.setName("瘦鼻");
        noseWingItem.setDefaultValue(DEFAULT_VALUE_OTHERS);
        noseWingItem.setAdjustValue(noseWingItem.getDefaultValue());
        noseWingItem.setKey(BeautyRealConfig.TYPE.NOSE_WING.value);
        transformItems.addAll((Collection) CollectionsKt.mutableListOf(new FaceTransformItem[]{shapeItem, vFaceItem, chinItem, thinFaceItem, shortFaceItem, foreheadItem, eyeItem, noseWingItem}));

        FaceBeautyEffect faceBeautyEffect = new FaceBeautyEffect(0, "美容");
        ArrayList<Effect.AdjustItem> beautyItems = faceBeautyEffect.getAdjustItems();
        FaceAdjustItem whiteTeethItem = new FaceAdjustItem(R.drawable.camera_beautify_white_teeth);
        whiteTeethItem.setName("白牙");
        whiteTeethItem.setDefaultValue(DEFAULT_VALUE_OTHERS);
        whiteTeethItem.setAdjustValue(whiteTeethItem.getDefaultValue());
        whiteTeethItem.setKey(BeautyRealConfig.TYPE.TOOTH_WHITEN.value);
        beautyItems.addAll((Collection) CollectionsKt.mutableListOf(new FaceAdjustItem[]{whiteTeethItem}));

        List list = CollectionsKt.listOf((Object[]) new Effect[]{skinSmoothEffect, faceTransformEffect, faceBeautyEffect});
        getEffects().addAll((Collection) list);
        setFilters((Filter[]) new Filter[getEffects().size()]);
    }

    private static final class SkinAdjustItem extends Effect.AdjustItem {
        public SkinAdjustItem(int icon) {
            super(icon);
            setApplyFunc(new SkinLevelFunc());
        }

        private final class SkinLevelFunc extends Lambda<Unit> implements Function1<Filter, Unit> {
            @Override
            public final Unit invoke(@NotNull Filter filter) {
                Intrinsics.checkParameterIsNotNull(filter, "it");
                Filter it = filter;
                if (!(it instanceof SkinSmoothFilter)) {
                    it = null;
                }
                SkinSmoothFilter it2 = (SkinSmoothFilter) it;
                Unit result;
                if (it2 != null) {
                    it2.setSmoothLevel((int) (BeautifyEffectGroup.SkinAdjustItem.this.getAdjustValue() * BeautifyEffectGroup.ADJUST_BASE));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                return result;
            }

            SkinLevelFunc() {
                super(1);
            }
        }
    }

    private static final class SkinSmoothEffect extends Effect {
        public SkinSmoothEffect(int icon, @NotNull String name) {
            super(icon, name, "", true);
            Intrinsics.checkParameterIsNotNull(name, "name");
        }

        @NotNull
        @Override
        public SkinSmoothFilter newFilter() {
            return new SkinSmoothFilter();
        }
    }

    private static final class FaceBeautyEffect extends Effect {
        public FaceBeautyEffect(int icon, @NotNull String name) {
            super(icon, name, "", true);
            Intrinsics.checkParameterIsNotNull(name, "name");
        }

        @NotNull
        @Override
        public FaceBeautyFilter newFilter() {
            return new FaceBeautyFilter();
        }
    }

    private static final class FaceAdjustItem extends Effect.AdjustItem {
        private final BeautyRealConfig.TYPE[] types = BeautyRealConfig.TYPE.values();

        public FaceAdjustItem(int icon) {
            super(icon);
            setApplyFunc(new FaceBeautyLevelFunc());
        }

        // Maps a key to its beauty type, NONE when no type has that value.
        private final BeautyRealConfig.TYPE typeFromInt(int type) {
            BeautyRealConfig.TYPE[] typeArr = this.types;
            int length = typeArr.length;
            int i = 0;
            while (i < length) {
                BeautyRealConfig.TYPE type2 = typeArr[i];
                if (type2.value == type) {
                    return type2;
                }
                i++;
            }
            return BeautyRealConfig.TYPE.NONE;
        }

        private final class FaceBeautyLevelFunc extends Lambda<Unit> implements Function1<Filter, Unit> {
            @Override
            public final Unit invoke(@NotNull Filter filter) {
                Intrinsics.checkParameterIsNotNull(filter, "it");
                Filter it = filter;
                if (!(it instanceof FaceBeautyFilter)) {
                    it = null;
                }
                FaceBeautyFilter it2 = (FaceBeautyFilter) it;
                Unit result;
                if (it2 != null) {
                    it2.setBeautyFaceLevel(FaceAdjustItem.this.typeFromInt(FaceAdjustItem.this.getKey()), (int) (FaceAdjustItem.this.getAdjustValue() * BeautifyEffectGroup.ADJUST_BASE));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                return result;
            }

            FaceBeautyLevelFunc() {
                super(1);
            }
        }
    }

    private static final class FaceTransformEffect extends Effect {
        public FaceTransformEffect(int icon, @NotNull String name) {
            super(icon, name, "", true);
            Intrinsics.checkParameterIsNotNull(name, "name");
        }

        @NotNull
        @Override
        public FaceTransformFilter newFilter() {
            return new FaceTransformFilter();
        }
    }

    private static final class FaceTransformItem extends Effect.AdjustItem {
        private final BeautyRealConfig.TYPE[] types = BeautyRealConfig.TYPE.values();

        public FaceTransformItem(int icon) {
            super(icon);
            setApplyFunc(new FaceTransformLevelFunc());
        }

        // Maps a key to its transform type, NONE when no type has that value.
        private final BeautyRealConfig.TYPE typeFromInt(int type) {
            BeautyRealConfig.TYPE[] typeArr = this.types;
            int length = typeArr.length;
            int i = 0;
            while (i < length) {
                BeautyRealConfig.TYPE type2 = typeArr[i];
                if (type2.value == type) {
                    return type2;
                }
                i++;
            }
            return BeautyRealConfig.TYPE.NONE;
        }

        private final class FaceTransformLevelFunc extends Lambda<Unit> implements Function1<Filter, Unit> {
            @Override
            public final Unit invoke(@NotNull Filter filter) {
                Intrinsics.checkParameterIsNotNull(filter, "it");
                Filter it = filter;
                if (!(it instanceof FaceTransformFilter)) {
                    it = null;
                }
                FaceTransformFilter it2 = (FaceTransformFilter) it;
                Unit result;
                if (it2 != null) {
                    it2.setFaceTransformLevel(FaceTransformItem.this.typeFromInt(FaceTransformItem.this.getKey()), (int) (FaceTransformItem.this.getAdjustValue() * BeautifyEffectGroup.ADJUST_BASE));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                return result;
            }

            FaceTransformLevelFunc() {
                super(1);
            }
        }
    }
}
