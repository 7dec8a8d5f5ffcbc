package com.xl.dictionary.app;

import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Application class: keeps the application context for FontManager and the text-to-speech engine
 * that AppBaseActivity shares between screens.
 */
public class AppManager extends Application {

  public static Context context;
  public static TextToSpeech textToSpeech;

  @Override
  public void onCreate() {
    super.onCreate();
    context = getApplicationContext();
  }
}
