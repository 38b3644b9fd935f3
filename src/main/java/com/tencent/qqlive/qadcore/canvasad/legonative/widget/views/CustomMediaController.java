package com.tencent.qqlive.qadcore.canvasad.legonative.widget.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The canvas video's control bar: play/pause, a seek bar with the time, and mute. It is added
 * along the bottom of its anchor view; show(timeout) shows it and hides it again after timeout
 * ms (0 = stays shown). While shown it follows the player's position.
 */
public class CustomMediaController extends LinearLayout {

    /** The player the bar controls. */
    public interface MediaPlayerControl {
        void start();

        void pause(boolean isUserActionPause);

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        boolean canPause();

        boolean isShortVideo();

        void setMute(boolean isMute);
    }

    private static final int PROGRESS_INTERVAL_MS = 500;

    private MediaPlayerControl player;
    private final TextView playButton;
    private final SeekBar seekBar;
    private final TextView timeText;
    private final TextView muteButton;
    private boolean mute;
    private boolean dragging;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (getVisibility() == VISIBLE) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public CustomMediaController(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new TextView(context);
        seekBar = new SeekBar(context);
        timeText = new TextView(context);
        muteButton = new TextView(context);
        addView(playButton);
        addView(seekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(timeText);
        addView(muteButton);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    if (player.canPause()) {
                        player.pause(true);
                    }
                } else {
                    player.start();
                }
                updatePlayButton();
            }
        });
        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMute(!mute);
                if (player != null) {
                    player.setMute(mute);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    timeText.setText(formatTime(progress) + "/" + formatTime(player.getDuration()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (player != null) {
                    player.seekTo(bar.getProgress());
                }
            }
        });
        setMute(false);
        setVisibility(GONE);
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updatePlayButton();
    }

    /** Adds the bar along the bottom of the anchor (a FrameLayout), replacing an earlier anchor. */
    public void setAnchorView(View anchor) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (anchor instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            ((FrameLayout) anchor).addView(this, lp);
        }
    }

    /** Shows the bar for the default 3 s. */
    public void show() {
        show(3000);
    }

    public void show(int timeout) {
        setVisibility(VISIBLE);
        updatePlayButton();
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        removeCallbacks(hideRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
        setVisibility(GONE);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        muteButton.setText(mute ? "\uD83D\uDD07" : "\uD83D\uDD0A");
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        playButton.setEnabled(enabled);
        seekBar.setEnabled(enabled && player != null && !player.isShortVideo());
        muteButton.setEnabled(enabled);
    }

    private void updatePlayButton() {
        playButton.setText(player != null && player.isPlaying() ? "\u275A\u275A" : "\u25B6");
    }

    private void updateProgress() {
        if (player == null || dragging) {
            return;
        }
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        seekBar.setMax(Math.max(duration, 0));
        seekBar.setProgress(Math.max(position, 0));
        timeText.setText(formatTime(position) + "/" + formatTime(duration));
        updatePlayButton();
    }

    private static String formatTime(int ms) {
        int totalSeconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
