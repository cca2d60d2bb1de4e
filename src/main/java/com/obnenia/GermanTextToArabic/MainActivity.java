/*
 * Turns typed German into Arabic letters and reads the German aloud with the platform TextToSpeech
 * engine. onCreate builds the engine with this activity as its init listener, and onInit then
 * selects German or sends the user to the speech settings through Menu_main.stt_setting. The write
 * button passes the field through toArabic, which splits the text into letter runs and hands each
 * run to wordToArabic, a greedy lookup in the parallel GERMAN and ARABIC tables. The speak button
 * reads the saved rate and pitch again on every tap, and onDestroy shuts the engine down.
 */
package com.obnenia.GermanTextToArabic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * The main screen: writes the German text in Arabic letters and speaks it in German at the rate
 * and pitch saved by SettingsActivity.
 */
public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    // Groups of German letters and their Arabic letters, longest groups first, so the first group
    // that matches is the longest.
    static final String[] GERMAN = {"tsch", "sch", "ch", "ck", "ei", "ie", "eu", "äu", "au", "qu", "ph",
            "ß", "ä", "ö", "ü", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m",
            "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    /**
     * ARABIC[k] is the spelling of GERMAN[k], so both arrays must keep the same length and order;
     * wordToArabic looks groups up by index only, e.g. index 1 pairs "sch" with "ش". Plain e maps
     * to a vowel mark rather than a letter, which is why "Guten" comes out as "جوتِن".
     */
    static final String[] ARABIC = {"تش", "ش", "خ", "ك", "اي", "ي", "وي", "وي", "او", "كف", "ف",
            "س", "ي", "و", "و", "ا", "ب", "ك", "د", "\u0650", "ف", "ج", "ه", "ي", "ي", "ك", "ل", "م",
            "ن", "و", "ب", "ك", "ر", "س", "ت", "و", "ف", "ف", "كس", "ي", "تس"};

    /**
     * Package-private so tests can reach the engine; it lives from onCreate until onDestroy shuts
     * it down.
     */
    TextToSpeech texttospeech;
    EditText german;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Passing this as the listener makes onInit below run once the engine is ready, and the
        // language is chosen there rather than here.
        texttospeech = new TextToSpeech(MainActivity.this, this);
        german = findViewById(R.id.german);
        final TextView arabic = findViewById(R.id.arabic);

        Button write = findViewById(R.id.write);
        write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an empty field only a message is shown, so the Arabic view keeps whatever it
                // showed before.
                if (german.getText().length() == 0) {
                    Menu_main.showMessage(MainActivity.this, "اكتب نصاً ألمانياً أولاً");
                    return;
                }
                arabic.setText(toArabic(german.getText().toString()));
            }
        });

        Button speak = findViewById(R.id.speak);
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (german.getText().length() == 0) {
                    Menu_main.showMessageBottom(MainActivity.this, "لا يوجد نص للاستماع");
                    return;
                }
                // The rate and pitch that SettingsActivity saved, with the defaults its bar and
                // radio buttons start at.
                SharedPreferences sharedPreferences = getSharedPreferences("nameEekBar", Context.MODE_PRIVATE);
                // Rate is (step + 1) / 4: step 0 gives 0.25, the default 2 gives 0.75, and 3 gives
                // 1.0, normal speed.
                texttospeech.setSpeechRate((sharedPreferences.getInt("keySeekBar", 2) + 1f) / 4);
                // Pitch 1.0 is the engine's normal pitch and is used until a pitch has been saved.
                texttospeech.setPitch(sharedPreferences.getFloat("keyPitch", 1f));
                // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the text
                // instead of queueing it.
                texttospeech.speak(german.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the engine before the activity goes away; the tests check that it is shut down
        // after destroy.
        texttospeech.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // A failed start is ignored; after a successful start, only missing or unsupported German
        // data leads to the settings prompt.
        if (status == TextToSpeech.SUCCESS) {
            int result = texttospeech.setLanguage(Locale.GERMAN);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Menu_main.stt_setting(this);
            }
        }
    }

    /**
     * Writes German text in Arabic letters, word by word; what is not a letter stays as it is.
     */
    static String toArabic(String text) {
        // Lowercasing first means the tables need only lowercase keys, so "Ä" is matched as "ä".
        text = text.toLowerCase(Locale.GERMAN);
        StringBuilder arabic = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            // Scans the longest run of letters from i; when no letter starts at i, that one
            // character (space, digit, punctuation) is copied as is. For "hallo, ich" the run
            // "hallo" is converted, then "," and " " are copied, then "ich" is converted.
            int end = i;
            while (end < text.length() && Character.isLetter(text.charAt(end))) end++;
            if (end == i) {
                arabic.append(text.charAt(i++));
            } else {
                arabic.append(wordToArabic(text.substring(i, end)));
                i = end;
            }
        }
        return arabic.toString();
    }

    /**
     * Converts one run of letters, which must not be empty because charAt(0) is read at the end;
     * toArabic only passes runs with at least one letter. The vowel rule checks the German first
     * letter and the Arabic first character: "ich" gives "يخ" and becomes "ايخ", while "aus"
     * already starts with ا as "او" and gets nothing added.
     */
    static String wordToArabic(String word) {
        StringBuilder arabic = new StringBuilder();
        int i = 0;
        // The repeat check compares raw characters, so in "hallo" the second l is skipped and
        // "tschüss" ends with a single س.
        while (i < word.length()) {
            // A letter that repeats the one before it is written once.
            if (i > 0 && word.charAt(i) == word.charAt(i - 1)) { i++; continue; }
            // Linear search for the first group that starts at i; since longer groups come first,
            // "tsch" wins over "t" and "sch" over "s". In "schön", "sch" gives ش, "ö" gives و and
            // "n" gives ن, making "شون".
            int g = 0;
            while (g < GERMAN.length && !word.startsWith(GERMAN[g], i)) g++;
            // A letter found in no group, such as one from another alphabet, is copied unchanged.
            if (g == GERMAN.length) { arabic.append(word.charAt(i++)); continue; }
            // i moves past the whole group before the end test, so i == word.length() means this
            // group was the last; "danke" therefore ends in ه.
            i += GERMAN[g].length();
            // An e that ends the word is written ه.
            arabic.append(GERMAN[g].equals("e") && i == word.length() ? "ه" : ARABIC[g]);
        }
        // A word that starts with a vowel starts with ا.
        if ("aeiouäöü".indexOf(word.charAt(0)) >= 0 && arabic.charAt(0) != 'ا') arabic.insert(0, 'ا');
        return arabic.toString();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true; any other id goes to the superclass. The page item first
        // checks the network and only shows a message when there is none.
        switch (item.getItemId()) {
            case R.id.tools:
                startActivity(new Intent(MainActivity.this, Tools.class));
                return true;
            case R.id.sti_TTS:
                Menu_main.sti_TTS(this);
                return true;
            case R.id.f_b_int:
                if (Menu_main.isNetworkAvailable(this)) {
                    Menu_main.f_b_int(this);
                } else {
                    Menu_main.showMessageBottom(this, "لا يوجد اتصال بالإنترنت");
                }
                return true;
            case R.id.missing_words:
                Menu_main.missing_words(this, "كلمات خاطئة",
                        "إذا ظهرت كلمة بأحرف عربية خاطئة، أرسلها إلينا لنصححها");
                return true;
            case R.id.home:
                Menu_main.home(this, R.string.home_title, R.string.home_text);
                return true;
            case R.id.action_setting:
                Menu_main.action_setting(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
