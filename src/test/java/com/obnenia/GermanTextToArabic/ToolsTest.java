/*
 * Robolectric tests of the Tools screen, where each button starts an intent or shows a dialog.
 * click presses a view and returns the next intent the activity started. The share button's intent
 * is a chooser, so the test unwraps the real send intent from EXTRA_INTENT. A second test checks
 * that rating falls back to the web store when no handler for market links exists.
 */
package com.obnenia.GermanTextToArabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    Tools tools;

    @Before
    public void setUp() {
        tools = Robolectric.setupActivity(Tools.class);
    }

    Intent click(int id) {
        tools.findViewById(id).performClick();
        return shadowOf(tools).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreenOrLink() {
        String store = "https://play.google.com/store/apps/details?id=com.obnenia.GermanTextToArabic";
        assertEquals("mailto:contact@mail.example?subject=" + tools.getString(R.string.app_name) + " >>  >> Tools",
                click(R.id.nav_send).getData().toString());
        assertEquals("market://details?id=com.obnenia.GermanTextToArabic", click(R.id.add_star).getData().toString());
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", click(R.id.myApps).getData().toString());
        assertEquals("https://www.site.example/p/privacy-policy.html", click(R.id.privacy_policy).getData().toString());
        // The started intent is a chooser wrapper; the text/plain send intent is its EXTRA_INTENT.
        Intent share = click(R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(tools.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text must end with a newline followed by the web store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + store));
        assertEquals(SettingsActivity.class.getName(), click(R.id.sti_TTS).getComponent().getClassName());

        tools.findViewById(R.id.about).performClick();
        ShadowAlertDialog about = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        assertEquals(tools.getString(R.string.app_name), about.getTitle().toString());
        assertEquals(tools.getString(R.string.myTextObnenia), about.getMessage().toString());
    }

    @Test
    public void addStarFallsBackToTheWebStoreWhenNothingHandlesMarketLinks() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.obnenia.GermanTextToArabic");
        shadowOf(tools.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        // With activity checking on, starting an intent that has no registered handler fails, so
        // the market link fails and add_star must start the registered http link instead.
        shadowOf(tools.getApplication()).checkActivities(true);
        assertEquals(web, click(R.id.add_star).getData());
    }
}
