/*
 * Builds the audio card of a waterfall feed. getItemView inflates the card and places a
 * WaterfallAudioView, wrapped in a VisibleAudioView, into its audio container. boundDataToItem
 * lets the base builder bind shared fields first, and only for post type 4 does it load the first
 * audio entry into the player. It also registers the player with the holder's visibility
 * container, attaches a play-count report listener and wires play and negative-button clicks to
 * the caller's listener.
 */
package com.tencent.dorlevel.view.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.av.audio.BaseFeedAudioView;
import com.tencent.dorlevel.av.audio.WaterfallAudioView;
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener;
import com.tencent.dorlevel.av.listener.SimpleOnUserActionListener;
import com.tencent.dorlevel.navigation.visible.VisibleAudioView;
import com.tencent.dorlevel.navigation.visible.VisibleContainer;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.data.PostData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class WaterfallAudioItemBuilder extends WaterfallBaseItemBuilder {
    @Override
    public View getItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_waterfall_audio, parent, false);
        // The player is built in code, not in XML, and given the id audio_view so boundDataToItem
        // can find it again through holder.findView.
        VisibleAudioView audioView = new VisibleAudioView(new WaterfallAudioView(context, null, 0, 6, null), context);
        audioView.setId(R.id.audio_view);
        audioView.setForceShowFloatBall(true);
        ((FrameLayout) view.findViewById(R.id.audio_container)).addView(audioView);
        return view;
    }

    @Override
    public void boundDataToItem(Context context, LaputaViewHolder holder, PostData data, final OnViewClickListener listener,
                                RecyclerView.OnScrollListener rvScrollListener, int businessId, String tabName, String third_id, ItemStyle itemStyle) {
        super.boundDataToItem(context, holder, data, listener, rvScrollListener, businessId, tabName, third_id, itemStyle);
        // For any other post type only the base builder's binding applies, and the audio, text and
        // click setup below is skipped.
        if (data.getPostType() != 4) {
            return;
        }
        VisibleAudioView audioView = (VisibleAudioView) holder.findView(R.id.audio_view);
        // recycle runs before any of this item's values are set on a view that may still hold a
        // previous item's audio.
        audioView.recycle();
        // Only the first audio is shown; firstOrNull gives null for an empty list, and then the
        // player gets no source while the rest of the card is still bound.
        PostData.Audio audio = CollectionsKt.firstOrNull(data.getAudioList());
        if (audio != null) {
            BaseFeedAudioView playerView = audioView.getPlayerView();
            // The listen count is set only when the wrapped player is a WaterfallAudioView; any
            // other player type skips it.
            if (!(playerView instanceof WaterfallAudioView)) {
                playerView = null;
            }
            WaterfallAudioView playerView2 = (WaterfallAudioView) playerView;
            if (playerView2 != null) {
                playerView2.setListenCount(data.getReadCount());
            }
            // A null cover is never passed to setCover.
            if (audio.getCover() != null) {
                audioView.setCover(audio.getCover());
            }
            audioView.setPostId(data.getPostId());
            audioView.setSource(audio.getUrl());
            // A missing duration becomes 0.
            audioView.setDuration(audio.getDuration() != null ? audio.getDuration() : 0);
            audioView.setExtraInfo("detailUrl", data.getDetailURL());
            audioView.setExtraInfo("pageId", data.getPage_Id());
            audioView.setExtraInfo("subPageId", "1");
            audioView.setExtraInfo("uin", String.valueOf(data.getPostAuthor().getUin()));
        }

        // The holder may have no visibility container, and then the player is not bound to one.
        VisibleContainer container = holder.getVisibilityAwareComponent();
        if (container != null) {
            container.bindChild(audioView);
        }

        // The report duration falls back to 0 when there is no audio or it has no duration;
        // setData links the report to this post.
        AVPlayCountReportListener reportListener = new AVPlayCountReportListener();
        reportListener.setMediaDuration((audio == null || audio.getDuration() == null) ? 0 : audio.getDuration());
        reportListener.setNeedReportDuration(true);
        reportListener.setData(data);

        audioView.addOnAudioStateChangedListener(reportListener);
        // A play tap sends the player view with getLayoutPosition, while the negative button below
        // uses getAdapterPosition.
        audioView.addOnUserActionListener(new SimpleOnUserActionListener() {
            @Override
            public void onPlayClick() {
                if (listener != null) {
                    listener.onViewClick(audioView, data, holder.getLayoutPosition());
                }
            }
        });

        TextView tvPostContent = (TextView) holder.findView(R.id.tv_post_content);
        // A blank title, such as "" or "  ", falls back to the post content, so the card always
        // shows some text.
        tvPostContent.setText(StringsKt.isBlank(data.getPostTitle()) ? data.getPostContent() : data.getPostTitle());
        TextView tvPostAuthor = (TextView) holder.findView(R.id.post_author);
        tvPostAuthor.setText(data.getPostAuthor().getNick());
        ImageView negativeBtn = (ImageView) holder.findView(R.id.btn_negative);
        // The clicked view itself is passed, so the listener can tell a negative tap from a play
        // tap by the view.
        negativeBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewClick(v, data, holder.getAdapterPosition());
            }
        });
    }
}
