package com.music.qishui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.bean.MusicBean;

import java.util.ArrayList;

/** The player screen for a track and the list it was chosen from. */
public class PlayMusicActivity extends AppCompatActivity {
    public static final int NO_VALUE = -1;

    public static void startPlayer(Context context, MusicBean musicBean, ArrayList<MusicBean> musicList) {
        context.startActivity(new Intent(context, PlayMusicActivity.class).putExtra("data", musicBean).putExtra("list", musicList));
    }
}
