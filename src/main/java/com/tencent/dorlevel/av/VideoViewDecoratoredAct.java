package com.tencent.dorlevel.av;

import com.eyeem.decorator.base_classes.AbstractDecorators;
import com.tencent.dorlevel.av.blueprint.VideoBlueprint;

public class VideoViewDecoratoredAct extends VideoBlueprint {

    public static class Builder extends
            AbstractDecorators.Builder<VideoBlueprint, VideoViewDecorator, Builder> {

        public Builder() {
            super(VideoViewDecorators.class);
        }
    }

    private VideoViewDecorators decorators;

    public final VideoViewDecorators getDecorators() {
        return decorators;
    }

    /**
     * builds the decorators with the given {@link AbstractDecorators.Builder} and binds them
     * to this instance
     */
    public final void bindDecorators(AbstractDecorators.Builder dcb) {

        // Any exception from build or bind is rethrown as a RuntimeException, so a failed setup is
        // reported where it happens.
        try {

            decorators = (VideoViewDecorators) dcb.build();
            decorators.bind(this);

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
