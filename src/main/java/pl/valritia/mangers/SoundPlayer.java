/*
 * Wraps one MediaPlayer created in the constructor; a completion listener counts down the repeats
 * that playSound sets, starting the player again until they run out. Vibration goes through the
 * system Vibrator and works even when no player could be created.
 */
package pl.valritia.mangers;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

/**
 * Plays one raw sound resource a given number of times in a row, optionally with a short
 * vibration. release() frees the player; the instance cannot play afterwards.
 */
public class SoundPlayer {

    private static final long VIBRATION_MS = 300;

    private final Context context;
    private MediaPlayer mediaPlayer;
    private int remaining;

    public SoundPlayer(Context context, int soundResId) {
        this.context = context.getApplicationContext();
        // MediaPlayer.create returns null when the resource cannot be loaded; the instance then
        // only vibrates.
        mediaPlayer = MediaPlayer.create(this.context, soundResId);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(player -> {
                // Counts plays down: with repeat 3, the first play ends at remaining 2 and
                // restarts, then at 1 and restarts, then at 0 and stops, for three plays in all.
                if (--remaining > 0) {
                    player.start();
                }
            });
        }
    }

    public void playSound(boolean vibrate, int repeat) {
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATION_MS);
            }
        }
        if (mediaPlayer != null && repeat > 0) {
            // A new call resets the count, so calling again during playback starts a fresh series
            // rather than adding to the old one.
            remaining = repeat;
            if (mediaPlayer.isPlaying()) {
                // Already playing: rewinding to the start restarts the sound without a second
                // start() call.
                mediaPlayer.seekTo(0);
            } else {
                mediaPlayer.start();
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null so that later playSound calls skip the sound instead of using a released
            // player.
            mediaPlayer = null;
        }
    }
}
