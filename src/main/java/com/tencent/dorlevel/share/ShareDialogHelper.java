package com.tencent.dorlevel.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem;
import com.tencent.dorlevel.widget.actionsheet.ShareActionSheetBuilder;

import java.util.ArrayList;

import kotlin.Metadata;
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

@Metadata(mv = {1, 1, 15}, d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\u0002\b\u0004\u0018\0 &2\u00020\u00012\u00020\u0002:\u0003%&'B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\u0018\u001a\u00020\u00192\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016J0\u0010\u001c\u001a\u00020\u00192\f\u0010\u001d\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u001e2\b\u0010\u001f\u001a\u0004\u0018\u00010 2\u0006\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020$H\u0016R+\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0004\u001a\u00020\u00058F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u000b\u0010\f\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001c\u0010\r\u001a\u0004\u0018\u00010\u0002X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001c\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017\u00a8\u0006("}, d2 = {"Lcom/tencent/dorlevel/share/ShareDialogHelper;", "Landroid/widget/AdapterView$OnItemClickListener;", "Landroid/content/DialogInterface$OnDismissListener;", "()V", "<set-?>", "Lcom/tencent/dorlevel/widget/actionsheet/ShareActionSheetBuilder;", "mDialog", "getMDialog", "()Lcom/tencent/dorlevel/widget/actionsheet/ShareActionSheetBuilder;", "setMDialog", "(Lcom/tencent/dorlevel/widget/actionsheet/ShareActionSheetBuilder;)V", "mDialog$delegate", "Lkotlin/properties/ReadWriteProperty;", "mDismissListener", "getMDismissListener", "()Landroid/content/DialogInterface$OnDismissListener;", "setMDismissListener", "(Landroid/content/DialogInterface$OnDismissListener;)V", "mItemClickListener", "Lcom/tencent/dorlevel/share/ShareDialogHelper$OnItemClickListener;", "getMItemClickListener", "()Lcom/tencent/dorlevel/share/ShareDialogHelper$OnItemClickListener;", "setMItemClickListener", "(Lcom/tencent/dorlevel/share/ShareDialogHelper$OnItemClickListener;)V", "onDismiss", "", "dialog", "Landroid/content/DialogInterface;", "onItemClick", "parent", "Landroid/widget/AdapterView;", "view", "Landroid/view/View;", "position", "", "id", "", "Builder", "Companion", "OnItemClickListener", "app_release"})
public final class ShareDialogHelper implements DialogInterface.OnDismissListener, AdapterView.OnItemClickListener {
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ShareDialogHelper.class), "mDialog", "getMDialog()Lcom/tencent/dorlevel/widget/actionsheet/ShareActionSheetBuilder;"))};
    public static final Companion Companion = new Companion();
    private DialogInterface.OnDismissListener mDismissListener;
    private OnItemClickListener mItemClickListener;
    private final ReadWriteProperty mDialog$delegate = Delegates.INSTANCE.notNull();

    private ShareDialogHelper() {
    }

    @Metadata(mv = {1, 1, 15}, d1 = {"\0N\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\t\u0018\u00002\u00020\u0001B \b\u0016\u0012\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005\u00a2\u0006\u0002\u0010\u0006B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0007J\u0006\u00104\u001a\u00020\0J!\u00105\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005H\u0002R+\u0010\t\u001a\u00020\u00002\u0006\u0010\b\u001a\u00020\08B@BX\u0082\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u000e\u0010\u000f\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rRW\u0010\u0014\u001a\u0018\u0012\u0014\u0012\u0012\u0012\u0004\u0012\u00020\u00120\u0011j\b\u0012\u0004\u0012\u00020\u0012`\u00130\u00102\u001c\u0010\b\u001a\u0018\u0012\u0014\u0012\u0012\u0012\u0004\u0012\u00020\u00120\u0011j\b\u0012\u0004\u0012\u00020\u0012`\u00130\u00108F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0019\u0010\u000f\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001c\u0010\u001a\u001a\u0004\u0018\u00010\u001bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u001d\"\u0004\b\u001e\u0010\u001fR\u001c\u0010 \u001a\u0004\u0018\u00010!X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010#\"\u0004\b$\u0010%R+\u0010'\u001a\u00020&2\u0006\u0010\b\u001a\u00020&8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b,\u0010\u000f\u001a\u0004\b(\u0010)\"\u0004\b*\u0010+R+\u0010.\u001a\u00020-2\u0006\u0010\b\u001a\u00020-8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b3\u0010\u000f\u001a\u0004\b/\u00100\"\u0004\b1\u00102\u00a8\u00066"}, d2 = {"Lcom/tencent/dorlevel/share/ShareDialogHelper$Builder;", "", "init", "Lkotlin/Function1;", "", "Lkotlin/ExtensionFunctionType;", "(Lkotlin/jvm/functions/Function1;)V", "()V", "<set-?>", "builder", "getBuilder", "()Lcom/tencent/dorlevel/share/ShareDialogHelper$Builder;", "setBuilder", "(Lcom/tencent/dorlevel/share/ShareDialogHelper$Builder;)V", "builder$delegate", "Lkotlin/properties/ReadWriteProperty;", "", "Ljava/util/ArrayList;", "Lcom/tencent/dorlevel/widget/actionsheet/ActionSheetItem;", "Lkotlin/collections/ArrayList;", "mActionSheetItems", "getMActionSheetItems", "()[Ljava/util/ArrayList;", "setMActionSheetItems", "([Ljava/util/ArrayList;)V", "mActionSheetItems$delegate", "mDismissListener", "Landroid/content/DialogInterface$OnDismissListener;", "getMDismissListener", "()Landroid/content/DialogInterface$OnDismissListener;", "setMDismissListener", "(Landroid/content/DialogInterface$OnDismissListener;)V", "mItemClickListener", "Lcom/tencent/dorlevel/share/ShareDialogHelper$OnItemClickListener;", "getMItemClickListener", "()Lcom/tencent/dorlevel/share/ShareDialogHelper$OnItemClickListener;", "setMItemClickListener", "(Lcom/tencent/dorlevel/share/ShareDialogHelper$OnItemClickListener;)V", "Landroid/app/Activity;", "mOutAct", "getMOutAct", "()Landroid/app/Activity;", "setMOutAct", "(Landroid/app/Activity;)V", "mOutAct$delegate", "", "mTitle", "getMTitle", "()Ljava/lang/String;", "setMTitle", "(Ljava/lang/String;)V", "mTitle$delegate", "build", "initialize", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001f\u0010\u0003\u001a\u00020\u00042\u0017\u0010\u0005\u001a\u0013\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\b0\u0006\u00a2\u0006\u0002\b\t\u00a8\u0006\n"}, d2 = {"Lcom/tencent/dorlevel/share/ShareDialogHelper$Companion;", "", "()V", "build", "Lcom/tencent/dorlevel/widget/actionsheet/ShareActionSheetBuilder;", "init", "Lkotlin/Function1;", "Lcom/tencent/dorlevel/share/ShareDialogHelper$Builder;", "", "Lkotlin/ExtensionFunctionType;", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u001a\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H&\u00a8\u0006\b"}, d2 = {"Lcom/tencent/dorlevel/share/ShareDialogHelper$OnItemClickListener;", "", "onItemClick", "", "item", "Lcom/tencent/dorlevel/widget/actionsheet/ActionSheetItem;", "view", "Landroid/view/View;", "app_release"})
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
