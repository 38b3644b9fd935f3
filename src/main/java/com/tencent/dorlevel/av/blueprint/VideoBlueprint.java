package com.tencent.dorlevel.av.blueprint;

/**
 * The object the video decorators are bound to (see VideoViewDecoratoredAct, which holds the
 * decorators chain built from VideoDecoratorConfig). The video view itself is reached through
 * VideoViewDecorators.getHost().
 */
public class VideoBlueprint {
}
