/*
 * Static helpers that take any Context and show toasts, dialogs or outside screens: system
 * text-to-speech settings, share and email intents, store and web links. Callers such as Tools
 * pass their activity as the Context. Some helpers call each other; for example, the send button
 * in missing_words reuses nav_send. Apart from the network check, no helper returns a value or
 * keeps state between calls.
 */
package com.obnenia.GermanTextToArabic;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Although it extends AppCompatActivity, the class is only used through its static methods, each
 * of which needs the caller's Context.
 */
class Menu_main extends AppCompatActivity {

    /**
     * Shows an Arabic instruction toast, then opens the system text-to-speech settings through
     * their action string. FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the Context
     * passed in is not an activity.
     */
    static void sti_TTS(Context context) {
        Toast toast = Toast.makeText(context.getApplicationContext(), "أختر اللغة الألمانية", Toast.LENGTH_LONG);
        toast.show();

        Intent intent = new Intent();
        intent.setAction("com.android.settings.TTS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


//=================================   Menu  ====================================================================


    static void f_b_int(Context context) {
        // The app deep link is tried first; queryIntentActivities with MATCH_DEFAULT_ONLY counts
        // the apps able to open it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("fb://page/PAGE_ID"));
        // Fall back to the web page when no app handles the fb:// link
        if(context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
            intent.setData(Uri.parse("https://www.facebook.com/pages/SamplePage")); }
        context.startActivity(intent);
    }

    /**
     * Only shows a long toast; nothing is opened or saved.
     */
    static void action_setting(Context context) {
        Toast toast = Toast.makeText(context.getApplicationContext(), "لم تقم بضبط  منبه درس التالي", Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Shares plain text made of an Arabic line plus a store link built from the package name, with
     * the app name as the subject.
     */
    static void nav_share(Context context){

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,context.getString(R.string.app_name));

        intent.putExtra(Intent.EXTRA_TEXT, " \n  تطبيق كتابة اللغة الألمانية بأحرف عربية" + "\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // Wrapping the intent in createChooser makes the system show the picker every time instead
        // of reusing a default app.
        context.startActivity(Intent.createChooser(intent, ""));

    }


    static void nav_send(Context context, String subjectSuffix) {
        // Builds a mailto link whose subject is the app name followed by subjectSuffix. An empty
        // subjectSuffix leaves a trailing " >> " in the subject.
        String uri = "mailto:" + "contact@mail.example" + "?subject=" + context.getString(R.string.app_name) + " >> " + subjectSuffix;
        // There is no catch here, unlike add_star and openUrl, so an ActivityNotFoundException
        // from startActivity reaches the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }


    /**
     * Opens the store listing through the market scheme. If no app handles that scheme, it retries
     * with the web address; a failure on the retry is not caught.
     */
    static void add_star(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException ex) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }

    }


    /**
     * On ActivityNotFoundException it retries the same URL through a chooser; an exception from
     * that second start is not caught.
     */
    static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), ""));
        }
    }
//=================================================================================================


    static void home(Context context, int title_int, int express_int) {
        // Title and message are string resource ids, not text. The neutral button's empty listener
        // just lets the dialog close.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.about);
        builder.setTitle( title_int);
        builder.setMessage(express_int);
        builder.setNeutralButton(R.string.about, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).show();

    }

    /**
     * Dialog with caller-supplied text whose positive button opens an email through nav_send with
     * an empty subject suffix.
     */
    static void missing_words(Context context, String title, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.about);
        builder.setTitle( title);
        builder.setMessage(text);
        builder.setPositiveButton("  ( إرسال ) ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                nav_send(context, "");
            }
        });

        builder.setNeutralButton(R.string.about, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) { }
        }).show();
    }


    /**
     * First-run prompt for German voice and speech speed. Its positive button shows two long
     * toasts in a row and then opens the system speech settings; its close button only shows a
     * reminder toast.
     */
    static void stt_setting(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder( context);
        builder.setIcon(R.drawable.about);
        builder.setTitle( "ضبط اللغة وسرعة الكلام");
        builder.setMessage( "للمرة الأولى فقط تأكد من أختيار اللغة الألمانية و سرعة الكلام من خلال زر ( ضبط ) " );
        builder.setPositiveButton("  ( ضبط ) ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    Toast.makeText(context.getApplicationContext(), "توجد مشكلة أذهب إلى قسم الإعداد في جهاز >> تحويل النص إلى كلام >> أختر اللغة وسرعة الكلام", Toast.LENGTH_LONG).show();
                } finally {

                    Toast.makeText(context.getApplicationContext(), "أختر اللغة الألمانية", Toast.LENGTH_LONG).show();

                    Intent intent = new Intent();
                    intent.setAction("com.android.settings.TTS_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        builder.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Toast.makeText(context.getApplicationContext(), "يمكنك لاحقاً من خلال رمز المفك أعلاه", Toast.LENGTH_LONG).show();
            }
        }).show();

    }

    /**
     * Shows the app name and an about text from resources, with a close button that only dismisses
     * the dialog.
     */
    static void about(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.about);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.myTextObnenia);
        builder.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).show();
    }

    static void showMessage(Context context, String title) {
        Toast toast = Toast.makeText(context.getApplicationContext(), title, Toast.LENGTH_LONG);
        // The toast is anchored at the top-start corner and shifted 80 px along x.
        toast.setGravity(Gravity.TOP | Gravity.START , 80, 0);
        toast.getView().setBackgroundResource(R.color.colorAccent);
        toast.show();
    }

    static void showMessageBottom(Context context, String title) {
        Toast toast = Toast.makeText(context.getApplicationContext(), title, Toast.LENGTH_LONG);
        // Anchored at bottom-end with offsets of 145 px on x and 40 px on y; otherwise the same as
        // showMessage.
        toast.setGravity(Gravity.END |Gravity.BOTTOM,145,40);
        toast.getView().setBackgroundResource(R.color.colorAccent);
        toast.show();
    }


    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The result is true exactly when getActiveNetworkInfo returns a non-null object.
        return activeNetworkInfo != null;
    }

}
