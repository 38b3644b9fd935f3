package com.tencent.aekit.api.standard;

/** Stand-in for the AEKit/ttpic camera-effects SDK (not served): only the members the app calls. The folders of the effect LUTs and models. */
public final class AEModuleConfig {
    private final String lutDir;
    private final String modelDir;

    private AEModuleConfig(Builder builder) {
        this.lutDir = builder.lutDir;
        this.modelDir = builder.modelDir;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getLutDir() {
        return lutDir;
    }

    public String getModelDir() {
        return modelDir;
    }

    public static final class Builder {
        private String lutDir;
        private String modelDir;

        public Builder setLutDir(String dir) {
            this.lutDir = dir;
            return this;
        }

        public Builder setModelDir(String dir) {
            this.modelDir = dir;
            return this;
        }

        public AEModuleConfig build() {
            return new AEModuleConfig(this);
        }
    }
}
