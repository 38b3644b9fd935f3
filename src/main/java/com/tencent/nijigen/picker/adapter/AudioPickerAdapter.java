/*
 * Backs a single-choice list of audio files for a picker: each row shows the file's name, duration
 * and size, files at or above the size limit are greyed out, and one file at a time can be
 * previewed through a shared MediaPlayer. Row clicks move the selection, report it through the
 * base adapter's select-state listener and post an RxBus PickerEvent, while play-button clicks go
 * to playOrPause. Playback state is kept in three places that must stay in step: the state field
 * (0 stopped, 1 playing, 2 paused), currentPlayingItem, and each AudioFile's playing flag, which
 * binding reads to choose the play or pause icon. Item refreshes pass a payload so only the
 * checkbox and icon are rebound. The player is created on first play and freed by releasePlayer,
 * after which the next play creates a new one.
 */
package com.tencent.nijigen.picker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.nijigen.R;
import com.tencent.dorlevel.av.IInnerProcSingleton;
import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.nijigen.medialoader.entity.AudioFile;
import com.tencent.dorlevel.picker.event.PickerEvent;
import com.tencent.nijigen.utils.ConvertUtil;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import xiaofei.library.hermes.a_2;

public final class AudioPickerAdapter extends BasePickerAdapter<AudioFile, LaputaViewHolder> {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = "AudioPickerAdapter";
    // Files of 60 MB or more cannot be picked
    private static final long SIZE_LIMIT = 62914560L;

    /**
     * Playback states held in state; setState, playOrPause and the player listeners use the
     * literal values 0, 1 and 2 rather than these names.
     */
    private static final int STATE_INIT = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;
    /**
     * Receives onPlay only when playback moves into the playing state, whether from a fresh start
     * or a resume.
     */
    private OnAudioPlayListener audioPlayListener;
    /**
     * Index of the single selected row; it starts at 0, so the first click checks row 0 and
     * deselects it if it was selected before the clicked row is selected.
     */
    private int currentSelectedItem;
    /**
     * Index of the row last played, paused or tried; -1 means none, and stopCurrentAudio sets it
     * back to -1.
     */
    private int currentPlayingItem = -1;
    /**
     * Created by playOrPause on first use and set back to null by releasePlayer.
     */
    private MediaPlayer mediaPlayer;
    private int state;
    /**
     * Row colors get their defaults in the constructor; a setter only affects rows bound
     * afterwards, and the divider color only affects view holders created afterwards.
     */
    private int titleOverLimitColor;
    private int titleNormalColor;
    private int durationOverLimitColor;
    private int durationNormalColor;
    private int dividerLineColor;

    public final OnAudioPlayListener getAudioPlayListener() {
        return this.audioPlayListener;
    }

    public final void setAudioPlayListener(OnAudioPlayListener onAudioPlayListener) {
        this.audioPlayListener = onAudioPlayListener;
    }

    public final int getCurrentPlayingItem() {
        return this.currentPlayingItem;
    }

    /**
     * A repeat of the current state is ignored, so onPlay fires once per move into playing (1);
     * moving to 0 or 2 calls no listener.
     */
    private final void setState(int state) {
        if (this.state != state) {
            OnAudioPlayListener onAudioPlayListener;
            this.state = state;
            if (state == 1) {
                onAudioPlayListener = this.audioPlayListener;
                if (onAudioPlayListener != null) {
                    onAudioPlayListener.onPlay();
                }
            }
        }
    }

    public AudioPickerAdapter(Context context, List<AudioFile> list) {
        super(context, list);
        this.titleOverLimitColor = Color.parseColor("#999999");
        this.titleNormalColor = Color.parseColor("#333333");
        this.durationOverLimitColor = Color.parseColor("#FF2F39");
        this.durationNormalColor = Color.parseColor("#CCCCCC");
        this.dividerLineColor = Color.parseColor("#E9E9E9");
    }

    public final int getTitleOverLimitColor() {
        return this.titleOverLimitColor;
    }

    public final void setTitleOverLimitColor(int color) {
        this.titleOverLimitColor = color;
    }

    public final int getTitleNormalColor() {
        return this.titleNormalColor;
    }

    public final void setTitleNormalColor(int color) {
        this.titleNormalColor = color;
    }

    public final int getDurationOverLimitColor() {
        return this.durationOverLimitColor;
    }

    public final void setDurationOverLimitColor(int color) {
        this.durationOverLimitColor = color;
    }

    public final int getDurationNormalColor() {
        return this.durationNormalColor;
    }

    public final void setDurationNormalColor(int color) {
        this.durationNormalColor = color;
    }

    public final int getDividerLineColor() {
        return this.dividerLineColor;
    }

    public final void setDividerLineColor(int color) {
        this.dividerLineColor = color;
    }

    @Override
    public LaputaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The divider is colored once per holder here, not on each bind, so a later
        // dividerLineColor change reaches only new holders.
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.picker_audio_item_layout, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.divider_line);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById<View>(R.id.divider_line)");
        org.jetbrains.anko.Sdk25PropertiesKt.setBackgroundColor(findViewById, this.dividerLineColor);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "itemView");
        return new LaputaViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return getDataSet().size();
    }

    /**
     * Full bind: over-limit files get the limit text, grey title, red duration and a hidden
     * checkbox, then return early; other files show duration and size, the checkbox, and the play
     * or pause icon chosen by isPlaying.
     */
    @Override
    public void onBindViewHolder(LaputaViewHolder laputaViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(laputaViewHolder, "holder");
        TextView textView = (TextView) laputaViewHolder.findView(R.id.title);
        TextView textView2 = (TextView) laputaViewHolder.findView(R.id.duration);
        ImageView imageView = (ImageView) laputaViewHolder.findView(R.id.audio_play_button_icon);
        TextView textView3 = (TextView) laputaViewHolder.findView(com.tencent.tav.R.id.checkbox);
        AudioFile audioFile = (AudioFile) getDataSet().get(position);
        textView.setText(audioFile.getName());
        if (isOverLimit(audioFile)) {
            textView2.setText(getContext().getText(R.string.audio_limit));
            imageView.setImageResource(R.drawable.audio_play_button);
            textView.setTextColor(this.titleOverLimitColor);
            textView2.setTextColor(this.durationOverLimitColor);
            // INVISIBLE keeps the checkbox's space, so over-limit rows line up with normal ones.
            textView3.setVisibility(View.INVISIBLE);
            // Both handlers are cleared because a recycled holder may still carry them from an
            // earlier bind of a normal row.
            laputaViewHolder.itemView.setOnClickListener(null);
            imageView.setOnClickListener(null);
            return;
        }
        textView2.setText(ConvertUtil.INSTANCE.duration2string(audioFile.getDuration()) + " \u00b7 " + getFileSize(audioFile));
        textView.setTextColor(this.titleNormalColor);
        textView2.setTextColor(this.durationNormalColor);
        textView3.setVisibility(View.VISIBLE);
        setCheckBox(textView3, audioFile);
        imageView.setImageResource(audioFile.isPlaying() ? R.drawable.audio_pause_button : R.drawable.audio_play_button);
        // Single choice: deselect the previously selected item, then select this one
        laputaViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous selection is cleared and reported first, so this click path leaves
                // at most one file selected. Clicking the row that is already selected reports
                // false and then true, and the row ends up selected.
                AudioFile selectedFile = (AudioFile) getDataSet().get(currentSelectedItem);
                if (selectedFile.isSelected()) {
                    selectedFile.setSelected(false);
                    BasePickerAdapter.OnSelectStateChangedListener<AudioFile> listener = getOnSelectStateChangedListener();
                    if (listener != null) {
                        listener.onSelectStateChanged(selectedFile, selectedFile.isSelected());
                    }
                }
                // The position is read at click time from the holder, because the position passed
                // to the bind can be out of date after list changes.
                currentSelectedItem = laputaViewHolder.getAdapterPosition();
                if (!audioFile.isSelected()) {
                    audioFile.setSelected(true);
                    BasePickerAdapter.OnSelectStateChangedListener<AudioFile> listener = getOnSelectStateChangedListener();
                    if (listener != null) {
                        listener.onSelectStateChanged(audioFile, audioFile.isSelected());
                    }
                }
                // Posts a PickerEvent with keyPickerType 2 on every row click.
                RxBus rxBus = RxBus.INSTANCE;
                Bundle bundle = new Bundle();
                bundle.putInt("keyPickerType", 2);
                rxBus.post(new PickerEvent(7, bundle, null, 4, null));
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the row click, this resolves the position when tapped, not when bound.
                playOrPause(laputaViewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(LaputaViewHolder laputaViewHolder, int position, List<Object> list) {
        Intrinsics.checkParameterIsNotNull(laputaViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(list, "payloads");
        if (list.isEmpty()) {
            onBindViewHolder(laputaViewHolder, position);
            return;
        }
        AudioFile audioFile = (AudioFile) getDataSet().get(position);
        setCheckBox((TextView) laputaViewHolder.findView(com.tencent.tav.R.id.checkbox), audioFile);
        ImageView imageView = (ImageView) laputaViewHolder.findView(R.id.audio_play_button_icon);
        imageView.setImageResource(audioFile.isPlaying() ? R.drawable.audio_pause_button : R.drawable.audio_play_button);
    }

    /**
     * A missing path or a directory counts as 0 bytes, so it is never over the limit. The check is
     * inclusive: exactly 62914560 bytes is over.
     */
    private final boolean isOverLimit(AudioFile audioFile) {
        File file = new File(audioFile.getPath());
        long length = (file.exists() && file.isFile()) ? file.length() : 0;
        return length >= SIZE_LIMIT;
    }

    /**
     * Divides the byte count by 1,048,576 and keeps one decimal. For example, 3,670,016 bytes
     * gives 3.5 and returns "3.5MB", and a missing file returns "0.0MB".
     */
    private final String getFileSize(AudioFile audioFile) {
        File file = new File(audioFile.getPath());
        long length = 0;
        if (file.exists() && file.isFile()) {
            length = file.length();
        }
        float f = ((float) length) / 1048576.0f;
        return new DecimalFormat("##0.0").format(Float.valueOf(f)) + "MB";
    }

    /**
     * The checked state is shown only by the background drawable, and the text is kept empty.
     */
    private final void setCheckBox(TextView textView, AudioFile audioFile) {
        textView.setBackgroundResource(audioFile.isSelected() ? R.drawable.btn_item_checked_red_no_border : R.drawable.btn_item_unchecked_hollow);
        textView.setText("");
    }

    /**
     * Toggles playback for a row. Moving to a new row stops the old one and starts the new file
     * from the beginning. Tapping the same row again goes from stopped to playing, playing to
     * paused, or paused to playing. Afterwards the row becomes currentPlayingItem and is refreshed
     * with a payload, even if starting failed.
     */
    public final void playOrPause(int position) {
        // Runs only when switching rows: it stops a playing old file, clears its flag and redraws
        // its icon. State drops to 0 even if the old file was paused, so the switch below prepares
        // the new file instead of pausing or resuming the old one.
        if (this.currentPlayingItem >= 0 && this.currentPlayingItem != position) {
            AudioFile audioFile = (AudioFile) getDataSet().get(this.currentPlayingItem);
            if (audioFile.isPlaying()) {
                try {
                    MediaPlayer mediaPlayer = this.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                } catch (Exception e) {
                    LogUtil.INSTANCE.d(TAG, "stop audio failed.", e);
                }
                audioFile.setPlaying(false);
                notifyItemChanged(this.currentPlayingItem, Integer.valueOf(this.currentPlayingItem));
            }
            setState(0);
        }
        AudioFile audioFile2 = (AudioFile) getDataSet().get(position);
        String path = audioFile2.getPath();
        // The listeners are attached once, to the player created here. They read
        // currentPlayingItem when they fire, so they act on whichever row is current at that time.
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        // State 0 makes the next tap on this row take the start branch, which
                        // resets the player and plays from the beginning.
                        setState(0);
                        if (currentPlayingItem >= 0) {
                            AudioFile playedFile = (AudioFile) getDataSet().get(currentPlayingItem);
                            playedFile.setPlaying(false);
                            notifyItemChanged(currentPlayingItem, Integer.valueOf(currentPlayingItem));
                        }
                        LogUtil.INSTANCE.d(TAG, "play " + path + " completed.");
                    }
                });
            }
            mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer player, int what, int extra) {
                        setState(0);
                        LogUtil.INSTANCE.d(TAG, "play " + path + " error. " + what + " " + extra);
                        // Returning false makes MediaPlayer go on to call the completion listener,
                        // which clears the row's playing flag and icon.
                        return false;
                    }
                });
            }
            setState(0);
        }
        switch (this.state) {
            // Start: reset, set the path, prepare synchronously, then start. The reset is needed
            // because the player may be stopped or still hold an earlier file. If any step throws,
            // the error is logged, state stays 0 and the file is not marked playing.
            case 0:
                try {
                    // Before playback, setCurrentPlayer(null) is called on the IInnerProcSingleton
                    // returned by a_2.a, if one is returned.
                    IInnerProcSingleton singleton = a_2.a(IInnerProcSingleton.class, new Object[0]);
                    if (singleton != null) {
                        singleton.setCurrentPlayer(null);
                    }
                    MediaPlayer mediaPlayer3 = this.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.reset();
                    }
                    mediaPlayer3 = this.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.setDataSource(path);
                    }
                    mediaPlayer3 = this.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.prepare();
                    }
                    mediaPlayer3 = this.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.start();
                    }
                    setState(1);
                    audioFile2.setPlaying(true);
                    break;
                } catch (Exception e2) {
                    LogUtil.INSTANCE.e(TAG, "play " + path + " failed.", e2);
                    break;
                }
            // Pause: state 2 keeps the prepared player at its position so the next tap resumes
            // with start(). Posts a PickerEvent with keyPlay false.
            case 1:
                try {
                    MediaPlayer mediaPlayer4 = this.mediaPlayer;
                    if (mediaPlayer4 != null) {
                        mediaPlayer4.pause();
                    }
                    setState(2);
                    audioFile2.setPlaying(false);
                    RxBus rxBus = RxBus.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putInt("keyPickerType", 2);
                    bundle.putBoolean("keyPlay", false);
                    rxBus.post(new PickerEvent(8, bundle, null, 4, null));
                    break;
                } catch (Exception e3) {
                    LogUtil.INSTANCE.e(TAG, "pause " + path + " failed.", e3);
                    break;
                }
            // Resume from pause, clearing the singleton's current player as in the start branch,
            // then posting keyPlay true.
            case 2:
                try {
                    IInnerProcSingleton singleton2 = a_2.a(IInnerProcSingleton.class, new Object[0]);
                    if (singleton2 != null) {
                        singleton2.setCurrentPlayer(null);
                    }
                    MediaPlayer mediaPlayer5 = this.mediaPlayer;
                    if (mediaPlayer5 != null) {
                        mediaPlayer5.start();
                    }
                    setState(1);
                    audioFile2.setPlaying(true);
                    RxBus rxBus2 = RxBus.INSTANCE;
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("keyPickerType", 2);
                    bundle2.putBoolean("keyPlay", true);
                    rxBus2.post(new PickerEvent(8, bundle2, null, 4, null));
                    break;
                } catch (Exception e32) {
                    LogUtil.INSTANCE.e(TAG, "pause " + path + " failed.", e32);
                    break;
                }
        }
        // Set whatever the switch outcome was, so a failed start still marks this row as current.
        this.currentPlayingItem = position;
        notifyItemChanged(this.currentPlayingItem, Integer.valueOf(this.currentPlayingItem));
    }

    /**
     * Stops the current row if it is playing and returns state to 0, so the next playOrPause
     * prepares its file afresh on the existing player. State is left alone when no row is current,
     * and the row index is cleared to -1 either way.
     */
    public final void stopCurrentAudio() {
        if (this.currentPlayingItem >= 0) {
            AudioFile audioFile = (AudioFile) getDataSet().get(this.currentPlayingItem);
            if (audioFile.isPlaying()) {
                try {
                    MediaPlayer mediaPlayer = this.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                } catch (Exception e) {
                    LogUtil.INSTANCE.d(TAG, "stop audio failed.", e);
                }
                audioFile.setPlaying(false);
                notifyItemChanged(this.currentPlayingItem, Integer.valueOf(this.currentPlayingItem));
            }
            setState(0);
        }
        this.currentPlayingItem = -1;
    }

    /**
     * The player is reset and then released. Any exception is logged and the field is still set to
     * null, so the next playOrPause builds a new player with new listeners. currentPlayingItem and
     * the files' playing flags are left as they are.
     */
    public final void releasePlayer() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
            LogUtil.INSTANCE.e(TAG, "release player failed.", e);
        }
        this.mediaPlayer = null;
        setState(0);
    }

    /**
     * Called from setState each time playback moves into the playing state.
     */
    public interface OnAudioPlayListener {
        void onPlay();
    }

    /**
     * Holds no members and is reachable only through the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
