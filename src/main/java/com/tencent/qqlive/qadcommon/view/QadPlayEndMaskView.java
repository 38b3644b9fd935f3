/*
 * Shows an end-of-play mask for an ad: it inflates a fixed layout with a replay label, a title, an
 * icon and an action label, and routes each one's click to the matching method of a single
 * listener. Callers fill the title, icon and action text through setters that log the value and
 * skip empty input, so earlier content stays in place. The listener may be set at any time; clicks
 * while it is unset, or after it is set to null, do nothing.
 */
package com.tencent.qqlive.qadcommon.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadview.qadimageview.QAdImageView;
import com.tencent.qqlive.utils.AppUIUtils;

public class QadPlayEndMaskView extends RelativeLayout {
    public static final String TAG = "QadPlayEndMaskView";

    /**
     * Child views are cast from findViewById without checks, so the layout must contain these ids
     * with matching view types or initViews throws.
     */
    private QAdImageView mIconImageView;
    private TextView mNameTextView;
    private TextView mActionTextView;


    public interface AdPlayEndMaskViewClickListener {
        void onRePlayClick();

        void onTitleClick();

        void onIconClick();

        void onActionClick();
    }

    /**
     * Read at click time rather than captured, so replacing it takes effect on the next click.
     */
    private AdPlayEndMaskViewClickListener mAdPlayEndMaskViewClickListener;

    public QadPlayEndMaskView(Context context) {
        super(context);
        initViews();
    }

    public QadPlayEndMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QadPlayEndMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.qad_layout_ad_play_end_view, this);

        // The replay view is not kept in a field; only its click handler refers to the shared
        // listener.
        TextView replayTextView = (TextView) findViewById(R.id.replay_layout);
        replayTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdPlayEndMaskViewClickListener != null) {
                    mAdPlayEndMaskViewClickListener.onRePlayClick();
                }
            }
        });

        mNameTextView = (TextView) findViewById(R.id.name_textview);
        mNameTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdPlayEndMaskViewClickListener != null) {
                    mAdPlayEndMaskViewClickListener.onTitleClick();
                }
            }
        });

        mIconImageView = (QAdImageView) findViewById(R.id.item_imageview);
        // The 12 dp radius is converted to pixels before use.
        mIconImageView.setCornersRadius(AppUIUtils.dip2px(12));
        mIconImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdPlayEndMaskViewClickListener != null) {
                    mAdPlayEndMaskViewClickListener.onIconClick();
                }
            }
        });

        mActionTextView = (TextView) findViewById(R.id.action_textview);
        mActionTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdPlayEndMaskViewClickListener != null) {
                    mAdPlayEndMaskViewClickListener.onActionClick();
                }
            }
        });
    }

    /**
     * Null or empty text is logged but ignored, leaving the label's current or layout-defined
     * text.
     */
    public void setActionText(String actionText) {
        QAdLog.d(TAG, "actionText: " + actionText);
        if (!TextUtils.isEmpty(actionText)) {
            mActionTextView.setText(actionText);
        }
    }

    /**
     * Null or empty strings skip the image update.
     */
    public void setImageViewIcon(String imageIcon) {
        QAdLog.d(TAG, "imageViewIcon: " + imageIcon);
        if (!TextUtils.isEmpty(imageIcon)) {
            mIconImageView.updateImageView(imageIcon, 0);
        }
    }

    /**
     * Expects a View visibility constant and applies it to the icon and the title together; the
     * replay and action views are not affected.
     */
    public void setIconAndTitleVisibility(int visibility) {
        mIconImageView.setVisibility(visibility);
        mNameTextView.setVisibility(visibility);
    }

    public void setAdTitle(String title) {
        QAdLog.d(TAG, "title: " + title);
        if (!TextUtils.isEmpty(title)) {
            mNameTextView.setText(title);
        }
    }

    public void setAdPlayEndMaskViewClickListener(AdPlayEndMaskViewClickListener adPlayEndMaskViewClickListener) {
        mAdPlayEndMaskViewClickListener = adPlayEndMaskViewClickListener;
    }
}
