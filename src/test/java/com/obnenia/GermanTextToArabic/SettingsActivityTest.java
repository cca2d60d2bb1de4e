/*
 * Robolectric tests of SettingsActivity, which saves to the same "nameEekBar" preferences that
 * MainActivity reads when speaking. spoken asserts that the sample "1 2 3" was the last text
 * spoken and returns the engine's parameter bundle. The seek bar stores its step under keySeekBar
 * and speaks at (step + 1) / 4. Five radio buttons store pitches from 0.5 to 1.5 together with one
 * boolean key per button, so the checked button is restored on reopening.
 */
package com.obnenia.GermanTextToArabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    SettingsActivity settings;
    SharedPreferences preferences;

    @Before
    public void setUp() {
        settings = Robolectric.setupActivity(SettingsActivity.class);
        preferences = settings.getSharedPreferences("nameEekBar", 0);
    }

    Bundle spoken() {
        assertEquals("1 2 3", shadowOf(settings.texttospeech).getLastSpokenText());
        return ReflectionHelpers.getField(settings.texttospeech, "mParams");
    }

    @Test
    public void theBarSavesTheStepAndSpeaksAtItsRate() {
        SeekBar seekBar = settings.findViewById(R.id.seekBar);
        // Starts at step 2, the default MainActivity also assumes; step 0 then speaks at 25 and
        // step 3 at 100, that is 1.0.
        assertEquals(2, seekBar.getProgress());
        seekBar.setProgress(0);
        assertEquals(0, preferences.getInt("keySeekBar", -1));
        assertEquals(25, spoken().getInt("rate"));
        seekBar.setProgress(3);
        assertEquals(100, spoken().getInt("rate"));

        // A new activity restores progress 3 from the preferences the first one saved.
        settings = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(3, ((SeekBar) settings.findViewById(R.id.seekBar)).getProgress());
    }

    @Test
    public void aPitchRadioSavesItsPitchAndIsCheckedAgainOnReopening() {
        int[] ids = {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5};
        float[] pitches = {0.5f, 0.75f, 1f, 1.25f, 1.5f};
        assertTrue(((RadioButton) settings.findViewById(R.id.radioButton3)).isChecked());
        for (int i = 0; i < ids.length; i++) {
            settings.findViewById(ids[i]).performClick();
            // A delta of 0 works because each of these pitches is exactly representable as a
            // float.
            assertEquals(pitches[i], preferences.getFloat("keyPitch", 0), 0);
            // Rounding pitch times 100 matches the stored whole hundredths, e.g. 1.25 gives 125.
            assertEquals(Math.round(pitches[i] * 100), spoken().getInt("pitch"));
        }
        // Button 5 was clicked last; button 3's key is read with default true, so the false result
        // shows that false was actually stored.
        assertTrue(preferences.getBoolean("keyRadioButton5", false));
        assertFalse(preferences.getBoolean("keyRadioButton3", true));

        settings = Robolectric.setupActivity(SettingsActivity.class);
        assertTrue(((RadioButton) settings.findViewById(R.id.radioButton5)).isChecked());
        assertFalse(((RadioButton) settings.findViewById(R.id.radioButton3)).isChecked());
    }

    @Test
    public void onInitTellsWhetherGermanCanBeSpoken() {
        // Without German available the warning toast appears; once it is available the success
        // toast appears and the engine's language becomes German; an ERROR status shows the fixed
        // "Sound problem" text.
        settings.onInit(TextToSpeech.SUCCESS);
        assertEquals("الألمانية \u26a0 \ud83d\udd07 ", ShadowToast.getTextOfLatestToast());
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        settings.onInit(TextToSpeech.SUCCESS);
        assertEquals("الألمانية \u2714 \ud83d\udd0a ", ShadowToast.getTextOfLatestToast());
        assertEquals(Locale.GERMAN, shadowOf(settings.texttospeech).getCurrentLanguage());
        settings.onInit(TextToSpeech.ERROR);
        assertEquals("Sound problem", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSettingsButtonOpensTheSystemSpeechSettings() {
        // The settings button is reached as child index 2 of the seek bar's parent, so reordering
        // that layout breaks this test.
        ViewGroup screen = (ViewGroup) settings.findViewById(R.id.seekBar).getParent();
        screen.getChildAt(2).performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void leavingTheScreenShutsTheSpeechEngineDown() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        controller.pause().stop().destroy();
        assertTrue(shadowOf(controller.get().texttospeech).isShutdown());
    }
}
