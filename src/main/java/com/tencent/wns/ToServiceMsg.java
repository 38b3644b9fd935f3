package com.tencent.wns;

import android.content.Intent;

import com.qq.taf.jce.JceStruct;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
