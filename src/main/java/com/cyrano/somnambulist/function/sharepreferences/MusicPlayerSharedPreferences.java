/*
 * Keeps two integers for the music player, the navigation height and the player's Y position, in a
 * private SharedPreferences file named music_player. Either constructor opens that file. Each
 * method reopens it from App's context if the field is null.
 */
package com.cyrano.somnambulist.function.sharepreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrano.somnambulist.App;

public class MusicPlayerSharedPreferences {
  private SharedPreferences preferences;

  /**
   * Only the application context of the argument is used, so every caller's context opens the same
   * file.
   */
  public MusicPlayerSharedPreferences(Context context) {
    this.preferences = context.getApplicationContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
  }

  public MusicPlayerSharedPreferences() {
    this.preferences = App.getmContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
  }

  //保存导航栏的高度
  public void saveNavigationHeight(int y) {
    if(preferences==null) {
      preferences = App.getmContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
    }

    preferences.edit().putInt("navigationHeight", y).apply();
  }

  public int getNavigationHeight() {
    if(preferences==null) {
      preferences = App.getmContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
    }

    // Returns 200 until a height has been saved.
    int navigationHeight = preferences.getInt("navigationHeight", 200);
    return navigationHeight;
  }

  //音频播放器的Y轴的位置
  public void saveMusicPlayY(int y) {
    if(preferences==null) {
      preferences = App.getmContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
    }
    preferences.edit().putInt("musicPlayY", y).apply();
  }

  //音频播放器的Y轴的位置
  public int getMusicPlayY() {
    if(preferences==null) {
      preferences = App.getmContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
    }

    // Defaults to 0 here, unlike the 200 that AppConfigSharedPreferences uses for a key of the
    // same name in its own file.
    int musicPlayY = preferences.getInt("musicPlayY", 0);
    return musicPlayY;
  }
}
