/*
 * Ad ornament view with a top-left image and a thin top line. setData fills both from a
 * QAdPendantItem, falling back to the bundled default drawable when the image URL is empty. It
 * falls back to the default color resource when the line color is empty or cannot be parsed.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.model.QAdPendantItem;

/**
 * 广告饰品控件（左上角图标、上边框线）
 */
public class QAdTopLevelPendantUI extends QAdFeedBaseUI<QAdPendantItem> {
    private static final String TAG = "QAdTopLevelPendantUI";
    private TXImageView mLeftTopImageView;
    private View mTopLineView;

    public QAdTopLevelPendantUI(Context context) {
        this(context, null);
    }

    public QAdTopLevelPendantUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdTopLevelPendantUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.qad_feed_top_level_pendant_view, this);
        mLeftTopImageView = findViewById(R.id.ad_left_top_image_ornament);
        mTopLineView = findViewById(R.id.ad_top_line_ornament);
    }

    @Override
    public void setData(QAdPendantItem pendantItem) {
        // A null item leaves the image and the line as they were.
        if (null != pendantItem) {
            // 设置左上角图片
            if (!TextUtils.isEmpty(pendantItem.getLeftTopImageUrl())) {
                // The bundled default is passed as the fallback image when loading from the URL.
                mLeftTopImageView.updateImageView(pendantItem.getLeftTopImageUrl(), R.drawable.ad_default_left_top_pendant);
            } else {
                mLeftTopImageView.updateImageView(R.drawable.ad_default_left_top_pendant);
            }

            // 设置上面一根线的颜色
            if (!TextUtils.isEmpty(pendantItem.getTopLineColor())) {
                try {
                    // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a color name,
                    // and throws for anything else, which the catch below turns into the default
                    // color.
                    int color = Color.parseColor(pendantItem.getTopLineColor());
                    mTopLineView.setBackgroundColor(color);
                } catch (Exception e) {
                    // 不合法的color，获取默认color
                    mTopLineView.setBackgroundColor(getResources().getColor(R.color.ad_headline_ornament));
                }
            } else {
                mTopLineView.setBackgroundColor(getResources().getColor(R.color.ad_headline_ornament));
            }
        }
    }

}
