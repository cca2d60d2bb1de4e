package com.obnenia.GermanTextToArabic;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Gives Toast.makeText's toast the text view that Android builds for apps that target below 30,
 * which Robolectric's ShadowToast leaves out.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // ShadowToast's makeText still runs, so the toast is recorded for getTextOfLatestToast.
        Toast toast = ShadowToast.makeText(context, text, duration);
        // The view carries the same text, so getView() returns a TextView and not null.
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        return toast;
    }
}
