package com.tencent.dorlevel.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem;
import com.tencent.dorlevel.widget.actionsheet.ShareActionSheetBuilder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareDialogHelper implements DialogInterface.OnDismissListener, AdapterView.OnItemClickListener {
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ShareDialogHelper.class), "mDialog", "getMDialog()Lcom/tencent/dorlevel/widget/actionsheet/ShareActionSheetBuilder;"))};
    public static final Companion Companion = new Companion();
    private DialogInterface.OnDismissListener mDismissListener;
    private OnItemClickListener mItemClickListener;
    private final ReadWriteProperty mDialog$delegate = Delegates.INSTANCE.notNull();

    private ShareDialogHelper() {
    }

    public static final class Builder {
        static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Builder.class), "mOutAct", "getMOutAct()Landroid/app/Activity;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Builder.class), "mTitle", "getMTitle()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Builder.class), "mActionSheetItems", "getMActionSheetItems()[Ljava/util/ArrayList;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Builder.class), "builder", "getBuilder()Lcom/tencent/dorlevel/share/ShareDialogHelper$Builder;"))};
        private DialogInterface.OnDismissListener mDismissListener;
        private OnItemClickListener mItemClickListener;
        private final ReadWriteProperty mOutAct$delegate = Delegates.INSTANCE.notNull();
        private final ReadWriteProperty mTitle$delegate = Delegates.INSTANCE.notNull();
        private final ReadWriteProperty mActionSheetItems$delegate = Delegates.INSTANCE.notNull();
        private final ReadWriteProperty builder$delegate = Delegates.INSTANCE.notNull();

        private Builder() {
        }

        public Builder(@NotNull Function1<? super Builder, Unit> function1) {
            this();
            Intrinsics.checkParameterIsNotNull(function1, "init");
            initialize(function1);
        }

        // Applies the init block to a fresh Builder and keeps that one as the result of build().
        private final Builder initialize(Function1<? super Builder, Unit> function1) {
            Builder builder = new Builder();
            function1.invoke(builder);
            setBuilder(builder);
            return getBuilder();
        }

        @NotNull
        public final Builder build() {
            return getBuilder();
        }

        private final Builder getBuilder() {
            return (Builder) this.builder$delegate.getValue(this, $$delegatedProperties[3]);
        }

        private final void setBuilder(Builder builder) {
            this.builder$delegate.setValue(this, $$delegatedProperties[3], builder);
        }

        @NotNull
        public final Activity getMOutAct() {
            return (Activity) this.mOutAct$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public final void setMOutAct(@NotNull Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
            this.mOutAct$delegate.setValue(this, $$delegatedProperties[0], activity);
        }

        @NotNull
        public final String getMTitle() {
            return (String) this.mTitle$delegate.getValue(this, $$delegatedProperties[1]);
        }

        public final void setMTitle(@NotNull String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.mTitle$delegate.setValue(this, $$delegatedProperties[1], str);
        }

        @NotNull
        public final ArrayList<ActionSheetItem>[] getMActionSheetItems() {
            return (ArrayList[]) this.mActionSheetItems$delegate.getValue(this, $$delegatedProperties[2]);
        }

        public final void setMActionSheetItems(@NotNull ArrayList<ActionSheetItem>[] arrayListArr) {
            Intrinsics.checkParameterIsNotNull(arrayListArr, "<set-?>");
            this.mActionSheetItems$delegate.setValue(this, $$delegatedProperties[2], arrayListArr);
        }

        @Nullable
        public final OnItemClickListener getMItemClickListener() {
            return this.mItemClickListener;
        }

        public final void setMItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
            this.mItemClickListener = onItemClickListener;
        }

        @Nullable
        public final DialogInterface.OnDismissListener getMDismissListener() {
            return this.mDismissListener;
        }

        public final void setMDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
            this.mDismissListener = onDismissListener;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final ShareActionSheetBuilder build(@NotNull Function1<? super Builder, Unit> function1) {
            Intrinsics.checkParameterIsNotNull(function1, "init");
            ShareDialogHelper shareDialogHelper = new ShareDialogHelper();
            Builder build = new Builder(function1).build();
            shareDialogHelper.setMItemClickListener(build.getMItemClickListener());
            shareDialogHelper.setMDismissListener(build.getMDismissListener());
            ShareActionSheetBuilder shareActionSheetBuilder = new ShareActionSheetBuilder(build.getMOutAct());
            shareActionSheetBuilder.setItemClickListener((AdapterView.OnItemClickListener) shareDialogHelper);
            shareActionSheetBuilder.setOnDismissListener((DialogInterface.OnDismissListener) shareDialogHelper);
            shareActionSheetBuilder.setActionSheetTitle((CharSequence) build.getMTitle());
            shareActionSheetBuilder.setActionSheetItems(build.getMActionSheetItems());
            shareDialogHelper.setMDialog(shareActionSheetBuilder);
            return shareDialogHelper.getMDialog();
        }
    }

    public interface OnItemClickListener {
        boolean onItemClick(@NotNull ActionSheetItem actionSheetItem, @Nullable View view);
    }

    @Nullable
    public final OnItemClickListener getMItemClickListener() {
        return this.mItemClickListener;
    }

    public final void setMItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Nullable
    public final DialogInterface.OnDismissListener getMDismissListener() {
        return this.mDismissListener;
    }

    public final void setMDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        this.mDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@Nullable DialogInterface dialogInterface) {
        DialogInterface.OnDismissListener onDismissListener = this.mDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
        getMDialog().dismiss();
    }

    @Override
    public void onItemClick(@Nullable AdapterView<?> adapterView, @Nullable View view, int i, long j) {
        Object tag = view != null ? view.getTag() : null;
        if (tag instanceof ShareActionSheetBuilder.ActionSheetItemViewHolder) {
            ActionSheetItem sheetItem = ((ShareActionSheetBuilder.ActionSheetItemViewHolder) tag).getSheetItem();
            if (sheetItem != null) {
                OnItemClickListener onItemClickListener = this.mItemClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(sheetItem, view);
                }
            }
        }
        getMDialog().dismiss();
    }

    @NotNull
    public final ShareActionSheetBuilder getMDialog() {
        return (ShareActionSheetBuilder) this.mDialog$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setMDialog(@NotNull ShareActionSheetBuilder shareActionSheetBuilder) {
        Intrinsics.checkParameterIsNotNull(shareActionSheetBuilder, "<set-?>");
        this.mDialog$delegate.setValue(this, $$delegatedProperties[0], shareActionSheetBuilder);
    }
}
