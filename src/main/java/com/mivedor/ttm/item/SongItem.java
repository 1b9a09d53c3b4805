/*
 * Holds one song as plain fields that are read and written through getters and setters. It
 * implements Serializable, so a whole item can go into a Bundle or Intent extra and be read back
 * on the other side. Its strings carry the song's key, title, artist, lyric and audio file names,
 * plus jawaban and oleh. Its ints carry piala, size and type.
 */
package com.mivedor.ttm.item;

import java.io.Serializable;

/**
 * One song of tbllagu. It travels whole as the "extra.item" extra and fragment argument.
 */
public class SongItem implements Serializable {

    /**
     * The song's id as text; in the tests, key "4" is the tbllagu row with id 4.
     */
    private String key;
    private String title;
    private String artist;
    private String lyric;
    /**
     * The audio asset's file name, such as "Adaband_Surgacinta.mid" in the tests.
     */
    private String file;
    private String jawaban;
    private String oleh;
    private int piala;
    private int size;
    private int type;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getJawaban() {
        return jawaban;
    }

    public void setJawaban(String jawaban) {
        this.jawaban = jawaban;
    }

    public String getOleh() {
        return oleh;
    }

    public void setOleh(String oleh) {
        this.oleh = oleh;
    }

    public int getPiala() {
        return piala;
    }

    public void setPiala(int piala) {
        this.piala = piala;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }
}
