/*
 * Plays one song, checks the typed answer and shows ads. The song comes from the fragment
 * arguments or, failing that, from SettingValue's playing item. A receiver registered in onAttach
 * and removed in onDetach handles "action.media.info" to swap the play and pause buttons, and
 * "action.media.progress" to update the seek bar and time labels. Playback goes through a
 * Multimedia created on the first play click. A correct answer is recorded through
 * SQLHelper.upJawaban, and a wrong one may show the interstitial.
 */
package com.mivedor.ttm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mivedor.ttm.adapter.LyricAdapter;
import com.mivedor.ttm.database.SQLHelper;
import com.mivedor.ttm.helper.AdHelper;
import com.mivedor.ttm.helper.ConstantValue;
import com.mivedor.ttm.helper.Multimedia;
import com.mivedor.ttm.helper.SettingValue;
import com.mivedor.ttm.item.LyricItem;
import com.mivedor.ttm.item.SongItem;
import com.mivedor.ttm.listener.BaseBackPressedListener;
import com.mivedor.ttm.listener.OnBackPressedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays one song. Until its piala is 1 the lyrics stay hidden and an answer box is shown. When
 * playback ends it broadcasts a return to FRAGMENT_HOME.
 */
public class PlayingFragment extends Fragment implements MediaPlayer.OnCompletionListener {
  /**
   * Set in onCreateView and reused by the click handler, onDetach and onCompletion, so those need
   * onCreateView to have run.
   */
  private Context context;
  private SettingValue settingValue;
  private RecyclerView rvwList;
  // widget untuk pengaturan musik
  private ImageView imgIcon;
  private ImageButton btnPlay, btnPause, btnJawaban;
  private EditText txtJawaban;
  private SeekBar seekProgress;
  private TextView tvwIncrease;
  private TextView tvwDecrease;
  // variable untuk lirik lagu
  private ArrayList < LyricItem > lyricItems;
  private LyricAdapter lyricAdapter;
  /**
   * Set in onCreate from the arguments, otherwise in onCreateView from SettingValue. The receiver
   * may later replace it.
   */
  private SongItem songItem;
  private Helper helper;
  /**
   * Null until the first play click. Pause and seek do nothing while it is null, and onDetach
   * stops it and clears it.
   */
  private Multimedia multimedia;
  private SQLHelper databaseHelper;
  private SQLiteDatabase sqLiteDatabase;
  Cursor cursor;
  // To create an ads
  private InterstitialAd interstitialAd;
  private AdHelper adHelper;
  private String banner_ad, interstitial_ad;
  private FrameLayout frame_Ad;
  protected OnBackPressedListener
    onBackPressedListener;
  /**
   * One listener serves play, pause and answer, and dispatches on the view id.
   */
  private View.OnClickListener buttonClick = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.btnPlay:
          // playAudio takes no arguments, so the song and the play status are written to
          // SettingValue before it is called.
          settingValue.setPlayingItem(songItem);
          // set mediaRunnable activity
          settingValue.setMediaRunnable(ConstantValue.IntegerValue.STATUS_PLAY);

          // Open media audio
          if (multimedia == null) {
            // Created once and reused, so later play clicks act on the same player. This fragment
            // receives its completion.
            multimedia = new Multimedia(context);
            multimedia.setOnCompletionListener(PlayingFragment.this);
          }

          multimedia.playAudio();
          break;
        case R.id.btnPause:
          if (multimedia != null)
            multimedia.pauseAudio();
          break;
        case R.id.btnJawaban: {
          String id = songItem.getKey();
          String judul = songItem.getTitle();
          judul = judul.toLowerCase();
          // Only spaces are removed and case is ignored. "Hello World" and "hello world" both
          // become "helloworld" and match, but other punctuation still has to match.
          judul = judul.replace(" ", ""); //menghilangkan spasi

          String jwb = txtJawaban.getText().toString();
          jwb = jwb.toLowerCase();
          jwb = jwb.replace(" ", ""); //menghilangkan spasi

          // Input made only of spaces becomes "" here and counts as empty.
          if (jwb.equals("")) {
            // Menampilkan pesan toast
            Toast.makeText(context, "Jawaban tidak boleh kosong", Toast.LENGTH_LONG).show();
          } else {
            if (judul.equals(jwb)) {
              SQLHelper sqlHelper = new SQLHelper(getContext());
              // Passes the song key, a fixed text and 1, then shows the "msg" entry of the
              // returned map. The local songItem and the hidden lyrics are not changed here.
              String strMsg = (String) sqlHelper.upJawaban(id, "Tidak diketahui", 1).get("msg");
              Toast.makeText(context, strMsg, Toast.LENGTH_LONG).show();
            } else {
              // A wrong answer shows the interstitial only if it has already finished loading.
              if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
              }
              Toast.makeText(context, "Maaf, Jawaban anda salah", Toast.LENGTH_LONG).show();
            }
          }
          break;
        }
        default:
          break;
      }
    }
  };

  /**
   * Reads settingValue and the widgets, so it relies on onCreateView having assigned them before a
   * broadcast arrives.
   */
  private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null) {
        String action = intent.getAction();

        if (action != null)
          switch (action) {
            case "action.media.info": {
              // While playing, pause is shown and play hidden. Otherwise the reverse.
              if (settingValue.getPlayingStatus() == ConstantValue.IntegerValue.STATUS_PLAY) {
                btnPause.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.GONE);

                // While playing, the playing item replaces songItem only when both exist and their
                // keys differ. For example, keys "3" and "5" switch to "5". The lyric list is not
                // reloaded.
                SongItem item = settingValue.getPlayingItem();
                if (item != null) {
                  if (songItem != null && !songItem.getKey().equals(item.getKey())) {
                    songItem = item;
                  }
                } else {
                  // A missing playing item clears songItem.
                  songItem = item;
                }

              } else {
                btnPause.setVisibility(View.GONE);
                btnPlay.setVisibility(View.VISIBLE);
              }
            }
            break;
            case "action.media.progress": {
              String position = intent.getStringExtra("extra.position.progress");
              String decrease = intent.getStringExtra("extra.time.decrease");
              String increase = intent.getStringExtra("extra.time.increase");

              // The labels take the time strings exactly as sent.
              tvwDecrease.setText(decrease);
              tvwIncrease.setText(increase);

              if (position != null) {
                // The position arrives as a decimal string, so "42" moves the bar to 42.
                int progress = Integer.parseInt(position);
                seekProgress.setProgress(progress);
              }
            }
            break;
          }
      }
    }
  };

  public PlayingFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment PlayingFragment.
   */
  public static PlayingFragment newInstance(Object item) {
    PlayingFragment fragment = new PlayingFragment();
    Bundle args = new Bundle();
    // A non-Serializable item leaves the arguments empty, and onCreateView then falls back to
    // SettingValue's playing item.
    if (item instanceof Serializable) {
      args.putSerializable("extra.item", (Serializable) item);
    }


    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      Serializable item = getArguments().getSerializable("extra.item");
      // The stored value must be a SongItem, or this cast throws.
      if (item != null)
        songItem = (SongItem) item;
    }


  }


  @Override
  public void onDetach() {
    super.onDetach();

    // Stopping and dropping the player means a later attach builds a new one on the first play
    // click.
    if (multimedia != null) {
      multimedia.stopAudio();
      multimedia = null;
    }

    // Pairs with the registration in createReceiver called from onAttach.
    context.unregisterReceiver(broadcastReceiver);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    createReceiver(context);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_playing, container, false);
    context = getContext();


    ((ScrollingActivity) context).setOnBackPressedListener(new BaseBackPressedListener((FragmentActivity) context));
    // helper is used only to read the lyric lines below.
    helper = new Helper(context);


    // The layout's ad container stays hidden until the banner loads.
    final AdView adView = rootView.findViewById(R.id.adView);
    adView.setVisibility(View.GONE);
    // To create an ads
    final AdView mAdView = new AdView(getContext());
    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
    mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    adView.addView(mAdView);

    AdRequest adRequest = new AdRequest.Builder().build();

    mAdView.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
        // imgIcon is assigned further down. This callback only runs after the banner request made
        // later in this method.
        imgIcon.setVisibility(View.GONE);
      }

      @Override
      public void onAdLeftApplication() {
      }

    });
    // To create an ads
    interstitialAd = new InterstitialAd(getContext());
    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
    AdRequest adRequest1 = new AdRequest.Builder().build();
    interstitialAd.loadAd(adRequest1);

    rvwList = rootView.findViewById(R.id.rvwList);
    rvwList.setLayoutManager(new GridLayoutManager(context, 1));

    // Lyrics are built only for a song received through the arguments. A song taken from
    // SettingValue further down gets no lyric adapter here.
    if (songItem != null) {
      String file = songItem.getLyric();

      lyricItems = new ArrayList<>();
      // Each asset line becomes one LyricItem with only its text set.
      List < String > lines = helper.readLine(file);
      for (String line: lines) {
        LyricItem item = new LyricItem();
        item.setText(line);
        lyricItems.add(item);
      }

      lyricAdapter = new LyricAdapter(lyricItems);
      rvwList.setAdapter(lyricAdapter);
    }

    settingValue = new SettingValue(context);

    // Inisialisasi ImageButton
    imgIcon = rootView.findViewById(R.id.imgIcon);
    btnPlay = rootView.findViewById(R.id.btnPlay);
    btnPause = rootView.findViewById(R.id.btnPause);

    // Inisialiasi EditText dan ImageButton untuk jawaban
    txtJawaban = rootView.findViewById(R.id.txtJawaban);
    btnJawaban = rootView.findViewById(R.id.btnJawaban);

    // Inisialisasi SeekBar dan TextView
    seekProgress = rootView.findViewById(R.id.seekProgress);
    tvwIncrease = rootView.findViewById(R.id.tvwIncrease);
    tvwDecrease = rootView.findViewById(R.id.tvwDecrease);

    final View answerFrame = rootView.findViewById(R.id.frmJawaban);

    if (songItem == null) {
      // Fallback when no song came through the arguments.
      songItem = settingValue.getPlayingItem();
    }

    // Permainan Lagu
    if (songItem != null) {
      // Without a song the buttons stay unwired, so clicks do nothing.
      btnPlay.setOnClickListener(buttonClick);
      btnPause.setOnClickListener(buttonClick);
      btnJawaban.setOnClickListener(buttonClick);


      // Any piala other than 1, such as 0, hides the lyrics, shows the CD image and requests the
      // banner. A piala of 1 shows the lyrics and hides the icon and the answer frame.
      if (songItem.getPiala() != 1) {
        imgIcon.setImageResource(R.drawable.cd_play);
        rvwList.setVisibility(View.GONE);
        mAdView.loadAd(adRequest);
      } else {
        rvwList.setVisibility(View.VISIBLE);
        imgIcon.setVisibility(View.GONE);
        answerFrame.setVisibility(View.GONE);
      }

      seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // Seeking happens only when the drag is released, using the bar's final progress, not on
        // every change.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
          if (multimedia != null)
            multimedia.seekAudio(seekBar.getProgress());
        }
      });
    }

    // The view always starts showing play. A later "action.media.info" switches it to pause while
    // the status is STATUS_PLAY.
    btnPause.setVisibility(View.GONE);
    btnPlay.setVisibility(View.VISIBLE);
    // Runs on every view creation, whether or not a song was found.
    settingValue.setMediaRunnable(ConstantValue.IntegerValue.STATUS_PLAY);

    return rootView;
  }

  /**
   * Both actions reach the one receiver, which tells them apart by the action string.
   */
  private void createReceiver(Context context) {
    IntentFilter infoFilter = new IntentFilter();
    infoFilter.addAction("action.media.info");

    IntentFilter progressFilter = new IntentFilter();
    progressFilter.addAction("action.media.progress");

    context.registerReceiver(broadcastReceiver, infoFilter);
    context.registerReceiver(broadcastReceiver, progressFilter);
  }

  public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
    this.onBackPressedListener = onBackPressedListener;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    // On completion the interstitial is shown if loaded, the buttons are reset, and FRAGMENT_HOME
    // is requested.
    if (interstitialAd != null && interstitialAd.isLoaded()) {
      interstitialAd.show();
    }
    btnPause.setVisibility(View.GONE);
    btnPlay.setVisibility(View.VISIBLE);

    Intent intent = new Intent("action.show.fragment");
    intent.putExtra("extra.fragment", ConstantValue.IntegerValue.FRAGMENT_HOME);
    context.sendBroadcast(intent);
  }

}
