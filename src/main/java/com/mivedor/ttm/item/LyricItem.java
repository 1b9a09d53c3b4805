package com.mivedor.ttm.item;

/**
 * One line of a lyric: its text, its time, its colour and whether it is the selected line.
 */
public class LyricItem {

    private String text;
    private String time;
    private int color;
    private boolean select;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
