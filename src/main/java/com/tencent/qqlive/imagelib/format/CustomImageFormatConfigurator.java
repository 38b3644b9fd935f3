/*
 * Builds Fresco's custom-format setup. Each of SVG, animated SharpP and plain SharpP gets a format
 * checker paired with its decoder. SVG and plain SharpP also get drawable factories that turn
 * their decoded images into drawables.
 */
package com.tencent.qqlive.imagelib.format;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.imagepipeline.decoder.ImageDecoderConfig;

public class CustomImageFormatConfigurator {
    public static ImageDecoderConfig createImageDecoderConfig(Context context){
        ImageDecoderConfig.Builder builder = ImageDecoderConfig.newBuilder();
        builder.addDecodingCapability(SVGDecoder.SVG_FORMAT, new SVGDecoder.SvgFormatChecker(), new SVGDecoder.SvgDecoder());
        builder.addDecodingCapability(SharpPAnim.SHARPP_ANIM_FORMAT, new SharpPAnim.SharpPAnimFormatChecker(), new SharpPAnim.FrescoSharpPDecoder());
        builder.addDecodingCapability(SharpPSimple.SHARPP_SIMPLE_FORMAT, new SharpPSimple.SharpPSimpleFormatChecker(), new SharpPSimple.SharpPSimpleDecoder());

        return builder.build();
    }

    /**
     * Appends to the caller's builder instead of creating a new one; the context is passed only to
     * the SharpP drawable factory.
     */
    public static void addCustomDrawableFactories(final Context context, DraweeConfig.Builder drawableFactories){
        drawableFactories.addCustomDrawableFactory(new SVGDecoder.SvgDrawableFactory());
        drawableFactories.addCustomDrawableFactory(new SharpPSimple.SharpPDrawableFactory(context));
    }
}
