/*
 * Shows subtitle cue text as two stacked outlined lines over a host video view and keeps their
 * text size and margins in step with the video and view dimensions. The caller builds the views
 * with init, sets the language through updateInfo or selectTrack, pushes cue text through
 * updateSubtitle, reports size changes with videoSizeChange or viewSizeChange, and removes the
 * overlay with stop. updateView moves the overlay to another host. View work is posted to the main
 * thread through TVKThreadUtil, while sizes and language are stored on the calling thread. A
 * layout listener on the host keeps mIsScreenFull current, and the config-driven sizing uses it to
 * choose between fullscreen and portrait ratios.
 */
package com.tencent.qqlive.tvkplayer.plugin.subtitle.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.plugin.subtitle.config.TVKSubtitleCommonDefine;
import com.tencent.qqlive.tvkplayer.plugin.subtitle.config.TVKSubtitleConfig;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.thumbplayer.api.TPSubtitleData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TVKSubtitle
 */
public class TVKSubtitle {
    private static final String TAG = "MediaPlayerMgr[TVKSubtitle.java]";

    /**
     * Context used to build views and to read screen size and density.
     */
    private Context mContext;
    /**
     * Host view. The overlay is added to its mid layout when that is non-null, otherwise to the
     * host itself.
     */
    private ViewGroup mVideoView = null;

    /**
     * Last video size passed to videoSizeChange. It stays 0 until then, and updateCalculatePos
     * skips sizing while either value is 0.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Root overlay added to the host. A null value means the views still have to be built, or were
     * removed by stop.
     */
    private FrameLayout mSubtitleLayout;
    /**
     * Holds both text lines. Its FrameLayout margins set the side offset and the distance from the
     * bottom.
     */
    private FrameLayout topLayout;
    private TVKStrokeTextView mFirstSubText;
    private TVKStrokeTextView mSecondSubText;
    private TVKNetVideoInfo.SubTitle mSubtitleInfo;
    /**
     * Starts empty, so getSubLang returns 0 and the Chinese limits and size apply by default.
     */
    private String mCurSubLang = "";
    /**
     * UI config from TVKSubtitleConfig. The constructor may overwrite its refWidth with the device
     * width.
     */
    private TVKSubtitleCommonDefine.SubtitleUIConfig mUIConfig = null;
    /**
     * True when the host nearly fills the screen. It is written by the layout listener and by the
     * check posted from initView.
     */
    private boolean mIsScreenFull = false;

    /**
     * 监听播放视图尺寸变化
     */
    private View.OnLayoutChangeListener mLogoParentLayoutChangeLis = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right,
                                   int bottom, int oldLeft, int oldTop, int oldRight,
                                   int oldBottom) {
            // Reacts only to the current host. updateView moves the listener, so an old host no
            // longer updates the flag.
            if (v == mVideoView) {
                int oldVWidth = oldRight - oldLeft;
                int oldVHeight = oldBottom - oldTop;
                int newVWidth = right - left;
                int newVHeight = bottom - top;
                mIsScreenFull = caluIsScreenFull(newVWidth, newVHeight);
            }

        }

    };

    /**
     * 水平屏幕/垂直屏幕，计算与是否全屏，误差10%
     */
    boolean caluIsScreenFull(int viewW, int viewH) {
        boolean isFull = false;
        int screenH = TVKVcSystemInfo.getScreenHeight(mContext);
        int screenW = TVKVcSystemInfo.getScreenWidth(mContext);
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("caluIsScreenFull, viewW:").append(viewW).append(", viewH:").append(viewH).append(", screenH:").append(screenH).append(", screenW:").append(screenW);
        StringOptimizer.recycleStringBuilder(sb);
        TVKLogUtil.i(TAG, sb.toString());
        int viewLong = viewW > viewH ? viewW : viewH;
        int viewShort = viewW > viewH ? viewH : viewW;
        int screenLong = screenW > screenH ? screenW : screenH;
        int screenShort = screenW > screenH ? screenH : screenW;
        //过滤异常数据
        if (screenLong - viewLong < 0 || screenShort - viewShort < 0) {
            TVKLogUtil.i(TAG, "what happened");
        } else {
            float ratioH = (screenLong - viewLong) / (float) screenLong;
            float ratioW = (screenShort - viewShort) / (float) screenShort;
            //设置10%误差值
            if (ratioH <= 0.1F && ratioW <= 0.1F) {
                isFull = true;
            }
        }
        return isFull;
    }

    /**
     * Registers the layout listener right away, but builds no views; init must follow. A positive
     * width from TVKUtils.getsWidth replaces refWidth, the reference width used by all scale
     * formulas.
     */
    public TVKSubtitle(Context context, ViewGroup view) {
        mContext = context;
        mVideoView = view;
        int simpleW = TVKUtils.getsWidth(mContext);
        mUIConfig = TVKSubtitleConfig.getSubtitleConfig();
        if(simpleW > 0) {
            mUIConfig.refWidth = simpleW;
        }
        if (null != mVideoView) {
            mVideoView.addOnLayoutChangeListener(mLogoParentLayoutChangeLis);
        }
    }

    /**
     * 更新计算位置
     */
    private void updateCalculatePos() {
        if (null == mFirstSubText || null == mSecondSubText || null == mVideoView) {
            return;
        }
        int viewW = mVideoView.getWidth();
        int viewH = mVideoView.getHeight();
        int videoW = mVideoWidth;
        int videoH = mVideoHeight;
        if (viewW > 0 && viewH > 0 && videoW > 0 && videoH > 0) {
            caculatePosition(videoW, videoH, viewW, viewH);
        }

    }

    /**
     * 释放资源
     */
    private void subtileCleanup() {
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != mSubtitleLayout) {
                    if (mSubtitleLayout.getParent() != null) {
                        ViewGroup vg = (ViewGroup) mSubtitleLayout.getParent();
                        vg.removeView(mSubtitleLayout);
                    }
                    mSubtitleLayout = null;
                }
            }
        });
    }

    /**
     * Builds the overlay on the main thread. Repeated calls add nothing while the overlay exists.
     */
    public void init() {
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                initView(mContext);
            }
        });
    }

    /**
     * Stores the size on the caller's thread before posting, so the posted recalculation reads the
     * new values.
     */
    public void videoSizeChange(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateCalculatePos();
            }
        });
    }

    /**
     * The arguments are ignored. The posted recalculation reads the host's current getWidth and
     * getHeight instead.
     */
    public void viewSizeChange(int width, int height) {
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateCalculatePos();
            }
        });
    }

    public void stop() {
        subtileCleanup();
    }

    /**
     * The listener is swapped synchronously. Re-parenting is posted, and the overlay is first
     * removed from its old parent because an Android view can have only one parent. Failures are
     * caught and logged.
     */
    public void updateView(ViewGroup view) {
        if (null != mVideoView) {
            mVideoView.removeOnLayoutChangeListener(mLogoParentLayoutChangeLis);
        }
        mVideoView = view;
        if (null != mVideoView) {
            mVideoView.addOnLayoutChangeListener(mLogoParentLayoutChangeLis);
        }
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != mSubtitleLayout) {
                        if (mSubtitleLayout.getParent() != null) {
                            ViewGroup vg = (ViewGroup) mSubtitleLayout.getParent();
                            vg.removeView(mSubtitleLayout);
                        }
                    }
                    if (((ITVKVideoViewBase)mVideoView).getMidLayout() != null) {
                        ((ITVKVideoViewBase)mVideoView).getMidLayout().addView(mSubtitleLayout);
                    } else {
                        mVideoView.addView(mSubtitleLayout);
                    }
                } catch (Exception e) {
                    TVKLogUtil.w(TAG, e.toString());
                }
            }
        });
    }

    public void updateSubtitle(TPSubtitleData subData) {
        updateSubTitle(subData.subtitleData);
    }

    /**
     * Sets both the language and the caption info that the config-driven sizing reads. Sizes are
     * not recalculated here.
     */
    public void updateInfo(TVKNetVideoInfo.SubTitle data) {
        mCurSubLang = data.getmLang();
        mSubtitleInfo = data;
    }

    /**
     * Changes only the language. Line limits apply from the next cue, and text sizes change on the
     * next size recalculation.
     */
    public void selectTrack(String subLang) {
        mCurSubLang = subLang;
    }

    /**
     * 0: 未知, 1: 中文, 2: 泰语, 3: 英文, 4: 中英双语
     */
    private int getSubLang(String subLang) {
        int ret = 0;
        if (!TextUtils.isEmpty(subLang)) {
            if ("ch".equalsIgnoreCase(subLang)) {
                ret = 1;
            } else if ("eng".equalsIgnoreCase(subLang)) {
                ret = 3;
            } else if ("thai".equalsIgnoreCase(subLang)) {
                ret = 2;
            } else if ("ch_eng".equalsIgnoreCase(subLang)) {
                ret = 4;
            }
        }
        return ret;
    }

    private void initView(Context context) {
        // Builds the views once. Later calls do nothing until subtileCleanup sets
        // mSubtitleLayout to null.
        if (null == mSubtitleLayout) {

            mSubtitleLayout = new FrameLayout(context);

            topLayout = new FrameLayout(context);


            // Vertical LinearLayout, so the first line sits above the second.
            LinearLayout textLayout = new LinearLayout(context);
            //第一行字幕
            mFirstSubText = new TVKStrokeTextView(context);
            mFirstSubText.setLines(1);
            // Only the first line ellipsizes at the end. The second line has no ellipsis setting.
            mFirstSubText.setEllipsize(TextUtils.TruncateAt.END);
            mFirstSubText.setGravity(Gravity.CENTER);
            mFirstSubText.setTextColor(Color.WHITE);
            mFirstSubText.setLineSpacing(5, 1);
            mFirstSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mFirstSubText.setViewText("");
            //第二行字幕
            mSecondSubText = new TVKStrokeTextView(context);
            mSecondSubText.setLines(1);
            mSecondSubText.setGravity(Gravity.CENTER);
            mSecondSubText.setTextColor(Color.WHITE);
            mSecondSubText.setLineSpacing(5, 1);
            // The second line starts one sp smaller, matching the textSize - 1 used later in
            // caculatePosition.
            mSecondSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 - 1);
            mSecondSubText.setViewText("");

            textLayout.setOrientation(LinearLayout.VERTICAL);
            textLayout.addView(mFirstSubText);
            textLayout.addView(mSecondSubText);

            topLayout.addView(textLayout);

            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Initial margins of 100dp on each side and 19dp at the bottom. They apply until
            // caculatePosition or updateUI replaces them.
            layoutParam.setMargins((int) (100 * TVKUtils.getDensity(context)), 0, (int) (100 * TVKUtils.getDensity(context)),
                    (int) (19 * TVKUtils.getDensity(context)));
            layoutParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Bottom and horizontal-center gravity anchors the text block to the bottom of the
            // overlay, so the bottom margin raises it.
            mSubtitleLayout.addView(topLayout, layoutParam);
            if (((ITVKVideoViewBase)mVideoView).getMidLayout() != null) {
                ((ITVKVideoViewBase)mVideoView).getMidLayout().addView(mSubtitleLayout);
            } else {
                mVideoView.addView(mSubtitleLayout);
            }
            //根据原有数据更新字幕位置
            updateCalculatePos();

            // Captured so the posted check uses this host even if updateView changes mVideoView
            // first.
            final ViewGroup vg = mVideoView;
            TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The check is skipped while a layout is pending, because the width and height
                    // may not be settled yet. The listener covers later changes.
                    if (vg != null && !vg.isLayoutRequested()) {
                        mIsScreenFull = caluIsScreenFull(vg.getWidth(), vg.getHeight());
                    }
                }
            });
        }
    }

    /**
     * Turns markup into plain text, using FROM_HTML_MODE_LEGACY on API 24 and above and the
     * single-argument form below that.
     */
    public String stripHtml(String htmlStr) {
        String resultString = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resultString = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            resultString = Html.fromHtml(htmlStr).toString();
        }
        return resultString;
    }

    /**
     * @param src 源字符串
     * @param dst 要插入的字符串
     * @param loc 插入的位置，该位置上源字符串的原字符被新字符串替换
     * @return 替换loc位置字符后得到的新字符串
     */
    public String insertString(String src, String dst, int loc) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(src.substring(0, loc)).append(dst).append(src.substring((loc + 1), src.length()));
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }

    /**
     * Returns true when the text contains any "{...}" brace span, including an empty "{}". A
     * compile or match failure is logged and treated as no match.
     */
    private boolean dealPattern(String src) {
        String regEx = "\\{[^}]*\\}";
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(src);
            if (m.find()) {
                return true;
            }
        } catch (Exception e) {
            TVKLogUtil.w(TAG, e.toString());
        }
        return false;
    }

    /**
     * Runs on the main thread. Empty or null text returns early, so the lines keep showing the
     * previous cue.
     */
    private void updateSubtitleUI(String srcStr) {
        if (!TextUtils.isEmpty(srcStr)) {
            // The literal two-character sequence backslash-N becomes a real newline before
            // splitting.
            srcStr = srcStr.replace("\\N", "\n");
            String[] parts = srcStr.split("\n");
            String uptext = "";
            String downtext = "";
            int maxFirstSubLineCount = 0;
            int maxSecondSubLineCount = 0;
            // Both lines use the same per-language character limit from the UI config.
            switch (getSubLang(mCurSubLang)) {
                case 1:
                    maxFirstSubLineCount = mUIConfig.maxChineseCount;
                    maxSecondSubLineCount = mUIConfig.maxChineseCount;
                    break;
                case 2:
                    maxFirstSubLineCount = mUIConfig.maxThaiCount;
                    maxSecondSubLineCount = mUIConfig.maxThaiCount;
                    break;
                case 3:
                    maxFirstSubLineCount = mUIConfig.maxEnglishCount;
                    maxSecondSubLineCount = mUIConfig.maxEnglishCount;
                    break;
                default:
                    maxFirstSubLineCount = mUIConfig.maxChineseCount;
                    maxSecondSubLineCount = mUIConfig.maxChineseCount;
                    break;
            }
            // With three or more segments, the first two are joined as the upper text after markup
            // stripping, and the lower text is everything after uptext.length() + 1 characters of
            // the source. Example: "A\nB\nC" gives uptext "A\nB" when stripping keeps its three
            // characters, so downtext is srcStr.substring(4), which is "C".
            if (parts.length > 2) {
                // 对于误加了\n的处理；
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(parts[0]).append("\n").append(parts[1]);
                StringOptimizer.recycleStringBuilder(sb);
                uptext = stripHtml(sb.toString());
                downtext = srcStr.substring(uptext.length() + 1);
            } else if (parts.length > 1) {
                uptext = parts[0];
                downtext = parts[1];
            } else {
                // A single segment goes to the second line, so one-line cues show in the lower
                // view.
                downtext = parts[0];
            }

            if (null != mFirstSubText) {
                // INVISIBLE keeps the first line's space, so the second line does not move up when
                // the first is empty.
                if (TextUtils.isEmpty(uptext)) {
                    mFirstSubText.setVisibility(View.INVISIBLE);
                } else {
                    // An over-long line is split into two by turning the character at max - 1 into
                    // a newline. Example: with a limit of 20 and 25 characters, index 19 becomes
                    // the break, giving 19 characters above and 5 below.
                    if (uptext.length() > maxFirstSubLineCount) {
                        mFirstSubText.setLines(2);
                        uptext = insertString(uptext, "\n", maxFirstSubLineCount - 1);
                    } else {
                        mFirstSubText.setLines(1);
                    }
                    mFirstSubText.setVisibility(View.VISIBLE);
                }
                mFirstSubText.setViewText(uptext);
            }
            if (null != mSecondSubText) {
                // The second line is never hidden. An empty value only resets it to one line.
                if (!TextUtils.isEmpty(downtext)) {
                    if (downtext.length() > maxSecondSubLineCount) {
                        mSecondSubText.setLines(2);
                        downtext = insertString(downtext, "\n", maxSecondSubLineCount - 1);
                    } else {
                        mSecondSubText.setLines(1);
                    }
                } else {
                    mSecondSubText.setLines(1);
                }
                mSecondSubText.setViewText(downtext);
            }
        }
    }

    /**
     * Runs on the caller's thread. Only the text choice is made here, and every view change is
     * posted to the main thread.
     */
    private void updateSubTitle(String data) {
        String srcStr = data;
        // For lines starting with "Dialogue:", the text is everything after the fourth comma. The
        // split limit of 5 keeps any commas in the text. An empty fifth field leaves the whole
        // line as the source.
        if (data.startsWith("Dialogue:")) {
            String parts[] = data.split(",", 5);
            if (null != parts && parts.length == 5 && !TextUtils.isEmpty(parts[4])) {
                srcStr = parts[4];
            }
        }
        // Text that starts with "{\an8}" or contains any brace span blanks both lines instead of
        // being shown.
        if (srcStr.startsWith("{\\an8}") || dealPattern(srcStr)) {
            TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (null != mFirstSubText) {
                        mFirstSubText.setViewText("");
                    }
                    if (null != mSecondSubText) {
                        mSecondSubText.setViewText("");
                    }
                }
            });
        } else {
            final String finalSrcStr = srcStr;
            TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updateSubtitleUI(finalSrcStr);
                }
            });
        }

    }

    /**
     * 等比缩放size大小，并与底部外部间距保持一致
     */
    private void caculateHardwareSubtitle(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        TVKNetVideoInfo.SubTitle subtitleInfo = mSubtitleInfo;
        float ratio;
        //求播放区域缩放系数
        if ((viewWidth * videoHeight) > (viewHeight * videoWidth)) {
            ratio = viewHeight / (float) videoHeight;
        } else {
            ratio = viewWidth / (float) videoWidth;
        }
        boolean isScreenFull = mIsScreenFull;
        //字体高占视频区域高比例  全屏
        float subTitleSizeRatio = (subtitleInfo.getCaptionBottomHPercent()  - subtitleInfo.getCaptionTopHPercent()) * TVKMediaPlayerConfig.PlayerConfig.subtitle_hwsub_size_double.getValue().floatValue();
        if (isScreenFull) {
            if (subTitleSizeRatio < TVKMediaPlayerConfig.PlayerConfig.min_subtitle_hwsub_size_ratio_for_fullscreen.getValue().floatValue()) {
                subTitleSizeRatio = TVKMediaPlayerConfig.PlayerConfig.min_subtitle_hwsub_size_ratio_for_fullscreen.getValue().floatValue();
            } else if (subTitleSizeRatio > TVKMediaPlayerConfig.PlayerConfig.max_subtitle_hwsub_size_ratio_for_fullscreen.getValue().floatValue()) {
                subTitleSizeRatio = TVKMediaPlayerConfig.PlayerConfig.max_subtitle_hwsub_size_ratio_for_fullscreen.getValue().floatValue();
            }
        } else {
            if (subTitleSizeRatio < TVKMediaPlayerConfig.PlayerConfig.min_subtitle_hwsub_size_ratio_for_portrait.getValue().floatValue()) {
                subTitleSizeRatio = TVKMediaPlayerConfig.PlayerConfig.min_subtitle_hwsub_size_ratio_for_portrait.getValue().floatValue();
            } else if (subTitleSizeRatio > TVKMediaPlayerConfig.PlayerConfig.max_subtitle_hwsub_size_ratio_for_portrait.getValue().floatValue()) {
                subTitleSizeRatio = TVKMediaPlayerConfig.PlayerConfig.max_subtitle_hwsub_size_ratio_for_portrait.getValue().floatValue();
            }
        }
        float uptextSize;
        float downtextSize;
        float bottomMargin;
        // When both caption percents are non-zero, the text height is that percent of the
        // displayed video height. The bottom margin is the space below the caption top, plus a
        // config offset, as a percent of the displayed height.
        if (subtitleInfo.getCaptionTopHPercent() != 0 && subtitleInfo.getCaptionBottomHPercent() != 0) {
            uptextSize = videoHeight * subTitleSizeRatio * ratio / 100;
            bottomMargin = (100 - subtitleInfo.getCaptionTopHPercent() + TVKMediaPlayerConfig.PlayerConfig.subtitle_hwsub_offset_ratio.getValue().floatValue()) * videoHeight * ratio / 100;
            downtextSize = videoHeight * subTitleSizeRatio * ratio / 100;
        } else {
            // Without caption percents, text size is a config percent of the view height, and the
            // bottom margin is a config percent of the displayed video height.
            float uptextSizeRatio;
            float downtextSizeRatio;
            if (isScreenFull) {
                uptextSizeRatio = TVKMediaPlayerConfig.PlayerConfig.subtitle_size_ratio_for_fullscreen.getValue().floatValue();
                downtextSizeRatio = TVKMediaPlayerConfig.PlayerConfig.subtitle_size_ratio_for_fullscreen.getValue().floatValue();
            } else {
                uptextSizeRatio = TVKMediaPlayerConfig.PlayerConfig.subtitle_size_ratio_for_portrait.getValue().floatValue();
                downtextSizeRatio = TVKMediaPlayerConfig.PlayerConfig.subtitle_size_ratio_for_portrait.getValue().floatValue();
            }
            uptextSize = viewHeight * uptextSizeRatio / 100;
            downtextSize = viewHeight * downtextSizeRatio / 100;
            if (isScreenFull) {
                bottomMargin = TVKMediaPlayerConfig.PlayerConfig.subtitle_bottom_offset_ratio_for_fullscreen.getValue().floatValue() * videoHeight * ratio / 100;
            } else {
                bottomMargin = TVKMediaPlayerConfig.PlayerConfig.subtitle_bottom_offset_ratio_for_portrait.getValue().floatValue() * videoHeight * ratio / 100;
            }
        }
        //视频比播放区域更宽时给予额外offset
        if (viewWidth * videoHeight < viewHeight * videoWidth) {
            float relativeHeight = viewHeight - ((float) viewWidth / videoWidth) * videoHeight;
            bottomMargin += relativeHeight / 2;
        }
        updateUI(uptextSize, downtextSize, bottomMargin);
    }

    /**
     * 更新UI
     */
    private void updateUI(final float uptextSize, final float downtextSize, final float bottomMargin) {
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                mFirstSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX, uptextSize);
                mSecondSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX, downtextSize);
                mFirstSubText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mSecondSubText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                float textAlignLeft = mUIConfig.textAlignLeft;
                float leftoffset = (float) mVideoView.getWidth() / mUIConfig.refWidth * (((float) (mVideoWidth * mVideoView.getHeight())) / (mVideoHeight * mVideoView.getWidth())) * textAlignLeft;
                FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
                layoutParam.setMargins((int) (leftoffset * TVKUtils.getDensity(mContext)), 0, (int) (leftoffset * TVKUtils.getDensity(mContext)),
                        (int) (bottomMargin));
                topLayout.setLayoutParams(layoutParam);
            }
        });
    }

    /**
     * 纯比例缩放，及与底部边距占比不变
     */
    private void caculatePosition(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        int textSize = 0;
        switch (getSubLang(mCurSubLang)) {
            case 1:
                textSize = mUIConfig.chineseTextsize;
                break;
            case 2:
                textSize = mUIConfig.thaiTextSize;
                break;
            case 3:
                textSize = mUIConfig.englishTextSize;
                break;
            default:
                textSize = mUIConfig.chineseTextsize;
                break;
        }
        // True when the view is wider than the video's aspect, so bars sit at the sides and no
        // bottom band is added.
        if ((viewWidth * videoHeight) > (viewHeight * videoWidth)) {
            float uptextSize = textSize * (((float) viewWidth / mUIConfig.refWidth) * (((float) (videoWidth * viewHeight)) / (videoHeight * viewWidth)));
            float download = (textSize - 1) * (((float) viewWidth / mUIConfig.refWidth) * (((float) (videoWidth * viewHeight)) / (videoHeight * viewWidth)));
            float bottomMargin = mUIConfig.textAlignBotton * (((float) viewWidth / mUIConfig.refWidth) * (((float) (videoWidth * viewHeight)) / (videoHeight * viewWidth)));
            float textAlignLeft = mUIConfig.textAlignLeft;
            float leftoffset = ((float) viewWidth / mUIConfig.refWidth) * (((float) (videoWidth * viewHeight)) / (videoHeight * viewWidth)) * textAlignLeft;
            mFirstSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, uptextSize);
            mSecondSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, download);

            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
            layoutParam.setMargins((int) (leftoffset * TVKUtils.getDensity(mContext)), 0, (int) (leftoffset * TVKUtils.getDensity(mContext)),
                    (int) (bottomMargin * TVKUtils.getDensity(mContext)));
            topLayout.setLayoutParams(layoutParam);
        } else {
            float uptextSize = textSize * (((float) viewWidth / mUIConfig.refWidth) * (((float) (videoWidth * viewHeight)) / (videoHeight * viewWidth)));
            float download = (textSize - 1) * (((float) viewWidth / mUIConfig.refWidth) * (((float) (videoWidth * viewHeight)) / (videoHeight * viewWidth)));
            // Adds half of the band below the video, (viewHeight -
            // viewWidth/videoWidth*videoHeight) / 2. For a 1280x1000 view with a 1920x1080 video
            // this is 140. The sum is then multiplied by density.
            float bottomMargin = mUIConfig.textAlignBotton * (((float) viewWidth / mUIConfig.refWidth) * (((float) (videoWidth * viewHeight)) / (videoHeight * viewWidth))) + (viewHeight - ((float) viewWidth / videoWidth) * videoHeight) / 2;

            mFirstSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, uptextSize);
            mSecondSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, download);

            float textAlignLeft = mUIConfig.textAlignLeft;
            float leftoffset = ((float) viewWidth / mUIConfig.refWidth) * (((float) (videoWidth * viewHeight)) / (videoHeight * viewWidth)) * textAlignLeft;
            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
            layoutParam.setMargins((int) (leftoffset * TVKUtils.getDensity(mContext)), 0, (int) (leftoffset * TVKUtils.getDensity(mContext)),
                    (int) (bottomMargin * TVKUtils.getDensity(mContext)));
            topLayout.setLayoutParams(layoutParam);
        }
    }

}
