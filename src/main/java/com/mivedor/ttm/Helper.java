/*
 * Reads text assets from the "lyric/" folder through the Context given to the constructor.
 * readLyric joins a file into one string and parses it as a JSON array of LyricItem objects, while
 * readLine returns the file's raw lines. Both methods print read or parse errors and return
 * whatever list they have built instead of throwing, so callers get an empty or partial list on
 * failure.
 */
package com.mivedor.ttm;

import android.content.Context;
import android.content.res.AssetManager;

import com.mivedor.ttm.item.LyricItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Helper
{
    /**
     * Must be non-null before either read method runs, because each one calls getAssets on it.
     */
    private Context context;

    public Helper(Context context)
    {
        this.context = context;
    }

    public ArrayList<LyricItem> readLyric(String filepath)
    {
        StringBuilder output = new StringBuilder();
        ArrayList<LyricItem> lyricItems = new ArrayList<>();
        AssetManager assetManager = context.getAssets();

        try
        {
            // The asset name is resolved inside "lyric/", so a filepath of "a.json" opens
            // "lyric/a.json".
            InputStream is = assetManager.open("lyric/" + filepath);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isr);
            String line;

            while ((line = reader.readLine()) != null)
            {
                // Lines are appended with no separator. JSON still parses because line breaks
                // between tokens carry no meaning.
                output.append(line);
            }
            // Closing the reader also closes the wrapped asset stream.
            reader.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        String strInputStream = output.toString();

        // A missing or empty asset leaves the builder empty, so parsing is skipped and an empty
        // list is returned.
        if (!strInputStream.isEmpty())
        {
            try
            {
                JSONArray jsonArray = new JSONArray(strInputStream);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    // Each element is parsed in its own try, so a bad element such as a non-object
                    // is skipped and the rest still load.
                    try
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Missing keys fall back to "" for text and time, and to 0 for color.
                        String text = jsonObject.has("text") ? jsonObject.getString("text") : "";
                        String time = jsonObject.has("time") ? jsonObject.getString("time") : "";
                        int color = jsonObject.has("color") ? jsonObject.getInt("color") : 0;
                        // Only index 0 starts selected, so three elements give true, false, false.
                        // If element 0 fails, no item is selected.
                        boolean selected = i == 0;
                        LyricItem item = new LyricItem();
                        item.setText(text);
                        item.setTime(time);
                        item.setColor(color);
                        item.setSelect(selected);

                        lyricItems.add(item);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        return lyricItems;
    }

    /**
     * Returns the asset's lines in order without line terminators. An IOException keeps the lines
     * read up to that point.
     */
    public List<String> readLine(String filepath)
    {
        List<String> lines = new ArrayList<>();

        AssetManager assetManager = context.getAssets();

        try
        {
            InputStream is = assetManager.open("lyric/" + filepath);

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null)
            {
                lines.add(line);
            }
            reader.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return lines;
    }
}
