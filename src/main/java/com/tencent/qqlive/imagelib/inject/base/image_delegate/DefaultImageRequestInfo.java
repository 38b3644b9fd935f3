/*
 * Mutable carrier for one image request: its URL, scheduling level and an opaque context object.
 * Instances come from ImageRequestInfoBuilder, because the constructor is package-private. The
 * setters let one instance be filled again for later requests.
 */
package com.tencent.qqlive.imagelib.inject.base.image_delegate;

import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public class DefaultImageRequestInfo implements ImageRequestInfo {

    private String          mImgUrl;
    private RequestLevel    mRequestLevel;
    private Object          mContext;

    /**
     * Copies the builder's current values, so changes to the builder after build() do not reach
     * this instance.
     */
    DefaultImageRequestInfo(ImageRequestInfoBuilder builder) {
        mImgUrl = builder.mImgUrl;
        mRequestLevel = builder.mRequestLevel;
        mContext = builder.mContext;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    public void setRequestLevel(RequestLevel requestLevel) {
        mRequestLevel = requestLevel;
    }

    public void setContext(Object context) {
        this.mContext = context;
    }

    @Override
    public String getImgUrl() {
        return mImgUrl;
    }

    @Override
    public RequestLevel getRequestLevel() {
        return mRequestLevel;
    }

    @Override
    public Object getContext() {
        return mContext;
    }

    /**
     * Any field not set stays null, so build() with no setters gives an instance whose three
     * getters all return null.
     */
    public static class ImageRequestInfoBuilder {

        private String          mImgUrl;
        private RequestLevel    mRequestLevel;
        private Object          mContext;

        public ImageRequestInfoBuilder setImageUrl(String imgUrl) {
            this.mImgUrl = imgUrl;
            return this;
        }

        public ImageRequestInfoBuilder setRequestLevel(RequestLevel requestLevel) {
            this.mRequestLevel = requestLevel;
            return this;
        }

        public ImageRequestInfoBuilder setContext(Object context) {
            this.mContext = context;
            return this;
        }

        public DefaultImageRequestInfo build() {
            return new DefaultImageRequestInfo(this);
        }
    }
}
