/*
 * Keeps the player's persisted state in a Setting store named "TekaTekiMusic", with one
 * getter/setter pair per value under fixed "extra." keys. Plain values such as status, duration,
 * session, repeat, shuffle and equalizer levels map directly to int or short entries. Stereo
 * balance is kept as text and parsed back to float. Song items are serialized to JSON strings in
 * three slots: the current playing item, the last playing item and the playlist. Readers rebuild
 * SongItem objects from the nine fields key, title, artist, lyric, file, jawaban, oleh, piala and
 * size, while writers also store "type", which is never read back.
 */
package com.mivedor.ttm.helper;

import android.content.Context;

import com.mivedor.ttm.Setting;
import com.mivedor.ttm.item.SongItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingValue {

    /**
     * Every accessor goes through this store by a literal key string, so changing a key or the
     * store name in the constructor leaves earlier saved values unreachable.
     */
    private Setting setting;
    private Context context;

    public SettingValue(Context context) {
        setting = new Setting(context, "TekaTekiMusic");
        this.context = context;
    }

    public String getEmail() {
        return setting.getStringSetting("extra.email");
    }

    public void setEmail(String email) {
        setting.setStringSetting("extra.email", email);
    }

    public String getMediaReceiver() {
        return setting.getStringSetting("extra.media.receiver");
    }

    public void setMediaReceiver(String receiver) {
        setting.setStringSetting("extra.media.receiver", receiver);
    }

    public int getMediaRunnable() {
        return setting.getIntSetting("extra.media.runnable", 0);
    }

    public void setMediaRunnable(int runnable) {
        setting.setIntSetting("extra.media.runnable", runnable);
    }

    public int getPlayingStatus() {
        // Falls back to STATUS_STOP when no status has been saved, so a fresh install reads as
        // stopped.
        return setting.getIntSetting("extra.playing.status", ConstantValue.IntegerValue.STATUS_STOP);
    }

    public void setPlayingStatus(int status) {
        setting.setIntSetting("extra.playing.status", status);
    }

    public int getSongDuration() {
        return setting.getIntSetting("extra.song.duration", 0);
    }

    public void setSongDuration(int duration) {
        setting.setIntSetting("extra.song.duration", duration);
    }

    public int getSessionId() {
        return setting.getIntSetting("extra.session.id", 0);
    }

    /**
     * Defaults to REPEAT_ALL when nothing is stored.
     */
    public int getRepeatId() {
        return setting.getIntSetting("extra.repeat.id", ConstantValue.IntegerValue.REPEAT_ALL);
    }

    public void setSessionId(int sessionId) {
        setting.setIntSetting("extra.session.id", sessionId);
    }

    public void setRepeatId(int repeatId) {
        setting.setIntSetting("extra.repeat.id", repeatId);
    }

    public int getShuffleStatus() {
        // Falls back to SHUFFLE_OFF when nothing has been saved.
        return setting.getIntSetting("extra.shuffle.status", ConstantValue.IntegerValue.SHUFFLE_OFF);
    }

    public void setShuffleStatus(int status) {
        setting.setIntSetting("extra.shuffle.status", status);
    }

    public int getOldSongCount() {
        return setting.getIntSetting("extra.song.count", 0);
    }

    public void setOldSongCount(int count) {
        setting.setIntSetting("extra.song.count", count);
    }

    /**
     * The caller's nextId is only the fallback returned when no value is stored; once
     * setNextShuffle has run, the saved value wins, e.g. stored 7 with nextId 3 returns 7.
     */
    public int getNextShuffle(int nextId) {
        return setting.getIntSetting("extra.shuffle.next", nextId);
    }

    public void setNextShuffle(int nextId) {
        setting.setIntSetting("extra.shuffle.next", nextId);
    }

    public float getBalanceLeft() {
        // Balance is stored as text, with "1" as the fallback when the key is missing.
        String left = setting.getStringSetting("extra.balance.left", "1");
        // A stored empty string also maps to full volume 1; any other text is parsed, e.g. "0.5"
        // gives 0.5f.
        return left.equals("") ? 1 : Float.parseFloat(left);
    }

    public void setBalanceLeft(float left) {
        // Written with String.valueOf, so 0.75f is stored as "0.75" and parses back to the same
        // float.
        setting.setStringSetting("extra.balance.left", String.valueOf(left));
    }

    public float getBalanceRight() {
        String right = setting.getStringSetting("extra.balance.right", "1");
        // Same rule as the left channel: missing or empty gives 1, otherwise the text is parsed.
        return right.equals("") ? 1 : Float.parseFloat(right);
    }

    public void setBalanceRight(float right) {
        setting.setStringSetting("extra.balance.right", String.valueOf(right));
    }

    /**
     * Each band has its own key made by appending the band number, e.g. band 2 reads
     * "extra.eq.value2"; -1 is returned for a band never saved.
     */
    public short getEqValue(short band) {
        return setting.getShortSetting("extra.eq.value" + band, (short) -1);
    }

    public void setEqValue(short band, short value) {
        setting.setShortSetting("extra.eq.value" + band, value);
    }

    public short getEqAverage(short id) {
        // Keyed per id like the band values, with 0 when nothing is stored.
        return setting.getShortSetting("extra.eq.average" + id, (short) 0);
    }

    public void setEqAverage(short id, short average) {
        setting.setShortSetting("extra.eq.average" + id, average);
    }

    public short getEqMin() {
        // Both level bounds default to 0, so before they are saved min and max are equal.
        return setting.getShortSetting("extra.eq.level.min", (short) 0);
    }

    public void setEqMin(short min) {
        setting.setShortSetting("extra.eq.level.min", min);
    }

    public short getEqMax() {
        return setting.getShortSetting("extra.eq.level.max", (short) 0);
    }

    public void setEqMax(short max) {
        setting.setShortSetting("extra.eq.level.max", max);
    }

    /**
     * Returns null when nothing has been stored or when the JSON cannot be parsed, so callers must
     * check for null before use.
     */
    public SongItem getPlayingItem() {
        String playItem = setting.getStringSetting("extra.playing.item", "");
        if (!playItem.isEmpty()) {
            try {
                JSONObject jObject = new JSONObject(playItem);
                String key = "";
                String title = "";
                String artist = "";
                String lyric = "";
                String path = "";
                String rightAnswer = "";
                String createdBy = "";
                int reward = 0;
                int size = 0;
                // Each field is read only if present; a missing field leaves its empty-string or 0
                // default, so an object saved with fewer fields still loads.
                if (jObject.has("key")) {
                    key = jObject.getString("key");
                }
                if (jObject.has("title")) {
                    title = jObject.getString("title");
                }
                if (jObject.has("artist")) {
                    artist = jObject.getString("artist");
                }
                if (jObject.has("lyric")) {
                    lyric = jObject.getString("lyric");
                }
                if (jObject.has("file")) {
                    path = jObject.getString("file");
                }
                if (jObject.has("jawaban")) {
                    rightAnswer = jObject.getString("jawaban");
                }
                if (jObject.has("oleh")) {
                    createdBy = jObject.getString("oleh");
                }
                if (jObject.has("piala")) {
                    // getInt throws JSONException when "piala" exists but is not numeric, which
                    // drops the whole item to the null path below.
                    reward = jObject.getInt("piala");
                }
                if (jObject.has("size")) {
                    size = jObject.getInt("size");
                }
                SongItem songItem = new SongItem();
                songItem.setTitle(title);
                songItem.setArtist(artist);
                songItem.setKey(key);
                songItem.setLyric(lyric);
                songItem.setFile(path);
                songItem.setJawaban(rightAnswer);
                songItem.setOleh(createdBy);
                songItem.setPiala(reward);
                songItem.setSize(size);
                return songItem;
            } catch (JSONException e) {
                // Parse failures are only printed, so a corrupt stored value behaves like an empty
                // slot.
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Never returns null: an empty or missing entry yields an empty list.
     */
    public ArrayList<SongItem> getPlaylistItem() {
        String playItems = setting.getStringSetting("extra.playlist.item", "");
        ArrayList<SongItem> songItems = new ArrayList<>();
        if (!playItems.isEmpty()) {
            try {
                JSONArray jArray = new JSONArray(playItems);
                for (int i = 0; i < jArray.length(); i++) {
                    // getJSONObject throws if an element is not an object, which ends the loop at
                    // that point.
                    JSONObject jObject = jArray.getJSONObject(i);
                    String key = "";
                    String title = "";
                    String artist = "";
                    String lyric = "";
                    String path = "";
                    String rightAnswer = "";
                    String createdBy = "";
                    int reward = 0;
                    int size = 0;
                    if (jObject.has("key")) {
                        key = jObject.getString("key");
                    }
                    if (jObject.has("title")) {
                        title = jObject.getString("title");
                    }
                    if (jObject.has("artist")) {
                        artist = jObject.getString("artist");
                    }
                    if (jObject.has("lyric")) {
                        lyric = jObject.getString("lyric");
                    }
                    if (jObject.has("file")) {
                        path = jObject.getString("file");
                    }
                    if (jObject.has("jawaban")) {
                        rightAnswer = jObject.getString("jawaban");
                    }
                    if (jObject.has("oleh")) {
                        createdBy = jObject.getString("oleh");
                    }
                    if (jObject.has("piala")) {
                        reward = jObject.getInt("piala");
                    }
                    if (jObject.has("size")) {
                        size = jObject.getInt("size");
                    }
                    SongItem songItem = new SongItem();
                    songItem.setTitle(title);
                    songItem.setArtist(artist);
                    songItem.setKey(key);
                    songItem.setLyric(lyric);
                    songItem.setFile(path);
                    songItem.setJawaban(rightAnswer);
                    songItem.setOleh(createdBy);
                    songItem.setPiala(reward);
                    songItem.setSize(size);
                    songItems.add(songItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return songItems;
    }

    /**
     * Saves to its own key, separate from the current playing item, so both can be held at once
     * and read back independently.
     */
    public void setLastPlayingItem(SongItem item) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("key", item.getKey());
            jObject.put("title", item.getTitle());
            jObject.put("artist", item.getArtist());
            jObject.put("lyric", item.getLyric());
            jObject.put("file", item.getFile());
            jObject.put("jawaban", item.getJawaban());
            jObject.put("oleh", item.getOleh());
            jObject.put("piala", item.getPiala());
            jObject.put("size", item.getSize());
            // "type" is written here but getLastPlayingItem does not read it, so a reloaded item
            // comes back without it.
            jObject.put("type", item.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored even if a put failed, in which case only the fields added before the failure are
        // saved.
        setting.setStringSetting("extra.last.playing.item", jObject.toString());
    }

    /**
     * Reads the "extra.last.playing.item" slot with the same field rules as getPlayingItem: null
     * on empty or unparsable data, and missing fields fall back to "" or 0.
     */
    public SongItem getLastPlayingItem() {
        String playItem = setting.getStringSetting("extra.last.playing.item", "");
        if (!playItem.isEmpty()) {
            try {
                JSONObject jObject = new JSONObject(playItem);
                String key = "";
                String title = "";
                String artist = "";
                String lyric = "";
                String path = "";
                String rightAnswer = "";
                String createdBy = "";
                int reward = 0;
                int size = 0;
                if (jObject.has("key")) {
                    key = jObject.getString("key");
                }
                if (jObject.has("title")) {
                    title = jObject.getString("title");
                }
                if (jObject.has("artist")) {
                    artist = jObject.getString("artist");
                }
                if (jObject.has("lyric")) {
                    lyric = jObject.getString("lyric");
                }
                if (jObject.has("file")) {
                    path = jObject.getString("file");
                }
                if (jObject.has("jawaban")) {
                    rightAnswer = jObject.getString("jawaban");
                }
                if (jObject.has("oleh")) {
                    createdBy = jObject.getString("oleh");
                }
                if (jObject.has("piala")) {
                    reward = jObject.getInt("piala");
                }
                if (jObject.has("size")) {
                    size = jObject.getInt("size");
                }
                SongItem songItem = new SongItem();
                songItem.setTitle(title);
                songItem.setArtist(artist);
                songItem.setKey(key);
                songItem.setLyric(lyric);
                songItem.setFile(path);
                songItem.setJawaban(rightAnswer);
                songItem.setOleh(createdBy);
                songItem.setPiala(reward);
                songItem.setSize(size);
                return songItem;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Replaces the whole stored playlist with this list in the same order, which getPlaylistItem
     * returns; an empty list stores "[]" and reads back as empty.
     */
    public void setPlaylistItem(ArrayList<SongItem> items) {
        JSONArray jArrays = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("key", items.get(i).getKey());
                jObject.put("title", items.get(i).getTitle());
                jObject.put("artist", items.get(i).getArtist());
                jObject.put("lyric", items.get(i).getLyric());
                jObject.put("file", items.get(i).getFile());
                jObject.put("jawaban", items.get(i).getJawaban());
                jObject.put("oleh", items.get(i).getOleh());
                jObject.put("piala", items.get(i).getPiala());
                jObject.put("size", items.get(i).getSize());
                jObject.put("type", items.get(i).getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Appended outside the try, so the stored array always has one entry per list item
            // even if a put failed for it.
            jArrays.put(jObject);
        }
        setting.setStringSetting("extra.playlist.item", jArrays.toString());
    }

    /**
     * Counterpart of getPlayingItem: it overwrites the single "extra.playing.item" slot, so only
     * the latest item is kept.
     */
    public void setPlayingItem(SongItem item) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("key", item.getKey());
            jObject.put("title", item.getTitle());
            jObject.put("artist", item.getArtist());
            jObject.put("lyric", item.getLyric());
            jObject.put("file", item.getFile());
            jObject.put("jawaban", item.getJawaban());
            jObject.put("oleh", item.getOleh());
            jObject.put("piala", item.getPiala());
            jObject.put("size", item.getSize());
            jObject.put("type", item.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setting.setStringSetting("extra.playing.item", jObject.toString());
    }

}
