/*
 * Collects the app's shared constants in two holder classes. One holds strings used as intent
 * extra keys and broadcast action names. The other holds integer codes for playback status, move
 * direction, shuffle and repeat modes, request codes, screen ids and ad modes. Multimedia and
 * AdHelper compare setting values and method arguments against these codes, so a changed value
 * changes which branch they take.
 */
package com.mivedor.ttm.helper;

public final class ConstantValue {

    public static final class StringValue {
        public static final String VALUE_SETTING_NAME = "TekaTekiMusic";

        /**
         * Keys for intent extras; Multimedia's progress broadcast attaches EXTRA_TIME,
         * EXTRA_TIME_DECREASE, EXTRA_TIME_INCREASE and both EXTRA_POSITION keys, all with String
         * values, so receivers must read them as strings.
         */
        public static final String EXTRA_ITEM = "extra.item";
        public static final String EXTRA_PLAYING_ITEM = "extra.playing.item";
        public static final String EXTRA_LAST_PLAYING_ITEM = "extra.last.playing.item";
        public static final String EXTRA_PLAYLIST_ITEM = "extra.playlist.item";
        public static final String EXTRA_SONG_COUNT = "extra.song.count";
        public static final String EXTRA_SONG_DURATION = "extra.song.duration";
        public static final String EXTRA_PLAYING_STATUS = "extra.playing.status";
        public static final String EXTRA_STREAM_TYPE = "extra.stream.type";
        public static final String EXTRA_EQ_VALUE = "extra.eq.value";
        public static final String EXTRA_EQ_AVERAGE = "extra.eq.average";
        public static final String EXTRA_EQ_LEVEL_MAX = "extra.eq.level.max";
        public static final String EXTRA_EQ_LEVEL_MIN = "extra.eq.level.min";
        public static final String EXTRA_EMAIL = "extra.email";
        public static final String EXTRA_CHANNEL_ID = "extra.channel.id";
        public static final String EXTRA_TIME = "extra.time";
        public static final String EXTRA_TIME_DECREASE = "extra.time.decrease";
        public static final String EXTRA_TIME_INCREASE = "extra.time.increase";
        public static final String EXTRA_POSITION_CURRENT = "extra.position.current";
        public static final String EXTRA_POSITION_PROGRESS = "extra.position.progress";
        public static final String EXTRA_SEEK_POSITION = "extra.seek.position";
        public static final String EXTRA_PLAYING_ID = "extra.playing.id";
        public static final String EXTRA_BALANCE_RIGHT = "extra.balance.right";
        public static final String EXTRA_BALANCE_LEFT = "extra.balance.left";
        public static final String EXTRA_MEDIA_RUNNABLE = "extra.media.runnable";
        public static final String EXTRA_MEDIA_RECEIVER = "extra.media.receiver";
        public static final String EXTRA_REPEAT_ID = "extra.repeat.id";
        public static final String EXTRA_SESSION_ID = "extra.session.id";
        public static final String EXTRA_SHUFFLE_NEXT = "extra.shuffle.next";
        public static final String EXTRA_SHUFFLE_STATUS = "extra.shuffle.status";
        public static final String EXTRA_FRAGMENT = "extra.fragment";


        /**
         * Action names for broadcasts; Multimedia sends ACTION_MEDIA_INFO after each start,
         * resume, pause and stop, and ACTION_MEDIA_PROGRESS from its repeating progress task. The
         * values are bare strings without a package prefix.
         */
        public static final String ACTION_MEDIA_BROADCAST = "action.media.broadcast";
        public static final String ACTION_MEDIA_STATUS = "action.media.status";
        public static final String ACTION_MEDIA_EQUALIZER = "action.media.equalizer";
        public static final String ACTION_MEDIA_PROGRESS = "action.media.progress";
        public static final String ACTION_MEDIA_SEEK = "action.media.seek";
        public static final String ACTION_MEDIA_STOP = "action.media.stop";
        public static final String ACTION_MEDIA_INFO = "action.media.info";
        public static final String ACTION_MEDIA_PLAY = "action.media.play";
        public static final String ACTION_MEDIA_PAUSE = "action.media.pause";
        public static final String ACTION_MEDIA_NOTIFY = "action.media.notify";
        public static final String ACTION_MEDIA_NEXT = "action.media.next";
        public static final String ACTION_MEDIA_PREVIOUS = "action.media.previous";
        public static final String ACTION_MEDIA_EXIT = "action.media.exit";
        public static final String ACTION_MEDIA_BALANCE = "action.media.balance";
        public static final String ACTION_MEDIA_REFRESH = "action.media.refresh";
        public static final String ACTION_SHOW_FRAGMENT = "action.show.fragment";

    }

    public static final class IntegerValue {
        /**
         * Arguments for Multimedia.moveAudio; any other direction leaves the playlist index and
         * shuffle slot where they were.
         */
        public static final int DIRECTION_PREVIOUS = 0;
        public static final int DIRECTION_NEXT = 1;

        /**
         * Multimedia compares the media runnable setting with STATUS_PLAY.
         */
        public static final int STATUS_STOP = 0;
        /**
         * beginPlay and resumePlay store STATUS_PLAY or STATUS_STOP depending on whether the
         * player reports playing, pauseAudio stores STATUS_PAUSE and stopAudio stores STATUS_STOP.
         */
        public static final int STATUS_PLAY = 1;
        public static final int STATUS_PAUSE = 2;
        public static final int SONG_TYPE_ASSET = 0;
        public static final int SONG_TYPE_FILE = 1;

        /**
         * moveAudio treats every shuffle value other than SHUFFLE_OFF as shuffling when it moves,
         * but its end-of-list check for REPEAT_NO tests for SHUFFLE_ON exactly.
         */
        public static final int SHUFFLE_OFF = 0;
        public static final int SHUFFLE_ON = 1;
        /**
         * Repeat modes read by moveAudio; any value other than these two, for example 0, falls to
         * its default branch and replays the current song.
         */
        public static final int REPEAT_ALL = -1, REPEAT_NO = -2;

        /**
         * Request codes, all distinct from one another.
         */
        public static final int INTENT_EXIT = 8099;
        public static final int INTENT_MAIN = 8199;
        public static final int INTENT_PLAY = 8001;
        public static final int INTENT_PAUSE = 8002;
        public static final int INTENT_NEXT = 8003;
        public static final int INTENT_PREV = 8004;

        /**
         * Screen ids 0 to 4, each used once, though declared out of numeric order:
         * FRAGMENT_TOPSCORE is 2.
         */
        public static final int FRAGMENT_HOME = 0;
        public static final int FRAGMENT_PLAYING = 1;
        public static final int FRAGMENT_EQUALIZER = 3;
        public static final int FRAGMENT_SETTINGS = 4;
        public static final int FRAGMENT_TOPSCORE = 2;

        /**
         * Mode passed to AdHelper's constructor; a value outside 0 to 2 makes it build no ad at
         * all.
         */
        public static final int AD_SHOW_BANNER = 0;
        public static final int AD_SHOW_INTERSTITIAL = 1;
        public static final int AD_SHOW_BOTH = 2;

    }
}
