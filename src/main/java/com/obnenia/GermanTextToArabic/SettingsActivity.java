/*
 * Speech settings screen: a seek bar for speech rate and five radio buttons for pitch. Both
 * choices are stored in the "nameEekBar" preferences file. Each change is saved and then previewed
 * by speech(), which reads the rate and pitch back from preferences and speaks a short sample. The
 * TextToSpeech engine is created in onCreate, set to German in onInit and shut down in onDestroy.
 */
package com.obnenia.GermanTextToArabic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    //  ---------- SpeedPitch ---------------------
    TextToSpeech texttospeech;
    /**
     * Holds the single preferences file that stores the seek bar step, the pitch and each radio
     * button's checked state.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Passing this activity as the init listener means onInit is called once the engine
        // finishes binding.
        texttospeech = new TextToSpeech(SettingsActivity.this, this);

        SeekBar seekbar = findViewById(R.id.seekBar);  // 0 = 0.25    1 = 0.50   2 = 0.75  3 = 1.0
        sharedPreferences = getSharedPreferences("nameEekBar", Context.MODE_PRIVATE);
        // Step 2 is the default, giving a rate of 0.75. The saved step is restored before the
        // listener is set, so restoring does not save again or play a preview.
        seekbar.setProgress(sharedPreferences.getInt("keySeekBar", 2));
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                editor2.putInt("keySeekBar", progress);
                editor2.apply();
                // Called on every progress change, including each step of a drag; QUEUE_FLUSH in
                // speech() cuts off the previous preview.
                speech();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        final RadioButton radioButton1 = findViewById(R.id.radioButton1);
        final RadioButton radioButton2 = findViewById(R.id.radioButton2);
        final RadioButton radioButton3 = findViewById(R.id.radioButton3);
        final RadioButton radioButton4 = findViewById(R.id.radioButton4);
        final RadioButton radioButton5 = findViewById(R.id.radioButton5);

        // Radio button 3 (pitch 1.0) is checked by default on first run. As with the seek bar,
        // states are restored before the group listener exists, so no preview plays at startup.
        radioButton1.setChecked(sharedPreferences.getBoolean("keyRadioButton1", false));
        radioButton2.setChecked(sharedPreferences.getBoolean("keyRadioButton2", false));
        radioButton3.setChecked(sharedPreferences.getBoolean("keyRadioButton3", true));
        radioButton4.setChecked(sharedPreferences.getBoolean("keyRadioButton4", false));
        radioButton5.setChecked(sharedPreferences.getBoolean("keyRadioButton5", false));

        RadioGroup radios = findViewById(R.id.radioGroup);
        radios.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                // Pitch goes from 0.5 to 1.5 in steps of 0.25. An id not in the list leaves
                // keyPitch unchanged but still saves the checked states.
                switch (checkedId) {
                    case R.id.radioButton1:
                        editor2.putFloat("keyPitch",0.5f);
                        break;
                    case R.id.radioButton2:
                        editor2.putFloat("keyPitch",0.75f);
                        break;
                    case R.id.radioButton3:
                        editor2.putFloat("keyPitch",1f);
                        break;
                    case R.id.radioButton4:
                        editor2.putFloat("keyPitch",1.25f);
                        break;
                    case R.id.radioButton5:
                        editor2.putFloat("keyPitch",1.5f);
                        break;
                }
                // All five checked states are written together so the next onCreate can restore
                // exactly one selection.
                editor2.putBoolean("keyRadioButton1", radioButton1.isChecked());
                editor2.putBoolean("keyRadioButton2", radioButton2.isChecked());
                editor2.putBoolean("keyRadioButton3", radioButton3.isChecked());
                editor2.putBoolean("keyRadioButton4", radioButton4.isChecked());
                editor2.putBoolean("keyRadioButton5", radioButton5.isChecked());
                editor2.apply();
                speech();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the engine; it is not reused after this activity ends.
        texttospeech.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // On success the engine is set to German. One of two short toasts then shows whether
        // German voice data is usable; any other status gives a plain error toast.
        if (status == TextToSpeech.SUCCESS)  {
            int result = texttospeech.setLanguage(Locale.GERMAN);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) { 	Toast.makeText(getApplication(), "الألمانية" + " \u26a0 \ud83d\udd07 ", Toast.LENGTH_SHORT).show();
            } else { 	Toast.makeText(getApplication(), "الألمانية" + " \u2714 \ud83d\udd0a ", Toast.LENGTH_SHORT).show();}
        } else { Toast.makeText(getApplication(), "Sound problem", Toast.LENGTH_SHORT).show(); }
    }

    void speech(){
        // Reads the values just saved by the listeners, so the preview always uses the latest rate
        // and pitch.
        sharedPreferences = getSharedPreferences("nameEekBar", Context.MODE_PRIVATE);
        // Worked example: step 2 becomes quarters = 3, then round(300) / 400 = 0.75. Step 3 gives a
        // rate of 1.0.
        float quarters = sharedPreferences.getInt("keySeekBar", 2   )+1f;
        // Seek bar step n maps to a speech rate of (n + 1) / 4
        float rate = (float) Math.round(quarters * 100) / 400;

        texttospeech.setSpeechRate(rate);
        texttospeech.setPitch(sharedPreferences.getFloat("keyPitch", 1f));
        // Speaks a fixed sample, replacing anything still queued.
        texttospeech.speak("1 2 3", TextToSpeech.QUEUE_FLUSH, null);
    }

    //  ---------- SpeedPitch ---------------------
    public void Settings_speech(View view) {
        // Same system speech-settings intent as Menu_main.sti_TTS, but without the toast.
        Intent intent = new Intent();
        intent.setAction("com.android.settings.TTS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
