/*
 * Turns an object-recognition request into a request parameter holding a playback time, a video id
 * and a box in video coordinates; the request's rectangle is either already relative to the whole
 * frame or given in on-screen view pixels. The public entry point reads the rectangle type and
 * picks one of two builders. The view-pixel builder then picks a mapping by the playing context's
 * scale type, and each mapping undoes how the video is laid out inside the view to recover the
 * box. Time is passed through rebuildPositon so ad durations are taken out. All methods are static
 * and keep no state, and each call fills a fresh parameter object.
 */
package com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.requestcreator;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.richmedia.requestinfo.TVKObjectRecognitionRequestInfo;
import com.tencent.qqlive.tvkplayer.api.richmedia.requestinfo.TVKRichMediaViewRect;
import com.tencent.qqlive.tvkplayer.richmedia.logic.request.TVKObjectRecognitionInfoGetterRequestParam;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.TVKRichMediaGetterWrapperParam;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;

public class TVKObjectRecognitionInfoGetterRequestCreator {
    /**
     * Casts the request info to the object-recognition type, so any other request type fails here
     * with ClassCastException. Rect type 1 is handled as view pixels and type 2 as coordinates
     * relative to the whole frame. IllegalArgumentException from either builder on zero sizes
     * reaches the caller unchanged.
     */
    public static TVKObjectRecognitionInfoGetterRequestParam createObjectRecognitionRequestParam(TVKRichMediaGetterWrapperParam richMediaGetterWrapperParam) throws IllegalArgumentException {
        TVKObjectRecognitionRequestInfo tvkObjectRecognitionRequestInfo = (TVKObjectRecognitionRequestInfo) richMediaGetterWrapperParam.getRichMediaRequestInfo();
        if (tvkObjectRecognitionRequestInfo.getRect().getType() == 1) {
            return buildRequestParamWithViewRectWrapperParam(richMediaGetterWrapperParam);
        }
        if (tvkObjectRecognitionRequestInfo.getRect().getType() == 2) {
            return buildRequestParamWithUniformRectWrapperParam(richMediaGetterWrapperParam);
        }
        // Any other rect type yields null rather than an exception, so callers must check the
        // result for null.
        return null;
    }

    /**
     * Used when the rectangle is already given as fractions of the frame. Its coordinates are
     * copied unchanged and both totals are set to 1.0, so a box with x 0.25 and width 0.5 covers
     * the middle half of the frame horizontally.
     */
    private static TVKObjectRecognitionInfoGetterRequestParam buildRequestParamWithUniformRectWrapperParam(TVKRichMediaGetterWrapperParam wrapperParam) throws IllegalArgumentException {
        // Only an exact zero is rejected; negative or out-of-range fractions pass through
        // untouched.
        if (((TVKObjectRecognitionRequestInfo) wrapperParam.getRichMediaRequestInfo()).getRect().getWidth() == 0.0d || ((TVKObjectRecognitionRequestInfo) wrapperParam.getRichMediaRequestInfo()).getRect().getHeight() == 0.0d) {
            throw new IllegalArgumentException("width or height is zero ");
        }
        TVKObjectRecognitionInfoGetterRequestParam requestParam = new TVKObjectRecognitionInfoGetterRequestParam();
        // The position is adjusted by rebuildPositon before it is stored, so the time sent
        // excludes the ad time the playback has already passed.
        requestParam.setTimeMs(rebuildPositon(wrapperParam.getRichMediaPlayingContext().getCurrentPositionMs(), wrapperParam.getRichMediaPlayingContext().getNetVideoInfo()));
        requestParam.setVid(wrapperParam.getRichMediaPlayingContext().getVideoId());
        requestParam.setBox(new TVKObjectRecognitionInfoGetterRequestParam.TVKObjectRecognitionInfoGetterBox());
        TVKObjectRecognitionRequestInfo objectRecognitionRequestInfo = (TVKObjectRecognitionRequestInfo) wrapperParam.getRichMediaRequestInfo();
        requestParam.getBox().setUpperLeftX(objectRecognitionRequestInfo.getRect().getUpperLeftX());
        requestParam.getBox().setUpperLeftY(objectRecognitionRequestInfo.getRect().getUpperLeftY());
        requestParam.getBox().setWidth(objectRecognitionRequestInfo.getRect().getWidth());
        requestParam.getBox().setHeight(objectRecognitionRequestInfo.getRect().getHeight());
        requestParam.getBox().setTotalWidth(1.0d);
        requestParam.getBox().setTotalHeight(1.0d);
        return requestParam;
    }

    /**
     * Used when the rectangle is in view pixels. All four video and view dimensions must be
     * nonzero because the mappings divide by them, and the rectangle must have area. The totals
     * are the video's own pixel size, so the filled box is in video pixels.
     */
    private static TVKObjectRecognitionInfoGetterRequestParam buildRequestParamWithViewRectWrapperParam(TVKRichMediaGetterWrapperParam richMediaGetterWrapperParam) throws IllegalArgumentException {
        if (richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoWidth() == 0 || richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoHeight() == 0 || richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewWidth() == 0 || richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewHeight() == 0 || ((TVKObjectRecognitionRequestInfo) richMediaGetterWrapperParam.getRichMediaRequestInfo()).getRect().getWidth() == 0.0d || ((TVKObjectRecognitionRequestInfo) richMediaGetterWrapperParam.getRichMediaRequestInfo()).getRect().getHeight() == 0.0d) {
            throw new IllegalArgumentException("video(view)'s width or height is zero ");
        }
        TVKObjectRecognitionInfoGetterRequestParam objectRecognitionInfoGetterRequestInfo = new TVKObjectRecognitionInfoGetterRequestParam();
        objectRecognitionInfoGetterRequestInfo.setTimeMs(rebuildPositon(richMediaGetterWrapperParam.getRichMediaPlayingContext().getCurrentPositionMs(), richMediaGetterWrapperParam.getRichMediaPlayingContext().getNetVideoInfo()));
        objectRecognitionInfoGetterRequestInfo.setVid(richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoId());
        objectRecognitionInfoGetterRequestInfo.setBox(new TVKObjectRecognitionInfoGetterRequestParam.TVKObjectRecognitionInfoGetterBox());
        TVKObjectRecognitionRequestInfo objectRecognitionRequestInfo = (TVKObjectRecognitionRequestInfo) richMediaGetterWrapperParam.getRichMediaRequestInfo();
        // Totals are set before the switch. This means the no-overlap case, which zeroes only
        // position and size, still reports the full video dimensions.
        objectRecognitionInfoGetterRequestInfo.getBox().setTotalWidth((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoWidth());
        objectRecognitionInfoGetterRequestInfo.getBox().setTotalHeight((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoHeight());
        // Scale type selects how the video was laid into the view. Type 1 stretches each axis on
        // its own, type 2 fills the view and crops the overflow, and type 6 uses the square
        // layout. Every other value, unknown ones included, falls back to fitting the whole video
        // inside the view with bars.
        switch (richMediaGetterWrapperParam.getRichMediaPlayingContext().getScaleType()) {
            case 1:
                fillBoxWithBothFullScreenScale(richMediaGetterWrapperParam, objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo);
                break;
            case 2:
                fillBoxWithOriginalFullScreenScale(richMediaGetterWrapperParam, objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo);
                break;
            case 6:
                fillBoxWithOriginalRationSquareScale(richMediaGetterWrapperParam, objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo);
                break;
            default:
                fillBoxWithOriginalRationScale(richMediaGetterWrapperParam, objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo);
                break;
        }
        return objectRecognitionInfoGetterRequestInfo;
    }

    /**
     * Stretch mode has no bars or cropping, so it needs no aspect comparison and delegates
     * directly.
     */
    private static void fillBoxWithBothFullScreenScale(TVKRichMediaGetterWrapperParam richMediaGetterWrapperParam, TVKObjectRecognitionInfoGetterRequestParam objectRecognitionInfoGetterRequestInfo, TVKObjectRecognitionRequestInfo objectRecognitionRequestInfo) {
        fillBoxParamByFillScaleVideo(objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo, richMediaGetterWrapperParam);
    }

    private static void fillBoxWithOriginalRationScale(TVKRichMediaGetterWrapperParam richMediaGetterWrapperParam, TVKObjectRecognitionInfoGetterRequestParam objectRecognitionInfoGetterRequestInfo, TVKObjectRecognitionRequestInfo objectRecognitionRequestInfo) {
        // Compares aspect ratios by cross-multiplying instead of dividing: videoWidth*viewHeight >
        // videoHeight*viewWidth means the video is relatively wider than the view. For a 1920x1080
        // video in a 1000x1000 view, 1920000 > 1080000, so the width fits exactly and bars appear
        // above and below.
        if (richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoWidth() * richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewHeight() > richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoHeight() * richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewWidth()) {
            fillBoxParamByAspectScaleVideoWidth(objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo, richMediaGetterWrapperParam);
        } else {
            fillBoxParamByAspectScaleVideoHeight(objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo, richMediaGetterWrapperParam);
        }
    }

    /**
     * Uses the same aspect test as fit mode and maps the wide case the same way; only a relatively
     * taller video goes to the square mapping.
     */
    private static void fillBoxWithOriginalRationSquareScale(TVKRichMediaGetterWrapperParam richMediaGetterWrapperParam, TVKObjectRecognitionInfoGetterRequestParam objectRecognitionInfoGetterRequestInfo, TVKObjectRecognitionRequestInfo objectRecognitionRequestInfo) {
        if (richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoWidth() * richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewHeight() > richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoHeight() * richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewWidth()) {
            fillBoxParamByAspectScaleVideoWidth(objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo, richMediaGetterWrapperParam);
        } else {
            fillBoxParamByAspectScaleVideoHeightSquare(objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo, richMediaGetterWrapperParam);
        }
    }

    /**
     * Reverses the fit-mode choice. A relatively wider video is matched on height, so it overflows
     * the view horizontally and is cropped at the sides. A relatively taller one is matched on
     * width and cropped at top and bottom.
     */
    private static void fillBoxWithOriginalFullScreenScale(TVKRichMediaGetterWrapperParam richMediaGetterWrapperParam, TVKObjectRecognitionInfoGetterRequestParam objectRecognitionInfoGetterRequestInfo, TVKObjectRecognitionRequestInfo objectRecognitionRequestInfo) {
        if (richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoWidth() * richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewHeight() > richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoHeight() * richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewWidth()) {
            fillBoxParamByAspectScaleVideoHeight(objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo, richMediaGetterWrapperParam);
        } else {
            fillBoxParamByAspectScaleVideoWidth(objectRecognitionInfoGetterRequestInfo, objectRecognitionRequestInfo, richMediaGetterWrapperParam);
        }
    }

    /**
     * Maps a view rectangle to video pixels when the video's width spans the view and the video is
     * centred vertically. The visible video area is built as a view-space rectangle and the
     * request rectangle is clipped to it. The clipped part is then shifted and divided back by the
     * scale factor.
     */
    private static void fillBoxParamByAspectScaleVideoWidth(TVKObjectRecognitionInfoGetterRequestParam objectRecognitionInfoGetterRequestInfo, TVKObjectRecognitionRequestInfo objectRecognitionRequestInfo, TVKRichMediaGetterWrapperParam richMediaGetterWrapperParam) {
        double ratio = (richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewWidth() * 1.0d) / ((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoWidth());
        // Rendered height is truncated to a whole pixel. For example, 1080*0.5208 = 562.5 becomes
        // 562, which in a 1000-pixel-high view gives offsetY = (1000-562)/2 = 219. In crop mode
        // the rendered height exceeds the view, so offsetY is negative.
        double videoRealHeight = (double) ((int) (((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoHeight()) * ratio));
        double offsetY = (((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewHeight()) - videoRealHeight) / 2.0d;
        TVKRichMediaViewRect videoRealScreenRect = new TVKRichMediaViewRect();
        videoRealScreenRect.setUpperLeftX(0.0d);
        videoRealScreenRect.setUpperLeftY(offsetY);
        videoRealScreenRect.setWidth((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewWidth());
        videoRealScreenRect.setHeight(videoRealHeight);
        // With no overlap between the request and the visible video, position and size are zeroed
        // instead of an exception being thrown, so an empty box still reaches the caller. Touching
        // edges count as overlap and give a zero-width or zero-height box.
        if (!isRectIntersect((TVKRichMediaViewRect) objectRecognitionRequestInfo.getRect(), videoRealScreenRect)) {
            objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftX(0.0d);
            objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftY(0.0d);
            objectRecognitionInfoGetterRequestInfo.getBox().setWidth(0.0d);
            objectRecognitionInfoGetterRequestInfo.getBox().setHeight(0.0d);
            return;
        }
        // Intersecting with the video area means only the part of the request lying on the video
        // is mapped. In crop mode the video area reaches past the view, so a request inside the
        // view is left whole.
        double left = Math.max(objectRecognitionRequestInfo.getRect().getUpperLeftX(), videoRealScreenRect.getUpperLeftX());
        double top = Math.max(objectRecognitionRequestInfo.getRect().getUpperLeftY(), videoRealScreenRect.getUpperLeftY());
        double right = Math.min(objectRecognitionRequestInfo.getRect().getUpperLeftX() + objectRecognitionRequestInfo.getRect().getWidth(), videoRealScreenRect.getUpperLeftX() + videoRealScreenRect.getWidth());
        double bottom = Math.min(objectRecognitionRequestInfo.getRect().getUpperLeftY() + objectRecognitionRequestInfo.getRect().getHeight(), videoRealScreenRect.getUpperLeftY() + videoRealScreenRect.getHeight());
        // X needs no offset because the video's left edge sits at view x 0. Dividing by ratio
        // converts view pixels to video pixels, so left 100 with ratio 0.5208 gives 192.
        objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftX(left / ratio);
        // Subtracting offsetY moves the origin to the video's top edge. For example, top 300 with
        // offsetY 219 gives 81/0.5208 ≈ 155.5 video pixels.
        objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftY((top - offsetY) / ratio);
        objectRecognitionInfoGetterRequestInfo.getBox().setWidth((right - left) / ratio);
        objectRecognitionInfoGetterRequestInfo.getBox().setHeight((bottom - top) / ratio);
    }

    /**
     * Mirrors the width-matched mapping: the video's height spans the view, the video is centred
     * horizontally, and only the X axis carries an offset.
     */
    private static void fillBoxParamByAspectScaleVideoHeight(TVKObjectRecognitionInfoGetterRequestParam objectRecognitionInfoGetterRequestInfo, TVKObjectRecognitionRequestInfo objectRecognitionRequestInfo, TVKRichMediaGetterWrapperParam richMediaGetterWrapperParam) {
        double ratio = (richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewHeight() * 1.0d) / ((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoHeight());
        // Crop-mode example with a 1920x1080 video in a 1000x1000 view: ratio = 1000/1080 ≈
        // 0.9259. The rendered width is (int)1777.8 = 1777, and offsetX = (1000-1777)/2 = -388.5,
        // so the video starts left of the view.
        double videoRealWidth = (double) ((int) (((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoWidth()) * ratio));
        double offsetX = (((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewWidth()) - videoRealWidth) / 2.0d;
        TVKRichMediaViewRect realScreenRect = new TVKRichMediaViewRect();
        realScreenRect.setUpperLeftX(offsetX);
        realScreenRect.setUpperLeftY(0.0d);
        realScreenRect.setWidth(videoRealWidth);
        realScreenRect.setHeight((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewHeight());
        if (!isRectIntersect((TVKRichMediaViewRect) objectRecognitionRequestInfo.getRect(), realScreenRect)) {
            objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftX(0.0d);
            objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftY(0.0d);
            objectRecognitionInfoGetterRequestInfo.getBox().setWidth(0.0d);
            objectRecognitionInfoGetterRequestInfo.getBox().setHeight(0.0d);
            return;
        }
        double left = Math.max(objectRecognitionRequestInfo.getRect().getUpperLeftX(), realScreenRect.getUpperLeftX());
        double top = Math.max(objectRecognitionRequestInfo.getRect().getUpperLeftY(), realScreenRect.getUpperLeftY());
        double right = Math.min(objectRecognitionRequestInfo.getRect().getUpperLeftX() + objectRecognitionRequestInfo.getRect().getWidth(), realScreenRect.getUpperLeftX() + realScreenRect.getWidth());
        double bottom = Math.min(objectRecognitionRequestInfo.getRect().getUpperLeftY() + objectRecognitionRequestInfo.getRect().getHeight(), realScreenRect.getUpperLeftY() + realScreenRect.getHeight());
        // With that negative offsetX, view x 0 maps to 388.5/0.9259 ≈ 419.6 video pixels, the
        // first video column visible on screen.
        objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftX((left - offsetX) / ratio);
        objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftY(top / ratio);
        objectRecognitionInfoGetterRequestInfo.getBox().setWidth((right - left) / ratio);
        objectRecognitionInfoGetterRequestInfo.getBox().setHeight((bottom - top) / ratio);
    }

    /**
     * Stretch mapping gives each axis its own factor, with no offset and no clipping. For a
     * 1920x1080 video in a 1000x1000 view, xRatio ≈ 0.5208 and yRatio ≈ 0.9259, so view x 100
     * becomes 192 and view y 100 becomes 108.
     */
    private static void fillBoxParamByFillScaleVideo(TVKObjectRecognitionInfoGetterRequestParam objectRecognitionInfoGetterRequestInfo, TVKObjectRecognitionRequestInfo objectRecognitionRequestInfo, TVKRichMediaGetterWrapperParam richMediaGetterWrapperParam) {
        double yRatio = (richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewHeight() * 1.0d) / ((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoHeight());
        double xRatio = (richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewWidth() * 1.0d) / ((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoWidth());
        objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftX(objectRecognitionRequestInfo.getRect().getUpperLeftX() / xRatio);
        objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftY(objectRecognitionRequestInfo.getRect().getUpperLeftY() / yRatio);
        objectRecognitionInfoGetterRequestInfo.getBox().setWidth(objectRecognitionRequestInfo.getRect().getWidth() / xRatio);
        objectRecognitionInfoGetterRequestInfo.getBox().setHeight(objectRecognitionRequestInfo.getRect().getHeight() / yRatio);
    }

    /**
     * Square-layout mapping divides the view height by the video width, so the rendered width
     * equals the view height and is centred horizontally. Y is divided by the same ratio with no
     * offset. Unlike the other aspect mappings, nothing is rounded, clipped or tested for overlap.
     * Example: a 1080x1920 video in a 1000x500 view gives ratio ≈ 0.463, rendered width 500 and
     * offsetX = (1000-500)/2 = 250, so view x 250 maps to video x 0.
     */
    private static void fillBoxParamByAspectScaleVideoHeightSquare(TVKObjectRecognitionInfoGetterRequestParam objectRecognitionInfoGetterRequestInfo, TVKObjectRecognitionRequestInfo objectRecognitionRequestInfo, TVKRichMediaGetterWrapperParam richMediaGetterWrapperParam) {
        double ratio = (richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewHeight() * 1.0d) / ((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoWidth());
        double videoRealWidth = ((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getVideoWidth()) * ratio;
        double offsetX = (((double) richMediaGetterWrapperParam.getRichMediaPlayingContext().getViewWidth()) - videoRealWidth) / 2.0d;
        objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftX((objectRecognitionRequestInfo.getRect().getUpperLeftX() - offsetX) / ratio);
        objectRecognitionInfoGetterRequestInfo.getBox().setUpperLeftY(objectRecognitionRequestInfo.getRect().getUpperLeftY() / ratio);
        objectRecognitionInfoGetterRequestInfo.getBox().setWidth(objectRecognitionRequestInfo.getRect().getWidth() / ratio);
        objectRecognitionInfoGetterRequestInfo.getBox().setHeight(objectRecognitionRequestInfo.getRect().getHeight() / ratio);
    }

    /**
     * Tests overlap by centre distance: two rectangles overlap when, on each axis, their centres
     * are no farther apart than half the sum of their sizes. The test uses <=, so rectangles that
     * only share an edge count as overlapping. Example: x 0 width 100 and x 100 width 50 have
     * centres 50 and 125; their distance of 75 equals (100+50)/2, so they overlap.
     */
    private static boolean isRectIntersect(TVKRichMediaViewRect rect1, TVKRichMediaViewRect rect2) {
        double centerX1 = rect1.getUpperLeftX() + (rect1.getWidth() / 2.0d);
        double centerY1 = rect1.getUpperLeftY() + (rect1.getHeight() / 2.0d);
        double centerX2 = rect2.getUpperLeftX() + (rect2.getWidth() / 2.0d);
        double centerY2 = rect2.getUpperLeftY() + (rect2.getHeight() / 2.0d);
        return Math.abs(centerX1 - centerX2) <= (rect1.getWidth() + rect2.getWidth()) / 2.0d && Math.abs(centerY1 - centerY2) <= (rect1.getHeight() + rect2.getHeight()) / 2.0d;
    }

    // Removes the durations of mid-roll ads that start before the given position.
    private static long rebuildPositon(long currentPositionMs, TVKNetVideoInfo tvkNetVideoInfo) {
        // Returns the position untouched unless all of these hold: the info is a TVKVideoInfo, an
        // ad session exists, the ad list is non-empty, and the position is past zero. The
        // instanceof check also makes the cast in the loop valid.
        if (!(tvkNetVideoInfo instanceof TVKVideoInfo) || tvkNetVideoInfo.getAdInfo() == null || tvkNetVideoInfo.getAdInfo().getSessionId() == null || tvkNetVideoInfo.getAdInfo().getPAdInfos().isEmpty() || currentPositionMs <= 0) {
            return currentPositionMs;
        }
        long skipPositionTotal = 0;
        for (TVKNetVideoInfo.PAdInfo pAdInfo : ((TVKVideoInfo) tvkNetVideoInfo).getAdInfo().getPAdInfos()) {
            // Ad start times are in seconds and are converted to milliseconds. Adding the
            // durations counted so far moves each start to its place on the player's timeline once
            // the earlier ads have played. Ads are checked in list order.
            if (currentPositionMs >= pAdInfo.getStartTime() * 1000.0d + skipPositionTotal) {
                // The duration is converted to milliseconds and the long cast drops any fraction.
                skipPositionTotal = (long) (pAdInfo.getDuration() * 1000.0d + skipPositionTotal);
            }
        }
        // Example: ads at 10 s lasting 15 s and at 60 s lasting 30 s, at position 100000 ms. Since
        // 100000 >= 10000, 15000 is added. Since 100000 >= 60000+15000, 30000 more is added. The
        // result is 100000-45000 = 55000 ms.
        return currentPositionMs - skipPositionTotal;
    }
}
