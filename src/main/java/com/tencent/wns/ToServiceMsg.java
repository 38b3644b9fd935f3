package com.tencent.wns;

import android.content.Intent;

import com.qq.taf.jce.JceStruct;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 11}, d1 = {"\08\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010$\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\b\n\u0002\b\n\u0018\0 ,*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u0003:\u0002+,B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0004R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R+\u0010\t\u001a\u00020\b2\u0006\u0010\u0007\u001a\u00020\b8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u000e\u0010\u000f\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR(\u0010\u0010\u001a\u0010\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\b\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001c\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR+\u0010\u001c\u001a\u00028\u00002\u0006\u0010\u0007\u001a\u00028\08F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b!\u0010\u000f\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 R\u001a\u0010\"\u001a\u00020#X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b$\u0010%\"\u0004\b&\u0010'R\u001a\u0010(\u001a\u00020#X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010%\"\u0004\b*\u0010'\u00a8\u0006-"}, d2 = {"Lcom/tencent/wns/ToServiceMsg;", "T", "Lcom/qq/taf/jce/JceStruct;", "", "()V", "cgiBackup", "", "<set-?>", "", "cmd", "getCmd", "()Ljava/lang/String;", "setCmd", "(Ljava/lang/String;)V", "cmd$delegate", "Lkotlin/properties/ReadWriteProperty;", "extAppInfo", "", "getExtAppInfo", "()Ljava/util/Map;", "setExtAppInfo", "(Ljava/util/Map;)V", "reqExtraIntent", "Landroid/content/Intent;", "getReqExtraIntent", "()Landroid/content/Intent;", "setReqExtraIntent", "(Landroid/content/Intent;)V", "requestPacket", "getRequestPacket", "()Lcom/qq/taf/jce/JceStruct;", "setRequestPacket", "(Lcom/qq/taf/jce/JceStruct;)V", "requestPacket$delegate", "seqNo", "", "getSeqNo", "()I", "setSeqNo", "(I)V", "timeout", "getTimeout", "setTimeout", "Builder", "Companion", "wns_release"})
public final class ToServiceMsg<T extends JceStruct> {
    @NotNull
    public static final Companion Companion = new Companion(null);
    private boolean cgiBackup;
    private Map<String, String> extAppInfo;
    private Intent reqExtraIntent;
    private int seqNo;
    private int timeout;
    private final ReadWriteProperty cmd$delegate = Delegates.INSTANCE.notNull();
    private final ReadWriteProperty requestPacket$delegate = Delegates.INSTANCE.notNull();
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ToServiceMsg.class), "cmd", "getCmd()Ljava/lang/String;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ToServiceMsg.class), "requestPacket", "getRequestPacket()Lcom/qq/taf/jce/JceStruct;"))};
    
    private ToServiceMsg() {
        super();
    }
    
    public final int getTimeout() {
        return this.timeout;
    }
    
    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }
    
    @Nullable
    public final Intent getReqExtraIntent() {
        return this.reqExtraIntent;
    }
    
    public final void setReqExtraIntent(@Nullable
    Intent reqExtraIntent) {
        this.reqExtraIntent = reqExtraIntent;
    }
    
    public final int getSeqNo() {
        return this.seqNo;
    }
    
    public final void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }
    
    @Nullable
    public final Map<String, String> getExtAppInfo() {
        return this.extAppInfo;
    }
    
    public final void setExtAppInfo(@Nullable
    Map<String, String> extAppInfo) {
        this.extAppInfo = extAppInfo;
    }
    
    @NotNull
    public final String getCmd() {
        return (String) this.cmd$delegate.getValue(this, $$delegatedProperties[0]);
    }
    
    public final void setCmd(@NotNull
    String cmd) {
        this.cmd$delegate.setValue(this, $$delegatedProperties[0], cmd);
    }
    
    public final T getRequestPacket() {
        return (T) this.requestPacket$delegate.getValue(this, $$delegatedProperties[1]);
    }
    
    public final void setRequestPacket(T requestPacket) {
        this.requestPacket$delegate.setValue(this, $$delegatedProperties[1], requestPacket);
    }
    
    public ToServiceMsg(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
        super();
    }
    
    @Metadata(mv = {1, 1, 11}, d1 = {"\0P\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0010$\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0*\b\b\u0001\u0010\u0001*\u00020\u00022\u00020\u0003B&\b\u0016\u0012\u001d\u0010\u0004\u001a\u0019\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00010\0\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\b\u0007\u00a2\u0006\u0002\u0010\bB\u0007\b\u0002\u00a2\u0006\u0002\u0010\tJ\f\u0010:\u001a\b\u0012\u0004\u0012\u00028\u00010;J-\u0010<\u001a\b\u0012\u0004\u0012\u00028\u00010\u00002\u001d\u0010\u0004\u001a\u0019\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00010\0\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\b\u0007H\u0002R7\u0010\u000b\u001a\b\u0012\u0004\u0012\u00028\u00010\u00002\f\u0010\n\u001a\b\u0012\u0004\u0012\u00028\u00010\08F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001a\u0010\u0012\u001a\u00020\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R+\u0010\u0019\u001a\u00020\u00182\u0006\u0010\n\u001a\u00020\u00188F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u001e\u0010\u0011\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR(\u0010\u001f\u001a\u0010\u0012\u0004\u0012\u00020\u0018\u0012\u0004\u0012\u00020\u0018\u0018\u00010 X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\"\"\u0004\b#\u0010$R\u001c\u0010%\u001a\u0004\u0018\u00010&X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010(\"\u0004\b)\u0010*R\u001e\u0010+\u001a\u0004\u0018\u00018\u0001X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u00100\u001a\u0004\b,\u0010-\"\u0004\b.\u0010/R\u001a\u00101\u001a\u000202X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b3\u00104\"\u0004\b5\u00106R\u001a\u00107\u001a\u000202X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b8\u00104\"\u0004\b9\u00106\u00a8\u0006="}, d2 = {"Lcom/tencent/wns/ToServiceMsg$Builder;", "T", "Lcom/qq/taf/jce/JceStruct;", "", "init", "Lkotlin/Function1;", "", "Lkotlin/ExtensionFunctionType;", "(Lkotlin/jvm/functions/Function1;)V", "()V", "<set-?>", "builder", "getBuilder", "()Lcom/tencent/wns/ToServiceMsg$Builder;", "setBuilder", "(Lcom/tencent/wns/ToServiceMsg$Builder;)V", "builder$delegate", "Lkotlin/properties/ReadWriteProperty;", "cgiBackup", "", "getCgiBackup", "()Z", "setCgiBackup", "(Z)V", "", "cmd", "getCmd", "()Ljava/lang/String;", "setCmd", "(Ljava/lang/String;)V", "cmd$delegate", "extAppInfo", "", "getExtAppInfo", "()Ljava/util/Map;", "setExtAppInfo", "(Ljava/util/Map;)V", "reqExtraIntent", "Landroid/content/Intent;", "getReqExtraIntent", "()Landroid/content/Intent;", "setReqExtraIntent", "(Landroid/content/Intent;)V", "requestPacket", "getRequestPacket", "()Lcom/qq/taf/jce/JceStruct;", "setRequestPacket", "(Lcom/qq/taf/jce/JceStruct;)V", "Lcom/qq/taf/jce/JceStruct;", "seqNo", "", "getSeqNo", "()I", "setSeqNo", "(I)V", "timeout", "getTimeout", "setTimeout", "build", "Lcom/tencent/wns/ToServiceMsg;", "initialize", "wns_release"})
    public static final class Builder<T extends JceStruct> {
        private final ReadWriteProperty cmd$delegate = Delegates.INSTANCE.notNull();
        private int timeout = 15000;
        private Intent reqExtraIntent;
        private boolean cgiBackup;
        private int seqNo;
        private T requestPacket;
        private Map<String, String> extAppInfo;
        private final ReadWriteProperty builder$delegate = Delegates.INSTANCE.notNull();
        static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Builder.class), "cmd", "getCmd()Ljava/lang/String;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Builder.class), "builder", "getBuilder()Lcom/tencent/wns/ToServiceMsg$Builder;"))};
        
        private Builder() {
            super();
        }
        
        public final int getTimeout() {
            return this.timeout;
        }
        
        public final void setTimeout(int timeout) {
            this.timeout = timeout;
        }
        
        @Nullable
        public final Intent getReqExtraIntent() {
            return this.reqExtraIntent;
        }
        
        public final void setReqExtraIntent(@Nullable
        Intent reqExtraIntent) {
            this.reqExtraIntent = reqExtraIntent;
        }
        
        public final boolean getCgiBackup() {
            return this.cgiBackup;
        }
        
        public final void setCgiBackup(boolean cgiBackup) {
            this.cgiBackup = cgiBackup;
        }
        
        public final int getSeqNo() {
            return this.seqNo;
        }
        
        public final void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }
        
        @Nullable
        public final T getRequestPacket() {
            return this.requestPacket;
        }
        
        public final void setRequestPacket(@Nullable
        T requestPacket) {
            this.requestPacket = requestPacket;
        }
        
        @Nullable
        public final Map<String, String> getExtAppInfo() {
            return this.extAppInfo;
        }
        
        public final void setExtAppInfo(@Nullable
        Map<String, String> extAppInfo) {
            this.extAppInfo = extAppInfo;
        }
        
        public Builder(@NotNull
        Function1<? super Builder<T>, Unit> _init) {
            super();
            initialize(_init);
        }
        
        // Runs the init block on a fresh builder, which build() later reads from
        @NotNull
        private final Builder<T> initialize(@NotNull
        Function1<? super Builder<T>, Unit> init) {
            Builder<T> builder = new Builder<>();
            init.invoke(builder);
            setBuilder(builder);
            return getBuilder();
        }
        
        @NotNull
        public final ToServiceMsg<T> build() {
            ToServiceMsg<T> msg = new ToServiceMsg<>(null);
            Builder<T> builder = getBuilder();
            msg.setCmd(builder.getCmd());
            msg.setTimeout(builder.timeout);
            msg.setReqExtraIntent(builder.reqExtraIntent);
            msg.cgiBackup = builder.cgiBackup;
            msg.setSeqNo(builder.seqNo);
            T requestPacket = builder.requestPacket;
            if (requestPacket != null) {
                msg.setRequestPacket(requestPacket);
            }
            Map<String, String> extAppInfo = builder.extAppInfo;
            if (extAppInfo != null) {
                msg.setExtAppInfo(extAppInfo);
            }
            return msg;
        }
        
        @NotNull
        public final Builder<T> getBuilder() {
            return (Builder<T>) this.builder$delegate.getValue(this, $$delegatedProperties[1]);
        }
        
        @NotNull
        public final String getCmd() {
            return (String) this.cmd$delegate.getValue(this, $$delegatedProperties[0]);
        }
        
        public final void setBuilder(@NotNull
        Builder<T> builder) {
            this.builder$delegate.setValue(this, $$delegatedProperties[1], builder);
        }
        
        public final void setCmd(@NotNull
        String cmd) {
            this.cmd$delegate.setValue(this, $$delegatedProperties[0], cmd);
        }
    }
    
    @Metadata(mv = {1, 1, 11}, d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J5\u0010\u0003\u001a\b\u0012\u0004\u0012\u0002H\u00050\u0004\"\b\b\u0001\u0010\u0005*\u00020\u00062\u001d\u0010\u0007\u001a\u0019\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00050\t\u0012\u0004\u0012\u00020\n0\b\u00a2\u0006\u0002\b\u000b\u00a8\u0006\f"}, d2 = {"Lcom/tencent/wns/ToServiceMsg$Companion;", "", "()V", "build", "Lcom/tencent/wns/ToServiceMsg;", "T", "Lcom/qq/taf/jce/JceStruct;", "init", "Lkotlin/Function1;", "Lcom/tencent/wns/ToServiceMsg$Builder;", "", "Lkotlin/ExtensionFunctionType;", "wns_release"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @NotNull
        public final <T extends JceStruct>ToServiceMsg<T> build(@NotNull
        Function1<? super Builder<T>, Unit> init) {
            return new Builder<T>(init).build();
        }
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            super();
        }
    }
}
