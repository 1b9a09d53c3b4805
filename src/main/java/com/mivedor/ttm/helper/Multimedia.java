/*
 * Plays songs packaged in the app's assets under "song/" through one MediaPlayer. The playlist,
 * current and last item, status, session id and shuffle state live in SettingValue, and methods
 * reread what they need. playAudio is a toggle: it pauses a playing track, resumes the same paused
 * item, or resets and starts whichever item the settings name. Track completion calls moveAudio,
 * which picks the next index from the direction, shuffle and repeat settings, saves it and
 * restarts through stopAudio then playAudio. State changes go out as broadcasts. When the media
 * runnable setting equals STATUS_PLAY, a Handler task also broadcasts progress every 900 ms.
 */
package com.mivedor.ttm.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.mivedor.ttm.item.SongItem;

import java.util.ArrayList;
import java.util.Collections;

public class Multimedia {
    private Context context;
    /**
     * A single Intent is reused for every broadcast: only the action is changed each time, so
     * extras put by the progress task stay attached to later info broadcasts.
     */
    private Intent intentBroadcast;
    private SettingValue settingVal;
    private ArrayList<SongItem> playlist;
    private SongItem playItem;
    private float balanceLeft, balanceRight;
    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    /**
     * Copied from settings once, during construction; later changes to the stored value do not
     * reach this instance.
     */
    private int mediaRunnable;
    private AudioManager audioManager;
    private ComponentName componentName;
    /**
     * Audio session id of mediaPlayer; settings keep a copy, and a stored 0 means stopped, forcing
     * the next playAudio to start over.
     */
    private int sessionId;
    /**
     * Shuffled playlist indices as decimal strings; a slot number walks this list and the entry is
     * parsed back into a playlist index.
     */
    private ArrayList<String> posRandom;

    public Multimedia(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.intentBroadcast = new Intent();
        this.settingVal = new SettingValue(context);
        this.playlist = settingVal.getPlaylistItem();
        this.playItem = settingVal.getPlayingItem();

        initMediaPlayer();
    }

    private void initSetting() {
        // get media setting
        this.balanceLeft = settingVal.getBalanceLeft();
        this.balanceRight = settingVal.getBalanceRight();
        this.mediaRunnable = settingVal.getMediaRunnable();

        // for media receiver on notification
        String mediaReceiver = settingVal.getMediaReceiver();
        // The receiver is registered at most once per instance and only when the stored class name
        // is non-empty; getMediaReceiver must not return null. The name is resolved inside this
        // app's package.
        if (mediaReceiver.length() > 0 && this.componentName == null) {
            componentName = new ComponentName(context.getPackageName(), mediaReceiver);
            audioManager.registerMediaButtonEventReceiver(componentName);
        }

    }

    private void initMediaPlayer() {
        initSetting();

        // init media player
        mediaPlayer = new MediaPlayer(); // if use volumeRight -> max 1
        mediaPlayer.setVolume(100, 100);
        sessionId = mediaPlayer.getAudioSessionId();

        // This default listener advances to the next song; beginPlay and resumePlay replace it
        // with the external listener once one is set.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                moveAudio(ConstantValue.IntegerValue.DIRECTION_NEXT);
            }
        });

    }

    // region media player
    private int percentProgress(long milliSeconds, long durationMilliSeconds) {
        // Both values are truncated to whole seconds first. For example, 90 500 of 180 000 ms
        // gives 90 / 180 = 50. Double division does not throw: a duration under one second gives
        // 0/0 = NaN, which the int cast turns into 0.
        int percentageProgress = 0;

        try {

            int currentSeconds = (int) (milliSeconds / 1000);
            int totalDurationSeconds = (int) (durationMilliSeconds / 1000);

            // calculating percentages
            double tempValue = (((double) currentSeconds) / ((double) totalDurationSeconds)) * 100;

            percentageProgress = (int) tempValue;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // return percentage value
        return percentageProgress;
    }

    /**
     * Formats as m:ss, or h:m:ss past an hour, padding only the seconds; for example 3 725 000 ms
     * is 1 hour, 2 minutes and 5 seconds, giving "1:2:05".
     */
    private String milliSecondsToTimer(long milliSeconds) {
        String finalTimerString = "";
        String secondsString = "";

        try {
            int hours = (int) (milliSeconds / (1000 * 60 * 60));
            int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
            int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

            // add hours if there
            if (hours > 0) {
                finalTimerString = hours + ":";
            }

            // prepending 0 to seconds if it is one digit
            if (seconds < 10) {
                secondsString = "0" + seconds;
            } else {
                secondsString = "" + seconds;
            }

            finalTimerString = finalTimerString + minutes + ":" + secondsString;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return finalTimerString;
    }

    private int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;

        try {
            totalDuration = totalDuration / 1000; // change millisecond to second
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Works in whole seconds: progress 50 with 185 400 ms becomes 185 s, then 92.5 s,
        // truncated to 92 and returned as 92 000 ms.
        double tempValue = (((double) progress) / 100) * totalDuration;
        currentDuration = ((int) tempValue) * 1000; // change to millisecond

        // return current duration in milliseconds
        return currentDuration;
    }

    /**
     * Starts the item currently saved in settings from its beginning; with no saved item nothing
     * happens.
     */
    private void beginPlay() {
        this.playItem = settingVal.getPlayingItem();
        if (this.playItem != null) {
            String file = "song/" + this.playItem.getFile();
            try {
                AssetFileDescriptor descriptor = context.getAssets().openFd(file);

                // reset returns the player to its idle state, the only state in which MediaPlayer
                // accepts a new data source, whether it was stopped, paused or playing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();

                // prepare blocks until the track is ready; any failure here or above, such as a
                // missing asset, is only printed, and no setting or broadcast is updated.
                mediaPlayer.prepare();
                mediaPlayer.start();

                int songDuration = mediaPlayer.getDuration();
                int playingStatus = mediaPlayer.isPlaying() ? ConstantValue.IntegerValue.STATUS_PLAY : ConstantValue.IntegerValue.STATUS_STOP;
                sessionId = mediaPlayer.getAudioSessionId();
                // Saving the nonzero session id and the last item is what later lets playAudio
                // resume this track instead of restarting it.
                settingVal.setSessionId(sessionId);
                if (this.onCompletionListener != null) {
                    mediaPlayer.setOnCompletionListener(this.onCompletionListener);
                }

                settingVal.setSongDuration(songDuration);
                settingVal.setPlayingStatus(playingStatus);
                settingVal.setLastPlayingItem(playItem);

                intentBroadcast.setAction(ConstantValue.StringValue.ACTION_MEDIA_INFO);
                context.sendBroadcast(intentBroadcast);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Acts only while playing, so repeated calls do nothing. The session id is kept, which lets
     * the next playAudio resume from the same position.
     */
    public void pauseAudio() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    settingVal.setPlayingStatus(ConstantValue.IntegerValue.STATUS_PAUSE);
                    if (this.mediaRunnable == ConstantValue.IntegerValue.STATUS_PLAY) {
                        if (this.handler != null) {
                            handler.removeCallbacks(runnableTask);
                        }
                    }
                    intentBroadcast.setAction(ConstantValue.StringValue.ACTION_MEDIA_INFO);
                    context.sendBroadcast(intentBroadcast);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A playing track is paused. Otherwise a stored session id of 0 forces a fresh start, and a
     * nonzero one calls resumePlay only when the last played item and the selected item have the
     * same key. A missing item counts as key "", so two missing items also resume.
     */
    public void playAudio() {
        if (mediaPlayer.isPlaying()) {
            pauseAudio();
        } else {
            if (settingVal.getSessionId() == 0) {
                stopAudio();
                beginPlay();
            } else {
                SongItem lastItem = settingVal.getLastPlayingItem();
                SongItem playingItem = settingVal.getPlayingItem();
                String lastKey = (lastItem == null) ? "" : lastItem.getKey();
                String playingKey = (playingItem == null) ? "" : playingItem.getKey();
                if (lastKey.equals(playingKey)) {
                    resumePlay();
                } else {
                    stopAudio();
                    beginPlay();
                }
            }
        }

        // Starts the progress loop after each start or resume; each call creates a new Handler on
        // the calling thread, which must have a Looper.
        if (mediaPlayer.isPlaying()) {
            if (this.mediaRunnable == ConstantValue.IntegerValue.STATUS_PLAY) {
                this.handler = new Handler();
                this.handler.postDelayed(this.runnableTask, 900);
            }
        }

    }

    public void stopAudio() {
        try {
            mediaPlayer.stop();
            // Session id 0 is the marker that makes the next playAudio call beginPlay rather than
            // resume. If stop above throws, these settings are not updated and no broadcast is
            // sent.
            settingVal.setSessionId(0);
            settingVal.setPlayingStatus(ConstantValue.IntegerValue.STATUS_STOP);
            if (this.mediaRunnable == ConstantValue.IntegerValue.STATUS_PLAY) {
                if (this.handler != null) {
                    handler.removeCallbacks(runnableTask);
                }
            }
            intentBroadcast.setAction(ConstantValue.StringValue.ACTION_MEDIA_INFO);
            context.sendBroadcast(intentBroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * percentage is 0 to 100 of the current track; for 25 with a 240 000 ms track the seek goes to
     * 60 000 ms.
     */
    public void seekAudio(int percentage) {
        if (this.mediaPlayer != null) {
            int totalDuration = this.mediaPlayer.getDuration();
            int currentPosition = progressToTimer(percentage, totalDuration);
            this.mediaPlayer.seekTo(currentPosition);

        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Replaces the player as given; no completion listener or session id is set on it here.
     */
    public void setMediaPlayer(MediaPlayer mp) {
        mediaPlayer = mp;
    }

    public MediaPlayer.OnCompletionListener getOnCompletionListener() {
        return onCompletionListener;
    }

    /**
     * Takes effect at the next beginPlay or resumePlay, not on the track already playing.
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    private Handler handler;

    /**
     * Reposts itself every 900 ms only while the player is playing, so a track ending also ends
     * the loop after at most one more run.
     */
    private Runnable runnableTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (mediaPlayer.isPlaying()) {
                    long currentDuration = mediaPlayer.getCurrentPosition();
                    long totalDuration = mediaPlayer.getDuration();
                    int progress = percentProgress(currentDuration, totalDuration);
                    // Integer division runs before the widening, so EXTRA_TIME carries whole
                    // seconds: 92 700 ms is sent as "92.0".
                    double durationSecond = ((int) currentDuration) / 1000;
                    // Remaining time as text: 240 000 - 92 700 = 147 300 ms gives "2:27".
                    String textDecrease = milliSecondsToTimer(totalDuration - currentDuration);
                    String textIncrease = milliSecondsToTimer(currentDuration);

                    if (mediaRunnable == ConstantValue.IntegerValue.STATUS_PLAY) {
                        intentBroadcast.setAction(ConstantValue.StringValue.ACTION_MEDIA_PROGRESS);
                        intentBroadcast.putExtra(ConstantValue.StringValue.EXTRA_TIME, String.valueOf(durationSecond));
                        intentBroadcast.putExtra(ConstantValue.StringValue.EXTRA_TIME_DECREASE, textDecrease);
                        intentBroadcast.putExtra(ConstantValue.StringValue.EXTRA_TIME_INCREASE, textIncrease);

                        intentBroadcast.putExtra(ConstantValue.StringValue.EXTRA_POSITION_CURRENT, String.valueOf(currentDuration));
                        intentBroadcast.putExtra(ConstantValue.StringValue.EXTRA_POSITION_PROGRESS, String.valueOf(progress));

                        context.sendBroadcast(intentBroadcast);
                    }

                    if (mediaRunnable == ConstantValue.IntegerValue.STATUS_PLAY) {
                        if (handler != null) {
                            handler.postDelayed(this, 900);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    // endregion

    // region ==== private for check ====
    private void resumePlay() {
        sessionId = mediaPlayer.getAudioSessionId();
        if (settingVal.getSessionId() == sessionId) {
            this.playItem = settingVal.getPlayingItem();
            if (this.playItem != null) {
                try {
                    mediaPlayer.start();
                    int songDuration = mediaPlayer.getDuration();
                    int playingStatus = mediaPlayer.isPlaying() ? ConstantValue.IntegerValue.STATUS_PLAY : ConstantValue.IntegerValue.STATUS_STOP;
                    sessionId = mediaPlayer.getAudioSessionId();
                    settingVal.setSessionId(sessionId);
                    if (onCompletionListener != null) {
                        mediaPlayer.setOnCompletionListener(this.onCompletionListener);
                    }

                    settingVal.setSongDuration(songDuration);
                    settingVal.setPlayingStatus(playingStatus);

                    intentBroadcast.setAction(ConstantValue.StringValue.ACTION_MEDIA_INFO);
                    context.sendBroadcast(intentBroadcast);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            beginPlay();
        }
    }

    public void moveAudio(int direction) {
        boolean status;
        // The index defaults to 0 when there is no playing item or it is not in the playlist.
        int index = 0, ind;
        int repeat = settingVal.getRepeatId();
        int shuffle = settingVal.getShuffleStatus();
        // The playlist and playing item are reread on each move, so a changed playlist is picked
        // up here.
        playlist = settingVal.getPlaylistItem();
        if (playlist != null) {
            this.playItem = settingVal.getPlayingItem();
            if (this.playItem != null) {
                for (ind = 0; ind < playlist.size(); ind++) {
                    if (playlist.get(ind).getKey().equals(this.playItem.getKey())) {
                        index = ind;
                        break;
                    }
                }
            }
            int currentIndex = index;

            int song = playlist.size();
            if (song > 0) {
                // generateShufflePos also builds posRandom when it is null, so it exists before a
                // shuffled move reads it; pos becomes what settingVal.getNextShuffle returns for
                // that position.
                int pos = generateShufflePos(song);
                pos = settingVal.getNextShuffle(pos);
                switch (direction) {
                    case ConstantValue.IntegerValue.DIRECTION_NEXT:
                        // Sequential moves wrap around: with 5 songs, next from index 4 goes to 0
                        // and previous from index 0 goes to 4.
                        if (shuffle == ConstantValue.IntegerValue.SHUFFLE_OFF) {
                            index++;
                            if (index > song - 1) index = 0;
                        } else {
                            // Shuffled moves step the slot instead, save it and map it through
                            // posRandom: with order ["3","0","4","1","2"], slot 1 moves to slot 2
                            // and plays index 4.
                            pos++;
                            if (pos > song - 1) pos = 0;
                            settingVal.setNextShuffle(pos);
                            index = Integer.parseInt(posRandom.get(pos));
                        }
                        break;
                    case ConstantValue.IntegerValue.DIRECTION_PREVIOUS:
                        if (shuffle == ConstantValue.IntegerValue.SHUFFLE_OFF) {
                            index--;
                            if (index < 0) index = song - 1;
                        } else {
                            pos--;
                            if (pos < 0) pos = song - 1;
                            settingVal.setNextShuffle(pos);
                            index = Integer.parseInt(posRandom.get(pos));
                        }
                        break;
                }

                status = true;
                switch (repeat) {
                    case ConstantValue.IntegerValue.REPEAT_ALL:
                        break;
                    case ConstantValue.IntegerValue.REPEAT_NO:
                        if (direction == ConstantValue.IntegerValue.DIRECTION_NEXT) {
                            // Wrapping back to index 0, or with shuffle to slot 0, ends playback
                            // instead of restarting the list.
                            status = index > 0;
                            if (shuffle == ConstantValue.IntegerValue.SHUFFLE_ON) {
                                status = pos > 0;
                            }
                        }
                        break;
                    default:
                        // repeat one: play the current song again
                        index = currentIndex;
                        break;
                }

                // Stopping first sets the session id to 0 and leaves the player not playing, so
                // playAudio neither pauses nor resumes but starts the newly saved item through
                // beginPlay.
                if (status) {
                    SongItem nextItem = playlist.get(index);
                    settingVal.setPlayingItem(nextItem);
                    stopAudio();
                    playAudio();
                } else {
                    stopAudio();
                }
            } else {
                // An empty playlist just stops playback, as does a missing one below.
                stopAudio();
            }
        } else {
            stopAudio();
        }
    }

    /**
     * Builds a new random order of indices 0 to totalSong-1 when none exists or the saved song
     * count differs. It then stores and returns the slot holding the current item, so the shuffled
     * walk continues from that song. Otherwise it returns 0 and only saves the count.
     */
    private int generateShufflePos(int totalSong) {
        boolean reGen = false;
        int pos = 0;
        int total = settingVal.getOldSongCount();
        if (this.posRandom == null) {
            reGen = true;
        } else {
            if (total != totalSong) reGen = true;
        }

        if (reGen) {
            this.posRandom = new ArrayList<>();
            for (int i = 0; i < totalSong; i++) {
                posRandom.add(String.valueOf(i));
            }
            Collections.shuffle(posRandom);

            int ind;
            int index = 0;

            SongItem playingItem = this.settingVal.getPlayingItem();
            // Uses the playlist field, which moveAudio has just refreshed; with no playing item
            // the search uses index 0.
            if (playingItem != null && this.playlist != null) {

                for (ind = 0; ind < this.playlist.size(); ind++) {
                    if (this.playlist.get(ind).getKey().equals(playingItem.getKey())) {
                        index = ind;
                        break;
                    }
                }
            }

            // find position next
            int next = 0;
            // Example: with order ["2","0","1"] and the current item at index 0, the entry "0"
            // sits at slot 1, so 1 is saved and returned.
            for (ind = 0; ind < totalSong; ind++) {
                if (Integer.parseInt(posRandom.get(ind)) == index) {
                    next = ind;
                    break;
                }
            }

            settingVal.setNextShuffle(next);
            pos = next;
            settingVal.setOldSongCount(totalSong);
        } else {
            settingVal.setOldSongCount(totalSong);
        }

        return pos;
    }
    // endregion
}
