/*
 * Tools screen that wires each of its buttons to one action in onCreate. Most buttons delegate to
 * Menu_main's static helpers with this activity as the Context. One opens SettingsActivity, and
 * two open fixed web pages through Menu_main.openUrl. The listeners keep no state.
 */
package com.obnenia.GermanTextToArabic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tools extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);

        Button about = findViewById(R.id.about);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu_main.about(Tools.this);
            }
        });

        Button nav_send = findViewById(R.id.nav_send);
        nav_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The " >> Tools" suffix is appended to the email subject so messages sent from
                // here can be told apart.
                Menu_main.nav_send(Tools.this, " >> Tools");
            }
        });

        // Opens the store listing through the market scheme, falling back to the web address
        // inside Menu_main.add_star.
        Button add_star = findViewById(R.id.add_star);
        add_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu_main.add_star(Tools.this);
            }
        });

        // Goes through openUrl, which retries with a chooser if no app opens the link directly.
        Button myApps = findViewById(R.id.myApps);
        myApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu_main.openUrl(Tools.this,
                        "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
            }
        });

        Button nav_share = findViewById(R.id.nav_share);
        nav_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu_main.nav_share(Tools.this);
            }
        });

        // This button opens the in-app speed and pitch screen, not the system speech settings that
        // Menu_main.sti_TTS opens.
        Button sti_TTS = findViewById(R.id.sti_TTS);
        sti_TTS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Tools.this, SettingsActivity.class);
                Tools.this.startActivity(i);
            }
        });

        // The privacy policy page also uses openUrl, with the same chooser retry.
        Button privacy_policy = findViewById(R.id.privacy_policy);
        privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu_main.openUrl(Tools.this,
                        "https://www.site.example/p/privacy-policy.html");
            }
        });
    }
}
