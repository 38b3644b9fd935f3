package com.tencent.monet.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class TPMonetProtocol {

    private TPMonetProtocol() {}

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public interface ArgumentOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasName();
        String getName();
        ByteString
        getNameBytes();

        /**
         * <code>optional float f = 2;</code>
         */
        boolean hasF();
        /**
         * <code>optional float f = 2;</code>
         */
        float getF();

        /**
         * <code>optional int64 i = 3;</code>
         */
        boolean hasI();
        /**
         * <code>optional int64 i = 3;</code>
         */
        long getI();

        /**
         * <code>optional bytes s = 4;</code>
         */
        boolean hasS();
        /**
         * <code>optional bytes s = 4;</code>
         */
        ByteString getS();

        /**
         * <code>optional string str = 5;</code>
         */
        boolean hasStr();
        /**
         * <code>optional string str = 5;</code>
         */
        String getStr();
        /**
         * <code>optional string str = 5;</code>
         */
        ByteString
        getStrBytes();

        /**
         * <code>repeated float floats = 6;</code>
         */
        List<Float> getFloatsList();
        /**
         * <code>repeated float floats = 6;</code>
         */
        int getFloatsCount();
        /**
         * <code>repeated float floats = 6;</code>
         */
        float getFloats(int index);

        /**
         * <code>repeated int64 ints = 7;</code>
         */
        List<Long> getIntsList();
        /**
         * <code>repeated int64 ints = 7;</code>
         */
        int getIntsCount();
        /**
         * <code>repeated int64 ints = 7;</code>
         */
        long getInts(int index);
    }
    public  static final class Argument extends
            GeneratedMessageLite<Argument, Argument.Builder> implements
            ArgumentOrBuilder {
        private Argument() {
            name_ = "";
            s_ = ByteString.EMPTY;
            str_ = "";
            floats_ = emptyFloatList();
            ints_ = emptyLongList();
        }
        private int bitField0_;
        public static final int NAME_FIELD_NUMBER = 1;
        private String name_;
        public boolean hasName() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        public String getName() {
            return name_;
        }
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        private void setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value;
        }
        private void clearName() {
            bitField0_ &= ~0x00000001;
            name_ = getDefaultInstance().getName();
        }
        private void setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value.toStringUtf8();
        }

        public static final int F_FIELD_NUMBER = 2;
        private float f_;
        /**
         * <code>optional float f = 2;</code>
         */
        public boolean hasF() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional float f = 2;</code>
         */
        public float getF() {
            return f_;
        }
        /**
         * <code>optional float f = 2;</code>
         */
        private void setF(float value) {
            bitField0_ |= 0x00000002;
            f_ = value;
        }
        /**
         * <code>optional float f = 2;</code>
         */
        private void clearF() {
            bitField0_ &= ~0x00000002;
            f_ = 0F;
        }

        public static final int I_FIELD_NUMBER = 3;
        private long i_;
        /**
         * <code>optional int64 i = 3;</code>
         */
        public boolean hasI() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional int64 i = 3;</code>
         */
        public long getI() {
            return i_;
        }
        /**
         * <code>optional int64 i = 3;</code>
         */
        private void setI(long value) {
            bitField0_ |= 0x00000004;
            i_ = value;
        }
        /**
         * <code>optional int64 i = 3;</code>
         */
        private void clearI() {
            bitField0_ &= ~0x00000004;
            i_ = 0L;
        }

        public static final int S_FIELD_NUMBER = 4;
        private ByteString s_;
        /**
         * <code>optional bytes s = 4;</code>
         */
        public boolean hasS() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>optional bytes s = 4;</code>
         */
        public ByteString getS() {
            return s_;
        }
        /**
         * <code>optional bytes s = 4;</code>
         */
        private void setS(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            s_ = value;
        }
        /**
         * <code>optional bytes s = 4;</code>
         */
        private void clearS() {
            bitField0_ &= ~0x00000008;
            s_ = getDefaultInstance().getS();
        }

        public static final int STR_FIELD_NUMBER = 5;
        private String str_;
        /**
         * <code>optional string str = 5;</code>
         */
        public boolean hasStr() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>optional string str = 5;</code>
         */
        public String getStr() {
            return str_;
        }
        /**
         * <code>optional string str = 5;</code>
         */
        public ByteString
        getStrBytes() {
            return ByteString.copyFromUtf8(str_);
        }
        /**
         * <code>optional string str = 5;</code>
         */
        private void setStr(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            str_ = value;
        }
        /**
         * <code>optional string str = 5;</code>
         */
        private void clearStr() {
            bitField0_ &= ~0x00000010;
            str_ = getDefaultInstance().getStr();
        }
        /**
         * <code>optional string str = 5;</code>
         */
        private void setStrBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            str_ = value.toStringUtf8();
        }

        public static final int FLOATS_FIELD_NUMBER = 6;
        private Internal.FloatList floats_;
        /**
         * <code>repeated float floats = 6;</code>
         */
        public List<Float>
        getFloatsList() {
            return floats_;
        }
        /**
         * <code>repeated float floats = 6;</code>
         */
        public int getFloatsCount() {
            return floats_.size();
        }
        /**
         * <code>repeated float floats = 6;</code>
         */
        public float getFloats(int index) {
            return floats_.getFloat(index);
        }
        private void ensureFloatsIsMutable() {
            Internal.FloatList tmp = floats_;
            if (!tmp.isModifiable()) {
                floats_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated float floats = 6;</code>
         */
        private void setFloats(
                int index, float value) {

            ensureFloatsIsMutable();
            floats_.setFloat(index, value);
        }
        /**
         * <code>repeated float floats = 6;</code>
         */
        private void addFloats(float value) {

            ensureFloatsIsMutable();
            floats_.addFloat(value);
        }
        /**
         * <code>repeated float floats = 6;</code>
         */
        private void addAllFloats(
                Iterable<? extends Float> values) {
            ensureFloatsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, floats_);
        }
        /**
         * <code>repeated float floats = 6;</code>
         */
        private void clearFloats() {
            floats_ = emptyFloatList();
        }

        public static final int INTS_FIELD_NUMBER = 7;
        private Internal.LongList ints_;
        /**
         * <code>repeated int64 ints = 7;</code>
         */
        public List<Long>
        getIntsList() {
            return ints_;
        }
        /**
         * <code>repeated int64 ints = 7;</code>
         */
        public int getIntsCount() {
            return ints_.size();
        }
        /**
         * <code>repeated int64 ints = 7;</code>
         */
        public long getInts(int index) {
            return ints_.getLong(index);
        }
        private void ensureIntsIsMutable() {
            Internal.LongList tmp = ints_;
            if (!tmp.isModifiable()) {
                ints_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated int64 ints = 7;</code>
         */
        private void setInts(
                int index, long value) {

            ensureIntsIsMutable();
            ints_.setLong(index, value);
        }
        /**
         * <code>repeated int64 ints = 7;</code>
         */
        private void addInts(long value) {

            ensureIntsIsMutable();
            ints_.addLong(value);
        }
        /**
         * <code>repeated int64 ints = 7;</code>
         */
        private void addAllInts(
                Iterable<? extends Long> values) {
            ensureIntsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, ints_);
        }
        /**
         * <code>repeated int64 ints = 7;</code>
         */
        private void clearInts() {
            ints_ = emptyLongList();
        }

        public static Argument parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Argument parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Argument parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Argument parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Argument parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Argument parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Argument parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Argument parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Argument parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Argument parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Argument parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Argument parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Argument prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Argument, Builder>
                implements
                ArgumentOrBuilder {
            // Construct using TPMonetProtocol.Argument.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasName() {
                return instance.hasName();
            }
            public String getName() {
                return instance.getName();
            }
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>optional float f = 2;</code>
             */
            public boolean hasF() {
                return instance.hasF();
            }
            /**
             * <code>optional float f = 2;</code>
             */
            public float getF() {
                return instance.getF();
            }
            /**
             * <code>optional float f = 2;</code>
             */
            public Builder setF(float value) {
                copyOnWrite();
                instance.setF(value);
                return this;
            }
            /**
             * <code>optional float f = 2;</code>
             */
            public Builder clearF() {
                copyOnWrite();
                instance.clearF();
                return this;
            }

            /**
             * <code>optional int64 i = 3;</code>
             */
            public boolean hasI() {
                return instance.hasI();
            }
            /**
             * <code>optional int64 i = 3;</code>
             */
            public long getI() {
                return instance.getI();
            }
            /**
             * <code>optional int64 i = 3;</code>
             */
            public Builder setI(long value) {
                copyOnWrite();
                instance.setI(value);
                return this;
            }
            /**
             * <code>optional int64 i = 3;</code>
             */
            public Builder clearI() {
                copyOnWrite();
                instance.clearI();
                return this;
            }

            /**
             * <code>optional bytes s = 4;</code>
             */
            public boolean hasS() {
                return instance.hasS();
            }
            /**
             * <code>optional bytes s = 4;</code>
             */
            public ByteString getS() {
                return instance.getS();
            }
            /**
             * <code>optional bytes s = 4;</code>
             */
            public Builder setS(ByteString value) {
                copyOnWrite();
                instance.setS(value);
                return this;
            }
            /**
             * <code>optional bytes s = 4;</code>
             */
            public Builder clearS() {
                copyOnWrite();
                instance.clearS();
                return this;
            }

            /**
             * <code>optional string str = 5;</code>
             */
            public boolean hasStr() {
                return instance.hasStr();
            }
            /**
             * <code>optional string str = 5;</code>
             */
            public String getStr() {
                return instance.getStr();
            }
            /**
             * <code>optional string str = 5;</code>
             */
            public ByteString
            getStrBytes() {
                return instance.getStrBytes();
            }
            /**
             * <code>optional string str = 5;</code>
             */
            public Builder setStr(
                    String value) {
                copyOnWrite();
                instance.setStr(value);
                return this;
            }
            /**
             * <code>optional string str = 5;</code>
             */
            public Builder clearStr() {
                copyOnWrite();
                instance.clearStr();
                return this;
            }
            /**
             * <code>optional string str = 5;</code>
             */
            public Builder setStrBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setStrBytes(value);
                return this;
            }

            /**
             * <code>repeated float floats = 6;</code>
             */
            public List<Float>
            getFloatsList() {
                return Collections.unmodifiableList(
                        instance.getFloatsList());
            }
            /**
             * <code>repeated float floats = 6;</code>
             */
            public int getFloatsCount() {
                return instance.getFloatsCount();
            }
            /**
             * <code>repeated float floats = 6;</code>
             */
            public float getFloats(int index) {
                return instance.getFloats(index);
            }
            /**
             * <code>repeated float floats = 6;</code>
             */
            public Builder setFloats(
                    int index, float value) {
                copyOnWrite();
                instance.setFloats(index, value);
                return this;
            }
            /**
             * <code>repeated float floats = 6;</code>
             */
            public Builder addFloats(float value) {
                copyOnWrite();
                instance.addFloats(value);
                return this;
            }
            /**
             * <code>repeated float floats = 6;</code>
             */
            public Builder addAllFloats(
                    Iterable<? extends Float> values) {
                copyOnWrite();
                instance.addAllFloats(values);
                return this;
            }
            /**
             * <code>repeated float floats = 6;</code>
             */
            public Builder clearFloats() {
                copyOnWrite();
                instance.clearFloats();
                return this;
            }

            /**
             * <code>repeated int64 ints = 7;</code>
             */
            public List<Long>
            getIntsList() {
                return Collections.unmodifiableList(
                        instance.getIntsList());
            }
            /**
             * <code>repeated int64 ints = 7;</code>
             */
            public int getIntsCount() {
                return instance.getIntsCount();
            }
            /**
             * <code>repeated int64 ints = 7;</code>
             */
            public long getInts(int index) {
                return instance.getInts(index);
            }
            /**
             * <code>repeated int64 ints = 7;</code>
             */
            public Builder setInts(
                    int index, long value) {
                copyOnWrite();
                instance.setInts(index, value);
                return this;
            }
            /**
             * <code>repeated int64 ints = 7;</code>
             */
            public Builder addInts(long value) {
                copyOnWrite();
                instance.addInts(value);
                return this;
            }
            /**
             * <code>repeated int64 ints = 7;</code>
             */
            public Builder addAllInts(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllInts(values);
                return this;
            }
            /**
             * <code>repeated int64 ints = 7;</code>
             */
            public Builder clearInts() {
                copyOnWrite();
                instance.clearInts();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Argument();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "name_",
                            "f_",
                            "i_",
                            "s_",
                            "str_",
                            "floats_",
                            "ints_"
                    };
                    // Encoded field layout read by the protobuf runtime
                    String info =
                            "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0002\u0000\u0001\b\u0000" +
                                    "\u0002\u0001\u0001\u0003\u0002\u0002\u0004\n\u0003\u0005\b\u0004\u0006\u0013" +
                                    "\u0007\u0014";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Argument> tmp = PARSER;
                    if (tmp == null) {
                        synchronized (Argument.class) {
                            tmp = PARSER;
                            if (tmp == null) {
                                tmp = new DefaultInstanceBasedParser<Argument>(
                                        DEFAULT_INSTANCE);
                                PARSER = tmp;
                            }
                        }
                    }
                    return tmp;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Argument DEFAULT_INSTANCE;
        static {
            Argument defaultInstance = new Argument();
            GeneratedMessageLite.registerDefaultInstance(
                    Argument.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static Argument getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Argument> PARSER;

        public static Parser<Argument> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface OperatorDefOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasName();
        String getName();
        ByteString
        getNameBytes();

        List<OperatorDef.InputDef>
        getInputList();
        OperatorDef.InputDef getInput(int index);
        int getInputCount();

        /**
         * <code>repeated string output = 3;</code>
         */
        List<String>
        getOutputList();
        /**
         * <code>repeated string output = 3;</code>
         */
        int getOutputCount();
        /**
         * <code>repeated string output = 3;</code>
         */
        String getOutput(int index);
        /**
         * <code>repeated string output = 3;</code>
         */
        ByteString
        getOutputBytes(int index);

        boolean hasArg();
        OperatorDef.ArgumentDef getArg();

        List<DataDef>
        getInputDatasList();
        DataDef getInputDatas(int index);
        int getInputDatasCount();

        List<DataDef>
        getOutputDatasList();
        DataDef getOutputDatas(int index);
        int getOutputDatasCount();
    }
    public  static final class OperatorDef extends
            GeneratedMessageLite<OperatorDef, OperatorDef.Builder> implements
            OperatorDefOrBuilder {
        private OperatorDef() {
            name_ = "";
            input_ = emptyProtobufList();
            output_ = emptyProtobufList();
            inputDatas_ = emptyProtobufList();
            outputDatas_ = emptyProtobufList();
        }

        public interface ArgumentDefOrBuilder extends
                MessageLiteOrBuilder {

            boolean hasName();
            String getName();
            ByteString
            getNameBytes();

            List<Argument>
            getArgList();
            Argument getArg(int index);
            int getArgCount();
        }
        public static final class ArgumentDef extends
                GeneratedMessageLite<ArgumentDef, ArgumentDef.Builder> implements
                ArgumentDefOrBuilder {
            private ArgumentDef() {
                name_ = "";
                arg_ = emptyProtobufList();
            }
            private int bitField0_;
            public static final int NAME_FIELD_NUMBER = 1;
            private String name_;
            public boolean hasName() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            public String getName() {
                return name_;
            }
            public ByteString
            getNameBytes() {
                return ByteString.copyFromUtf8(name_);
            }
            private void setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                name_ = value;
            }
            private void clearName() {
                bitField0_ &= ~0x00000001;
                name_ = getDefaultInstance().getName();
            }
            private void setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                name_ = value.toStringUtf8();
            }

            public static final int ARG_FIELD_NUMBER = 2;
            private Internal.ProtobufList<Argument> arg_;
            public List<Argument> getArgList() {
                return arg_;
            }
            public List<? extends ArgumentOrBuilder>
            getArgOrBuilderList() {
                return arg_;
            }
            public int getArgCount() {
                return arg_.size();
            }
            public Argument getArg(int index) {
                return arg_.get(index);
            }
            public ArgumentOrBuilder getArgOrBuilder(
                    int index) {
                return arg_.get(index);
            }
            private void ensureArgIsMutable() {
                Internal.ProtobufList<Argument> tmp = arg_;
                if (!tmp.isModifiable()) {
                    arg_ =
                            GeneratedMessageLite.mutableCopy(tmp);
                }
            }
            private void setArg(
                    int index, Argument value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureArgIsMutable();
                arg_.set(index, value);
            }
            private void setArg(
                    int index, Argument.Builder builderForValue) {
                ensureArgIsMutable();
                arg_.set(index, builderForValue.build());
            }
            private void addArg(Argument value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureArgIsMutable();
                arg_.add(value);
            }
            private void addArg(
                    int index, Argument value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureArgIsMutable();
                arg_.add(index, value);
            }
            private void addArg(
                    Argument.Builder builderForValue) {
                ensureArgIsMutable();
                arg_.add(builderForValue.build());
            }
            private void addArg(
                    int index, Argument.Builder builderForValue) {
                ensureArgIsMutable();
                arg_.add(index, builderForValue.build());
            }
            private void addAllArg(
                    Iterable<? extends Argument> values) {
                ensureArgIsMutable();
                com.google.protobuf.AbstractMessageLite.addAll(
                        values, arg_);
            }
            private void clearArg() {
                arg_ = emptyProtobufList();
            }
            private void removeArg(int index) {
                ensureArgIsMutable();
                arg_.remove(index);
            }

            public static ArgumentDef parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ArgumentDef parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ArgumentDef parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ArgumentDef parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ArgumentDef parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ArgumentDef parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ArgumentDef parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ArgumentDef parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ArgumentDef parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static ArgumentDef parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ArgumentDef parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ArgumentDef parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(ArgumentDef prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            ArgumentDef, Builder>
                    implements
                    ArgumentDefOrBuilder {
                // Construct using TPMonetProtocol.OperatorDef.ArgumentDef.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                public boolean hasName() {
                    return instance.hasName();
                }
                public String getName() {
                    return instance.getName();
                }
                public ByteString
                getNameBytes() {
                    return instance.getNameBytes();
                }
                public Builder setName(
                        String value) {
                    copyOnWrite();
                    instance.setName(value);
                    return this;
                }
                public Builder clearName() {
                    copyOnWrite();
                    instance.clearName();
                    return this;
                }
                public Builder setNameBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setNameBytes(value);
                    return this;
                }

                public List<Argument> getArgList() {
                    return Collections.unmodifiableList(
                            instance.getArgList());
                }
                public int getArgCount() {
                    return instance.getArgCount();
                }
                public Argument getArg(int index) {
                    return instance.getArg(index);
                }
                public Builder setArg(
                        int index, Argument value) {
                    copyOnWrite();
                    instance.setArg(index, value);
                    return this;
                }
                public Builder setArg(
                        int index, Argument.Builder builderForValue) {
                    copyOnWrite();
                    instance.setArg(index, builderForValue);
                    return this;
                }
                public Builder addArg(Argument value) {
                    copyOnWrite();
                    instance.addArg(value);
                    return this;
                }
                public Builder addArg(
                        int index, Argument value) {
                    copyOnWrite();
                    instance.addArg(index, value);
                    return this;
                }
                public Builder addArg(
                        Argument.Builder builderForValue) {
                    copyOnWrite();
                    instance.addArg(builderForValue);
                    return this;
                }
                public Builder addArg(
                        int index, Argument.Builder builderForValue) {
                    copyOnWrite();
                    instance.addArg(index, builderForValue);
                    return this;
                }
                public Builder addAllArg(
                        Iterable<? extends Argument> values) {
                    copyOnWrite();
                    instance.addAllArg(values);
                    return this;
                }
                public Builder clearArg() {
                    copyOnWrite();
                    instance.clearArg();
                    return this;
                }
                public Builder removeArg(int index) {
                    copyOnWrite();
                    instance.removeArg(index);
                    return this;
                }

            }
            @Override
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ArgumentDef();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "bitField0_",
                                "name_",
                                "arg_",
                                Argument.class
                        };
                        // Encoded field layout read by the protobuf runtime
                        String info =
                                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\b\u0000" +
                                        "\u0002\u001b";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<ArgumentDef> tmp = PARSER;
                        if (tmp == null) {
                            synchronized (ArgumentDef.class) {
                                tmp = PARSER;
                                if (tmp == null) {
                                    tmp = new DefaultInstanceBasedParser<ArgumentDef>(
                                            DEFAULT_INSTANCE);
                                    PARSER = tmp;
                                }
                            }
                        }
                        return tmp;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }


            private static final ArgumentDef DEFAULT_INSTANCE;
            static {
                ArgumentDef defaultInstance = new ArgumentDef();
                GeneratedMessageLite.registerDefaultInstance(
                        ArgumentDef.class, defaultInstance);
                DEFAULT_INSTANCE = defaultInstance;
            }

            public static ArgumentDef getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<ArgumentDef> PARSER;

            public static Parser<ArgumentDef> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface InputDefOrBuilder extends
                MessageLiteOrBuilder {

            boolean hasName();
            String getName();
            ByteString
            getNameBytes();

            /**
             * <code>optional int64 index = 2;</code>
             */
            boolean hasIndex();
            /**
             * <code>optional int64 index = 2;</code>
             */
            long getIndex();
        }

        public static final class InputDef extends
                GeneratedMessageLite<InputDef, InputDef.Builder> implements
                InputDefOrBuilder {
            private InputDef() {
                name_ = "";
            }
            private int bitField0_;
            public static final int NAME_FIELD_NUMBER = 1;
            private String name_;
            public boolean hasName() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            public String getName() {
                return name_;
            }
            public ByteString
            getNameBytes() {
                return ByteString.copyFromUtf8(name_);
            }
            private void setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                name_ = value;
            }
            private void clearName() {
                bitField0_ &= ~0x00000001;
                name_ = getDefaultInstance().getName();
            }
            private void setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                name_ = value.toStringUtf8();
            }

            public static final int INDEX_FIELD_NUMBER = 2;
            private long index_;
            /**
             * <code>optional int64 index = 2;</code>
             */
            public boolean hasIndex() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            /**
             * <code>optional int64 index = 2;</code>
             */
            public long getIndex() {
                return index_;
            }
            /**
             * <code>optional int64 index = 2;</code>
             */
            private void setIndex(long value) {
                bitField0_ |= 0x00000002;
                index_ = value;
            }
            /**
             * <code>optional int64 index = 2;</code>
             */
            private void clearIndex() {
                bitField0_ &= ~0x00000002;
                index_ = 0L;
            }

            public static InputDef parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static InputDef parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static InputDef parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static InputDef parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static InputDef parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static InputDef parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static InputDef parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static InputDef parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static InputDef parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static InputDef parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static InputDef parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static InputDef parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(InputDef prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            InputDef, Builder>
                    implements
                    InputDefOrBuilder {
                // Construct using TPMonetProtocol.OperatorDef.InputDef.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                public boolean hasName() {
                    return instance.hasName();
                }
                public String getName() {
                    return instance.getName();
                }
                public ByteString
                getNameBytes() {
                    return instance.getNameBytes();
                }
                public Builder setName(
                        String value) {
                    copyOnWrite();
                    instance.setName(value);
                    return this;
                }
                public Builder clearName() {
                    copyOnWrite();
                    instance.clearName();
                    return this;
                }
                public Builder setNameBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setNameBytes(value);
                    return this;
                }

                /**
                 * <code>optional int64 index = 2;</code>
                 */
                public boolean hasIndex() {
                    return instance.hasIndex();
                }
                /**
                 * <code>optional int64 index = 2;</code>
                 */
                public long getIndex() {
                    return instance.getIndex();
                }
                /**
                 * <code>optional int64 index = 2;</code>
                 */
                public Builder setIndex(long value) {
                    copyOnWrite();
                    instance.setIndex(value);
                    return this;
                }
                /**
                 * <code>optional int64 index = 2;</code>
                 */
                public Builder clearIndex() {
                    copyOnWrite();
                    instance.clearIndex();
                    return this;
                }

            }
            @Override
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new InputDef();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "bitField0_",
                                "name_",
                                "index_"
                        };
                        // Encoded field layout read by the protobuf runtime
                        String info =
                                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\b\u0000" +
                                        "\u0002\u0002\u0001";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<InputDef> tmp = PARSER;
                        if (tmp == null) {
                            synchronized (InputDef.class) {
                                tmp = PARSER;
                                if (tmp == null) {
                                    tmp = new DefaultInstanceBasedParser<InputDef>(
                                            DEFAULT_INSTANCE);
                                    PARSER = tmp;
                                }
                            }
                        }
                        return tmp;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }


            private static final InputDef DEFAULT_INSTANCE;
            static {
                InputDef defaultInstance = new InputDef();
                GeneratedMessageLite.registerDefaultInstance(
                        InputDef.class, defaultInstance);
                DEFAULT_INSTANCE = defaultInstance;
            }

            public static InputDef getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<InputDef> PARSER;

            public static Parser<InputDef> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        private int bitField0_;
        public static final int NAME_FIELD_NUMBER = 1;
        private String name_;
        public boolean hasName() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        public String getName() {
            return name_;
        }
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        private void setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value;
        }
        private void clearName() {
            bitField0_ &= ~0x00000001;
            name_ = getDefaultInstance().getName();
        }
        private void setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value.toStringUtf8();
        }

        public static final int INPUT_FIELD_NUMBER = 2;
        private Internal.ProtobufList<InputDef> input_;
        public List<InputDef> getInputList() {
            return input_;
        }
        public List<? extends InputDefOrBuilder>
        getInputOrBuilderList() {
            return input_;
        }
        public int getInputCount() {
            return input_.size();
        }
        public InputDef getInput(int index) {
            return input_.get(index);
        }
        public InputDefOrBuilder getInputOrBuilder(
                int index) {
            return input_.get(index);
        }
        private void ensureInputIsMutable() {
            Internal.ProtobufList<InputDef> tmp = input_;
            if (!tmp.isModifiable()) {
                input_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setInput(
                int index, InputDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInputIsMutable();
            input_.set(index, value);
        }
        private void setInput(
                int index, InputDef.Builder builderForValue) {
            ensureInputIsMutable();
            input_.set(index, builderForValue.build());
        }
        private void addInput(InputDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInputIsMutable();
            input_.add(value);
        }
        private void addInput(
                int index, InputDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInputIsMutable();
            input_.add(index, value);
        }
        private void addInput(
                InputDef.Builder builderForValue) {
            ensureInputIsMutable();
            input_.add(builderForValue.build());
        }
        private void addInput(
                int index, InputDef.Builder builderForValue) {
            ensureInputIsMutable();
            input_.add(index, builderForValue.build());
        }
        private void addAllInput(
                Iterable<? extends InputDef> values) {
            ensureInputIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, input_);
        }
        private void clearInput() {
            input_ = emptyProtobufList();
        }
        private void removeInput(int index) {
            ensureInputIsMutable();
            input_.remove(index);
        }

        public static final int OUTPUT_FIELD_NUMBER = 3;
        private Internal.ProtobufList<String> output_;
        /**
         * <code>repeated string output = 3;</code>
         */
        public List<String>
        getOutputList() {
            return output_;
        }
        /**
         * <code>repeated string output = 3;</code>
         */
        public int getOutputCount() {
            return output_.size();
        }
        /**
         * <code>repeated string output = 3;</code>
         */
        public String getOutput(int index) {
            return output_.get(index);
        }
        /**
         * <code>repeated string output = 3;</code>
         */
        public ByteString
        getOutputBytes(int index) {
            return ByteString.copyFromUtf8(
                    output_.get(index));
        }
        private void ensureOutputIsMutable() {
            Internal.ProtobufList<String> tmp = output_;
            if (!tmp.isModifiable()) {
                output_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated string output = 3;</code>
         */
        private void setOutput(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOutputIsMutable();
            output_.set(index, value);
        }
        /**
         * <code>repeated string output = 3;</code>
         */
        private void addOutput(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOutputIsMutable();
            output_.add(value);
        }
        /**
         * <code>repeated string output = 3;</code>
         */
        private void addAllOutput(
                Iterable<String> values) {
            ensureOutputIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, output_);
        }
        /**
         * <code>repeated string output = 3;</code>
         */
        private void clearOutput() {
            output_ = emptyProtobufList();
        }
        /**
         * <code>repeated string output = 3;</code>
         */
        private void addOutputBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOutputIsMutable();
            output_.add(value.toStringUtf8());
        }

        public static final int ARG_FIELD_NUMBER = 4;
        private ArgumentDef arg_;
        public boolean hasArg() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        public ArgumentDef getArg() {
            return arg_ == null ? ArgumentDef.getDefaultInstance() : arg_;
        }
        private void setArg(ArgumentDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            arg_ = value;
            bitField0_ |= 0x00000002;
        }
        private void setArg(
                ArgumentDef.Builder builderForValue) {
            arg_ = builderForValue.build();
            bitField0_ |= 0x00000002;
        }
        private void mergeArg(ArgumentDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (arg_ != null &&
                    arg_ != ArgumentDef.getDefaultInstance()) {
                arg_ =
                        ArgumentDef.newBuilder(arg_).mergeFrom(value).buildPartial();
            } else {
                arg_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        private void clearArg() {  arg_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int INPUTDATAS_FIELD_NUMBER = 5;
        private Internal.ProtobufList<DataDef> inputDatas_;
        public List<DataDef> getInputDatasList() {
            return inputDatas_;
        }
        public List<? extends DataDefOrBuilder>
        getInputDatasOrBuilderList() {
            return inputDatas_;
        }
        public int getInputDatasCount() {
            return inputDatas_.size();
        }
        public DataDef getInputDatas(int index) {
            return inputDatas_.get(index);
        }
        public DataDefOrBuilder getInputDatasOrBuilder(
                int index) {
            return inputDatas_.get(index);
        }
        private void ensureInputDatasIsMutable() {
            Internal.ProtobufList<DataDef> tmp = inputDatas_;
            if (!tmp.isModifiable()) {
                inputDatas_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setInputDatas(
                int index, DataDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInputDatasIsMutable();
            inputDatas_.set(index, value);
        }
        private void setInputDatas(
                int index, DataDef.Builder builderForValue) {
            ensureInputDatasIsMutable();
            inputDatas_.set(index, builderForValue.build());
        }
        private void addInputDatas(DataDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInputDatasIsMutable();
            inputDatas_.add(value);
        }
        private void addInputDatas(
                int index, DataDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInputDatasIsMutable();
            inputDatas_.add(index, value);
        }
        private void addInputDatas(
                DataDef.Builder builderForValue) {
            ensureInputDatasIsMutable();
            inputDatas_.add(builderForValue.build());
        }
        private void addInputDatas(
                int index, DataDef.Builder builderForValue) {
            ensureInputDatasIsMutable();
            inputDatas_.add(index, builderForValue.build());
        }
        private void addAllInputDatas(
                Iterable<? extends DataDef> values) {
            ensureInputDatasIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, inputDatas_);
        }
        private void clearInputDatas() {
            inputDatas_ = emptyProtobufList();
        }
        private void removeInputDatas(int index) {
            ensureInputDatasIsMutable();
            inputDatas_.remove(index);
        }

        public static final int OUTPUTDATAS_FIELD_NUMBER = 6;
        private Internal.ProtobufList<DataDef> outputDatas_;
        public List<DataDef> getOutputDatasList() {
            return outputDatas_;
        }
        public List<? extends DataDefOrBuilder>
        getOutputDatasOrBuilderList() {
            return outputDatas_;
        }
        public int getOutputDatasCount() {
            return outputDatas_.size();
        }
        public DataDef getOutputDatas(int index) {
            return outputDatas_.get(index);
        }
        public DataDefOrBuilder getOutputDatasOrBuilder(
                int index) {
            return outputDatas_.get(index);
        }
        private void ensureOutputDatasIsMutable() {
            Internal.ProtobufList<DataDef> tmp = outputDatas_;
            if (!tmp.isModifiable()) {
                outputDatas_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setOutputDatas(
                int index, DataDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOutputDatasIsMutable();
            outputDatas_.set(index, value);
        }
        private void setOutputDatas(
                int index, DataDef.Builder builderForValue) {
            ensureOutputDatasIsMutable();
            outputDatas_.set(index, builderForValue.build());
        }
        private void addOutputDatas(DataDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOutputDatasIsMutable();
            outputDatas_.add(value);
        }
        private void addOutputDatas(
                int index, DataDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOutputDatasIsMutable();
            outputDatas_.add(index, value);
        }
        private void addOutputDatas(
                DataDef.Builder builderForValue) {
            ensureOutputDatasIsMutable();
            outputDatas_.add(builderForValue.build());
        }
        private void addOutputDatas(
                int index, DataDef.Builder builderForValue) {
            ensureOutputDatasIsMutable();
            outputDatas_.add(index, builderForValue.build());
        }
        private void addAllOutputDatas(
                Iterable<? extends DataDef> values) {
            ensureOutputDatasIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, outputDatas_);
        }
        private void clearOutputDatas() {
            outputDatas_ = emptyProtobufList();
        }
        private void removeOutputDatas(int index) {
            ensureOutputDatasIsMutable();
            outputDatas_.remove(index);
        }

        public static OperatorDef parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static OperatorDef parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static OperatorDef parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static OperatorDef parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static OperatorDef parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static OperatorDef parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static OperatorDef parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static OperatorDef parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static OperatorDef parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static OperatorDef parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static OperatorDef parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static OperatorDef parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(OperatorDef prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        OperatorDef, Builder>
                implements
                OperatorDefOrBuilder {
            // Construct using TPMonetProtocol.OperatorDef.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasName() {
                return instance.hasName();
            }
            public String getName() {
                return instance.getName();
            }
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            public List<InputDef> getInputList() {
                return Collections.unmodifiableList(
                        instance.getInputList());
            }
            public int getInputCount() {
                return instance.getInputCount();
            }
            public InputDef getInput(int index) {
                return instance.getInput(index);
            }
            public Builder setInput(
                    int index, InputDef value) {
                copyOnWrite();
                instance.setInput(index, value);
                return this;
            }
            public Builder setInput(
                    int index, InputDef.Builder builderForValue) {
                copyOnWrite();
                instance.setInput(index, builderForValue);
                return this;
            }
            public Builder addInput(InputDef value) {
                copyOnWrite();
                instance.addInput(value);
                return this;
            }
            public Builder addInput(
                    int index, InputDef value) {
                copyOnWrite();
                instance.addInput(index, value);
                return this;
            }
            public Builder addInput(
                    InputDef.Builder builderForValue) {
                copyOnWrite();
                instance.addInput(builderForValue);
                return this;
            }
            public Builder addInput(
                    int index, InputDef.Builder builderForValue) {
                copyOnWrite();
                instance.addInput(index, builderForValue);
                return this;
            }
            public Builder addAllInput(
                    Iterable<? extends InputDef> values) {
                copyOnWrite();
                instance.addAllInput(values);
                return this;
            }
            public Builder clearInput() {
                copyOnWrite();
                instance.clearInput();
                return this;
            }
            public Builder removeInput(int index) {
                copyOnWrite();
                instance.removeInput(index);
                return this;
            }

            /**
             * <code>repeated string output = 3;</code>
             */
            public List<String>
            getOutputList() {
                return Collections.unmodifiableList(
                        instance.getOutputList());
            }
            /**
             * <code>repeated string output = 3;</code>
             */
            public int getOutputCount() {
                return instance.getOutputCount();
            }
            /**
             * <code>repeated string output = 3;</code>
             */
            public String getOutput(int index) {
                return instance.getOutput(index);
            }
            /**
             * <code>repeated string output = 3;</code>
             */
            public ByteString
            getOutputBytes(int index) {
                return instance.getOutputBytes(index);
            }
            /**
             * <code>repeated string output = 3;</code>
             */
            public Builder setOutput(
                    int index, String value) {
                copyOnWrite();
                instance.setOutput(index, value);
                return this;
            }
            /**
             * <code>repeated string output = 3;</code>
             */
            public Builder addOutput(
                    String value) {
                copyOnWrite();
                instance.addOutput(value);
                return this;
            }
            /**
             * <code>repeated string output = 3;</code>
             */
            public Builder addAllOutput(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllOutput(values);
                return this;
            }
            /**
             * <code>repeated string output = 3;</code>
             */
            public Builder clearOutput() {
                copyOnWrite();
                instance.clearOutput();
                return this;
            }
            /**
             * <code>repeated string output = 3;</code>
             */
            public Builder addOutputBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addOutputBytes(value);
                return this;
            }

            public boolean hasArg() {
                return instance.hasArg();
            }
            public ArgumentDef getArg() {
                return instance.getArg();
            }
            public Builder setArg(ArgumentDef value) {
                copyOnWrite();
                instance.setArg(value);
                return this;
            }
            public Builder setArg(
                    ArgumentDef.Builder builderForValue) {
                copyOnWrite();
                instance.setArg(builderForValue);
                return this;
            }
            public Builder mergeArg(ArgumentDef value) {
                copyOnWrite();
                instance.mergeArg(value);
                return this;
            }
            public Builder clearArg() {  copyOnWrite();
                instance.clearArg();
                return this;
            }

            public List<DataDef> getInputDatasList() {
                return Collections.unmodifiableList(
                        instance.getInputDatasList());
            }
            public int getInputDatasCount() {
                return instance.getInputDatasCount();
            }
            public DataDef getInputDatas(int index) {
                return instance.getInputDatas(index);
            }
            public Builder setInputDatas(
                    int index, DataDef value) {
                copyOnWrite();
                instance.setInputDatas(index, value);
                return this;
            }
            public Builder setInputDatas(
                    int index, DataDef.Builder builderForValue) {
                copyOnWrite();
                instance.setInputDatas(index, builderForValue);
                return this;
            }
            public Builder addInputDatas(DataDef value) {
                copyOnWrite();
                instance.addInputDatas(value);
                return this;
            }
            public Builder addInputDatas(
                    int index, DataDef value) {
                copyOnWrite();
                instance.addInputDatas(index, value);
                return this;
            }
            public Builder addInputDatas(
                    DataDef.Builder builderForValue) {
                copyOnWrite();
                instance.addInputDatas(builderForValue);
                return this;
            }
            public Builder addInputDatas(
                    int index, DataDef.Builder builderForValue) {
                copyOnWrite();
                instance.addInputDatas(index, builderForValue);
                return this;
            }
            public Builder addAllInputDatas(
                    Iterable<? extends DataDef> values) {
                copyOnWrite();
                instance.addAllInputDatas(values);
                return this;
            }
            public Builder clearInputDatas() {
                copyOnWrite();
                instance.clearInputDatas();
                return this;
            }
            public Builder removeInputDatas(int index) {
                copyOnWrite();
                instance.removeInputDatas(index);
                return this;
            }

            public List<DataDef> getOutputDatasList() {
                return Collections.unmodifiableList(
                        instance.getOutputDatasList());
            }
            public int getOutputDatasCount() {
                return instance.getOutputDatasCount();
            }
            public DataDef getOutputDatas(int index) {
                return instance.getOutputDatas(index);
            }
            public Builder setOutputDatas(
                    int index, DataDef value) {
                copyOnWrite();
                instance.setOutputDatas(index, value);
                return this;
            }
            public Builder setOutputDatas(
                    int index, DataDef.Builder builderForValue) {
                copyOnWrite();
                instance.setOutputDatas(index, builderForValue);
                return this;
            }
            public Builder addOutputDatas(DataDef value) {
                copyOnWrite();
                instance.addOutputDatas(value);
                return this;
            }
            public Builder addOutputDatas(
                    int index, DataDef value) {
                copyOnWrite();
                instance.addOutputDatas(index, value);
                return this;
            }
            public Builder addOutputDatas(
                    DataDef.Builder builderForValue) {
                copyOnWrite();
                instance.addOutputDatas(builderForValue);
                return this;
            }
            public Builder addOutputDatas(
                    int index, DataDef.Builder builderForValue) {
                copyOnWrite();
                instance.addOutputDatas(index, builderForValue);
                return this;
            }
            public Builder addAllOutputDatas(
                    Iterable<? extends DataDef> values) {
                copyOnWrite();
                instance.addAllOutputDatas(values);
                return this;
            }
            public Builder clearOutputDatas() {
                copyOnWrite();
                instance.clearOutputDatas();
                return this;
            }
            public Builder removeOutputDatas(int index) {
                copyOnWrite();
                instance.removeOutputDatas(index);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new OperatorDef();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "name_",
                            "input_",
                            InputDef.class,
                            "output_",
                            "arg_",
                            "inputDatas_",
                            DataDef.class,
                            "outputDatas_",
                            DataDef.class
                    };
                    // Encoded field layout read by the protobuf runtime
                    String info =
                            "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0004\u0000\u0001\b\u0000" +
                                    "\u0002\u001b\u0003\u001a\u0004\t\u0001\u0005\u001b\u0006\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<OperatorDef> tmp = PARSER;
                    if (tmp == null) {
                        synchronized (OperatorDef.class) {
                            tmp = PARSER;
                            if (tmp == null) {
                                tmp = new DefaultInstanceBasedParser<OperatorDef>(
                                        DEFAULT_INSTANCE);
                                PARSER = tmp;
                            }
                        }
                    }
                    return tmp;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final OperatorDef DEFAULT_INSTANCE;
        static {
            OperatorDef defaultInstance = new OperatorDef();
            GeneratedMessageLite.registerDefaultInstance(
                    OperatorDef.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static OperatorDef getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<OperatorDef> PARSER;

        public static Parser<OperatorDef> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DataDefOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasName();
        String getName();
        ByteString
        getNameBytes();

        /**
         * <code>optional int64 index = 2;</code>
         */
        boolean hasIndex();
        /**
         * <code>optional int64 index = 2;</code>
         */
        long getIndex();

        boolean hasFormat();
        DataDef.DataFormat getFormat();
    }

    public  static final class DataDef extends
            GeneratedMessageLite<DataDef, DataDef.Builder> implements
            DataDefOrBuilder {
        private DataDef() {
            name_ = "";
        }
        public enum DataType
                implements Internal.EnumLite {
            /**
             * <code>GLTexture = 0;</code>
             */
            GLTexture(0),
            /**
             * <code>MetalTexture = 1;</code>
             */
            MetalTexture(1),
            /**
             * <code>RAW = 2;</code>
             */
            RAW(2),
            ;

            /**
             * <code>GLTexture = 0;</code>
             */
            public static final int GLTexture_VALUE = 0;
            /**
             * <code>MetalTexture = 1;</code>
             */
            public static final int MetalTexture_VALUE = 1;
            /**
             * <code>RAW = 2;</code>
             */
            public static final int RAW_VALUE = 2;


            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static DataType valueOf(int value) {
                return forNumber(value);
            }

            public static DataType forNumber(int value) {
                switch (value) {
                    case 0: return GLTexture;
                    case 1: return MetalTexture;
                    case 2: return RAW;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<DataType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    DataType> internalValueMap =
                    new Internal.EnumLiteMap<DataType>() {
                        @Override
                        public DataType findValueByNumber(int number) {
                            return DataType.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return DataTypeVerifier.INSTANCE;
            }

            private static final class DataTypeVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new DataTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return DataType.forNumber(number) != null;
                }
            }

            private final int value;

            DataType(int value) {
                this.value = value;
            }

        }

        public enum DataFormat
                implements Internal.EnumLite {
            /**
             * <code>RGBA8888 = 0;</code>
             */
            RGBA8888(0),
            /**
             * <code>R8 = 1;</code>
             */
            R8(1),
            /**
             * <code>RG8 = 2;</code>
             */
            RG8(2),
            /**
             * <code>RGBA32F = 3;</code>
             */
            RGBA32F(3),
            ;

            /**
             * <code>RGBA8888 = 0;</code>
             */
            public static final int RGBA8888_VALUE = 0;
            /**
             * <code>R8 = 1;</code>
             */
            public static final int R8_VALUE = 1;
            /**
             * <code>RG8 = 2;</code>
             */
            public static final int RG8_VALUE = 2;
            /**
             * <code>RGBA32F = 3;</code>
             */
            public static final int RGBA32F_VALUE = 3;


            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static DataFormat valueOf(int value) {
                return forNumber(value);
            }

            public static DataFormat forNumber(int value) {
                switch (value) {
                    case 0: return RGBA8888;
                    case 1: return R8;
                    case 2: return RG8;
                    case 3: return RGBA32F;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<DataFormat>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    DataFormat> internalValueMap =
                    new Internal.EnumLiteMap<DataFormat>() {
                        @Override
                        public DataFormat findValueByNumber(int number) {
                            return DataFormat.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return DataFormatVerifier.INSTANCE;
            }

            private static final class DataFormatVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new DataFormatVerifier();
                @Override
                public boolean isInRange(int number) {
                    return DataFormat.forNumber(number) != null;
                }
            }

            private final int value;

            DataFormat(int value) {
                this.value = value;
            }

        }

        private int bitField0_;
        public static final int NAME_FIELD_NUMBER = 1;
        private String name_;
        public boolean hasName() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        public String getName() {
            return name_;
        }
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        private void setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value;
        }
        private void clearName() {
            bitField0_ &= ~0x00000001;
            name_ = getDefaultInstance().getName();
        }
        private void setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value.toStringUtf8();
        }

        public static final int INDEX_FIELD_NUMBER = 2;
        private long index_;
        /**
         * <code>optional int64 index = 2;</code>
         */
        public boolean hasIndex() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional int64 index = 2;</code>
         */
        public long getIndex() {
            return index_;
        }
        /**
         * <code>optional int64 index = 2;</code>
         */
        private void setIndex(long value) {
            bitField0_ |= 0x00000002;
            index_ = value;
        }
        /**
         * <code>optional int64 index = 2;</code>
         */
        private void clearIndex() {
            bitField0_ &= ~0x00000002;
            index_ = 0L;
        }

        public static final int FORMAT_FIELD_NUMBER = 3;
        private int format_;
        public boolean hasFormat() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        public DataDef.DataFormat getFormat() {
            DataDef.DataFormat result = DataDef.DataFormat.forNumber(format_);
            return result == null ? DataDef.DataFormat.RGBA8888 : result;
        }
        private void setFormat(DataDef.DataFormat value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            format_ = value.getNumber();
        }
        private void clearFormat() {
            bitField0_ &= ~0x00000004;
            format_ = 0;
        }

        public static DataDef parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DataDef parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DataDef parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DataDef parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DataDef parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DataDef parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DataDef parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DataDef parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DataDef parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DataDef parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DataDef parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DataDef parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DataDef prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DataDef, Builder>
                implements
                DataDefOrBuilder {
            // Construct using TPMonetProtocol.DataDef.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasName() {
                return instance.hasName();
            }
            public String getName() {
                return instance.getName();
            }
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>optional int64 index = 2;</code>
             */
            public boolean hasIndex() {
                return instance.hasIndex();
            }
            /**
             * <code>optional int64 index = 2;</code>
             */
            public long getIndex() {
                return instance.getIndex();
            }
            /**
             * <code>optional int64 index = 2;</code>
             */
            public Builder setIndex(long value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }
            /**
             * <code>optional int64 index = 2;</code>
             */
            public Builder clearIndex() {
                copyOnWrite();
                instance.clearIndex();
                return this;
            }

            public boolean hasFormat() {
                return instance.hasFormat();
            }
            public DataDef.DataFormat getFormat() {
                return instance.getFormat();
            }
            public Builder setFormat(DataDef.DataFormat value) {
                copyOnWrite();
                instance.setFormat(value);
                return this;
            }
            public Builder clearFormat() {
                copyOnWrite();
                instance.clearFormat();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DataDef();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "name_",
                            "index_",
                            "format_",
                            DataDef.DataFormat.internalGetVerifier()
                    };
                    // Encoded field layout read by the protobuf runtime
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\b\u0000" +
                                    "\u0002\u0002\u0001\u0003\f\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DataDef> tmp = PARSER;
                    if (tmp == null) {
                        synchronized (DataDef.class) {
                            tmp = PARSER;
                            if (tmp == null) {
                                tmp = new DefaultInstanceBasedParser<DataDef>(
                                        DEFAULT_INSTANCE);
                                PARSER = tmp;
                            }
                        }
                    }
                    return tmp;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final DataDef DEFAULT_INSTANCE;
        static {
            DataDef defaultInstance = new DataDef();
            GeneratedMessageLite.registerDefaultInstance(
                    DataDef.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static DataDef getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DataDef> PARSER;

        public static Parser<DataDef> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NetDefOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasName();
        String getName();
        ByteString
        getNameBytes();

        List<OperatorDef>
        getOpList();
        OperatorDef getOp(int index);
        int getOpCount();
    }
    public  static final class NetDef extends
            GeneratedMessageLite<NetDef, NetDef.Builder> implements
            NetDefOrBuilder {
        private NetDef() {
            name_ = "";
            op_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int NAME_FIELD_NUMBER = 1;
        private String name_;
        public boolean hasName() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        public String getName() {
            return name_;
        }
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        private void setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value;
        }
        private void clearName() {
            bitField0_ &= ~0x00000001;
            name_ = getDefaultInstance().getName();
        }
        private void setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value.toStringUtf8();
        }

        public static final int OP_FIELD_NUMBER = 2;
        private Internal.ProtobufList<OperatorDef> op_;
        public List<OperatorDef> getOpList() {
            return op_;
        }
        public List<? extends OperatorDefOrBuilder>
        getOpOrBuilderList() {
            return op_;
        }
        public int getOpCount() {
            return op_.size();
        }
        public OperatorDef getOp(int index) {
            return op_.get(index);
        }
        public OperatorDefOrBuilder getOpOrBuilder(
                int index) {
            return op_.get(index);
        }
        private void ensureOpIsMutable() {
            Internal.ProtobufList<OperatorDef> tmp = op_;
            if (!tmp.isModifiable()) {
                op_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setOp(
                int index, OperatorDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpIsMutable();
            op_.set(index, value);
        }
        private void setOp(
                int index, OperatorDef.Builder builderForValue) {
            ensureOpIsMutable();
            op_.set(index, builderForValue.build());
        }
        private void addOp(OperatorDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpIsMutable();
            op_.add(value);
        }
        private void addOp(
                int index, OperatorDef value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpIsMutable();
            op_.add(index, value);
        }
        private void addOp(
                OperatorDef.Builder builderForValue) {
            ensureOpIsMutable();
            op_.add(builderForValue.build());
        }
        private void addOp(
                int index, OperatorDef.Builder builderForValue) {
            ensureOpIsMutable();
            op_.add(index, builderForValue.build());
        }
        private void addAllOp(
                Iterable<? extends OperatorDef> values) {
            ensureOpIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, op_);
        }
        private void clearOp() {
            op_ = emptyProtobufList();
        }
        private void removeOp(int index) {
            ensureOpIsMutable();
            op_.remove(index);
        }

        public static NetDef parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static NetDef parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NetDef parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static NetDef parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NetDef parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static NetDef parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NetDef parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static NetDef parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NetDef parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NetDef parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NetDef parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static NetDef parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NetDef prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NetDef, Builder>
                implements
                NetDefOrBuilder {
            // Construct using TPMonetProtocol.NetDef.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasName() {
                return instance.hasName();
            }
            public String getName() {
                return instance.getName();
            }
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            public List<OperatorDef> getOpList() {
                return Collections.unmodifiableList(
                        instance.getOpList());
            }
            public int getOpCount() {
                return instance.getOpCount();
            }
            public OperatorDef getOp(int index) {
                return instance.getOp(index);
            }
            public Builder setOp(
                    int index, OperatorDef value) {
                copyOnWrite();
                instance.setOp(index, value);
                return this;
            }
            public Builder setOp(
                    int index, OperatorDef.Builder builderForValue) {
                copyOnWrite();
                instance.setOp(index, builderForValue);
                return this;
            }
            public Builder addOp(OperatorDef value) {
                copyOnWrite();
                instance.addOp(value);
                return this;
            }
            public Builder addOp(
                    int index, OperatorDef value) {
                copyOnWrite();
                instance.addOp(index, value);
                return this;
            }
            public Builder addOp(
                    OperatorDef.Builder builderForValue) {
                copyOnWrite();
                instance.addOp(builderForValue);
                return this;
            }
            public Builder addOp(
                    int index, OperatorDef.Builder builderForValue) {
                copyOnWrite();
                instance.addOp(index, builderForValue);
                return this;
            }
            public Builder addAllOp(
                    Iterable<? extends OperatorDef> values) {
                copyOnWrite();
                instance.addAllOp(values);
                return this;
            }
            public Builder clearOp() {
                copyOnWrite();
                instance.clearOp();
                return this;
            }
            public Builder removeOp(int index) {
                copyOnWrite();
                instance.removeOp(index);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NetDef();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "name_",
                            "op_",
                            OperatorDef.class
                    };
                    // Encoded field layout read by the protobuf runtime
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\b\u0000" +
                                    "\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<NetDef> tmp = PARSER;
                    if (tmp == null) {
                        synchronized (NetDef.class) {
                            tmp = PARSER;
                            if (tmp == null) {
                                tmp = new DefaultInstanceBasedParser<NetDef>(
                                        DEFAULT_INSTANCE);
                                PARSER = tmp;
                            }
                        }
                    }
                    return tmp;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final NetDef DEFAULT_INSTANCE;
        static {
            NetDef defaultInstance = new NetDef();
            GeneratedMessageLite.registerDefaultInstance(
                    NetDef.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static NetDef getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<NetDef> PARSER;

        public static Parser<NetDef> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
