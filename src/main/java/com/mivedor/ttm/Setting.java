package com.mivedor.ttm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named store of settings, kept in the app's SharedPreferences so values outlive a restart.
 */
public class Setting {

    private SharedPreferences preferences;

    public Setting(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Gives "" when nothing is stored, never null.
     */
    public String getStringSetting(String key) {
        return getStringSetting(key, "");
    }

    public String getStringSetting(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setStringSetting(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getIntSetting(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setIntSetting(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * SharedPreferences has no short type, so a short is kept as an int.
     */
    public short getShortSetting(String key, short defValue) {
        return (short) preferences.getInt(key, defValue);
    }

    public void setShortSetting(String key, short value) {
        preferences.edit().putInt(key, value).apply();
    }
}
