/*
 * Builds the song list from the SQLite table tbllagu in onCreateView and acts as the SongAdapter's
 * click listener. Each row becomes a SongItem whose lyric asset name is derived from its audio
 * file name. The same songItems list backs the adapter and is later saved as the playlist, so a
 * click depends on onCreateView having run first. The context captured in onCreateView is reused
 * by onItemClick to build SettingValue and send the broadcast.
 */
package com.mivedor.ttm;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivedor.ttm.adapter.SongAdapter;
import com.mivedor.ttm.database.SQLHelper;
import com.mivedor.ttm.helper.ConstantValue;
import com.mivedor.ttm.helper.SettingValue;
import com.mivedor.ttm.item.SongItem;
import com.mivedor.ttm.listener.OnItemListener;

import java.util.ArrayList;

/**
 * Lists every row of tbllagu. A click stores the whole list as the playlist and broadcasts a
 * request to show FRAGMENT_PLAYING with the clicked song.
 */
public class HomeFragment extends Fragment implements OnItemListener {
  private Context context;
  private SettingValue settingVal;
  /**
   * Filled in onCreateView and shared with the adapter, so adapter positions match indexes in this
   * list.
   */
  private ArrayList < SongItem > songItems;

  /**
   * The cursor is closed at the end of onCreateView after all rows are copied into SongItems.
   */
  SQLHelper databaseHelper;
  SQLiteDatabase sqLiteDatabase;
  Cursor cursor;


  public HomeFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment.
   *
   * @return A new instance of fragment HomeFragment.
   */
  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_home, container, false);


    context = getContext();


    RecyclerView rvwList = rootView.findViewById(R.id.rvwList);
    // A span count of 1 gives a single-column vertical list.
    rvwList.setLayoutManager(new GridLayoutManager(context, 1));
    databaseHelper = new SQLHelper(getContext());
    sqLiteDatabase = databaseHelper.getReadableDatabase();
    String qry = "SELECT * FROM tbllagu";
    // No selection arguments are passed, so every column of every row is returned.
    cursor = sqLiteDatabase.rawQuery(qry, null);

    songItems = new ArrayList < SongItem > ();

    // If the table is empty, moveToFirst returns false and the adapter gets an empty list.
    if (cursor != null)
      if (cursor.moveToFirst()) {
        do {
          // getColumnIndex looks up each column by name, so the column order in the table does not
          // matter.
          String id = cursor.getString(cursor.getColumnIndex("id"));
          String judul = cursor.getString(cursor.getColumnIndex("judul"));
          String artist = cursor.getString(cursor.getColumnIndex("artist"));
          String file = cursor.getString(cursor.getColumnIndex("file"));
          String jawaban = cursor.getString(cursor.getColumnIndex("jawaban"));
          String oleh = cursor.getString(cursor.getColumnIndex("oleh"));
          int piala = cursor.getInt(cursor.getColumnIndex("piala"));

          SongItem item = new SongItem();
          item.setTitle(judul);
          item.setArtist(artist);
          // The part before the first dot plus ".txt" becomes the lyric asset name. For example
          // "song.mp3" gives "song.txt", and "a.b.mp3" gives "a.txt".
          item.setLyric(file.split("\\.")[0] + ".txt");
          item.setFile(file);
          item.setJawaban(jawaban);
          item.setOleh(oleh);
          item.setPiala(piala);
          // The row id becomes the key, which PlayingFragment compares and passes to
          // SQLHelper.upJawaban.
          item.setKey(id);
          songItems.add(item);
        }
        while (cursor.moveToNext());
      }
    cursor.close();

    SongAdapter adapter = new SongAdapter(songItems, this);
    rvwList.setAdapter(adapter);

    return rootView;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

  }

  @Override
  public void onDetach() {
    super.onDetach();
  }


  @Override
  public void onItemClick(View view, SongItem item, int position) {
    // The whole list is stored, not just the clicked song.
    SettingValue settingVal = new SettingValue(context);
    settingVal.setPlaylistItem(songItems);

    Intent intent = new Intent("action.show.fragment");
    // Selects which fragment the receiver shows. PlayingFragment.onCompletion sends FRAGMENT_HOME
    // on the same action.
    intent.putExtra("extra.fragment", ConstantValue.IntegerValue.FRAGMENT_PLAYING);
    // The clicked SongItem is sent under "extra.item", the same key PlayingFragment.newInstance
    // and onCreate use for their argument.
    intent.putExtra("extra.item", item);
    // This is a system broadcast, so it reaches whatever receiver is registered for
    // "action.show.fragment" on any context.
    context.sendBroadcast(intent);
  }


}
