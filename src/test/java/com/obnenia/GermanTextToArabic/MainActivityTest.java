/*
 * Robolectric tests that drive MainActivity through its views and menu. write and speak fill the
 * German field, click a button and read back the Arabic text or the engine's parameter bundle.
 * latestDialog and clickPositiveButton work on the most recent AlertDialog. Each test gets a fresh
 * activity from setUp; the shutdown test builds its own activity so it can destroy it.
 */
package com.obnenia.GermanTextToArabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    String write(String german) {
        ((EditText) main.findViewById(R.id.german)).setText(german);
        main.findViewById(R.id.write).performClick();
        return ((TextView) main.findViewById(R.id.arabic)).getText().toString();
    }

    Bundle speak(String german) {
        ((EditText) main.findViewById(R.id.german)).setText(german);
        main.findViewById(R.id.speak).performClick();
        // Reads the private parameter bundle by reflection; the asserts below expect rate and
        // pitch stored as whole hundredths, so 0.75 reads as 75.
        return ReflectionHelpers.getField(main.texttospeech, "mParams");
    }

    ShadowAlertDialog latestDialog() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
    }

    void clickPositiveButton() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the click, such as starting an intent, has run
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writesGermanInArabicLetters() {
        // Traced: "Hallo" is h ه, a ا, l ل, the repeated l skipped, o و; "ich" is ي then خ with ا
        // added in front because it starts with a vowel.
        assertEquals("هالو, دانكه شون! ايخ", write("Hallo, Danke schön! ich"));
        // "Straße" ends in ه because its last e ends the word, while the e in "Guten" gets the
        // vowel mark; "eu" gives وي and then an ا in front; the digit 2 is copied unchanged.
        assertEquals("جوتِن مورجِن تسفاي 2 ستراسه اوي اوس تشوس", write("Guten Morgen zwei 2 Straße eu aus Tschüss"));
    }

    @Test
    public void writingAnEmptyFieldAsksForGermanText() {
        write("Hallo");
        // The empty write must leave the earlier "هالو" in place and only show the toast.
        assertEquals("هالو", write(""));
        assertEquals("اكتب نصاً ألمانياً أولاً", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speaksTheGermanTextAtTheSavedRateAndPitch() {
        Bundle params = speak("Guten Tag");
        assertEquals("Guten Tag", shadowOf(main.texttospeech).getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadowOf(main.texttospeech).getQueueMode());
        // Default step 2 gives (2 + 1) / 4 = 0.75, read back as 75; default pitch 1.0 reads as
        // 100.
        assertEquals(75, params.getInt("rate"));
        assertEquals(100, params.getInt("pitch"));

        // Step 0 gives (0 + 1) / 4 = 0.25, or 25, and pitch 1.5 gives 150; the next click sees
        // them because the preferences are read on every tap.
        main.getSharedPreferences("nameEekBar", 0).edit().putInt("keySeekBar", 0).putFloat("keyPitch", 1.5f).apply();
        params = speak("Danke");
        assertEquals(25, params.getInt("rate"));
        assertEquals(150, params.getInt("pitch"));
    }

    @Test
    public void speakingAnEmptyFieldSaysSo() {
        speak("");
        // Null because the engine was never asked to speak.
        assertNull(shadowOf(main.texttospeech).getLastSpokenText());
        assertEquals("لا يوجد نص للاستماع", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingGermanAsksTheUserToSetItUp() {
        // onInit is called directly to stand for the engine becoming ready; with German made
        // available no dialog appears, and after reset setLanguage reports German missing, so the
        // prompt is shown.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        main.onInit(TextToSpeech.SUCCESS);
        assertNull(ShadowAlertDialog.getLatestDialog());

        ShadowTextToSpeech.reset();
        main.onInit(TextToSpeech.SUCCESS);
        assertEquals("ضبط اللغة وسرعة الكلام", latestDialog().getTitle().toString());
        clickPositiveButton();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void menuItemsOpenToolsSettingsAndLinks() {
        assertTrue(main.findViewById(R.id.tools).performClick());
        assertEquals(Tools.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.sti_TTS);
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        // Without a registered handler for the app page link the item opens the web link; once a
        // ResolveInfo is registered, the app link is opened instead. With no active network,
        // nothing is started and only a toast appears.
        shadowOf(main).clickMenuItem(R.id.f_b_int);
        assertEquals("https://www.facebook.com/pages/SamplePage", shadowOf(main).getNextStartedActivity().getDataString());
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/PAGE_ID"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(page, new ResolveInfo());
        shadowOf(main).clickMenuItem(R.id.f_b_int);
        assertEquals("fb://page/PAGE_ID", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(main).clickMenuItem(R.id.f_b_int);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("لا يوجد اتصال بالإنترنت", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemsShowTheirDialogsAndToast() {
        shadowOf(main).clickMenuItem(R.id.missing_words);
        assertEquals("كلمات خاطئة", latestDialog().getTitle().toString());
        // The positive button of the wrong-words dialog starts a mail intent whose subject begins
        // with the app name.
        clickPositiveButton();
        assertEquals("mailto:contact@mail.example?subject=" + main.getString(R.string.app_name) + " >> ",
                shadowOf(main).getNextStartedActivity().getDataString());

        shadowOf(main).clickMenuItem(R.id.home);
        assertEquals(main.getString(R.string.home_title), latestDialog().getTitle().toString());
        assertEquals(main.getString(R.string.home_text), latestDialog().getMessage().toString());

        shadowOf(main).clickMenuItem(R.id.action_setting);
        assertEquals("لم تقم بضبط  منبه درس التالي", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheScreenShutsTheSpeechEngineDown() {
        // Builds a separate activity so it can be taken through pause, stop and destroy, which
        // must call shutdown on its engine.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();
        assertTrue(shadowOf(controller.get().texttospeech).isShutdown());
    }
}
