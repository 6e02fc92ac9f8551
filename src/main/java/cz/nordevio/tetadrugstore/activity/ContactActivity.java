/*
 * Shows the contact screen: the overridden setupToolbar titles the action bar, wires the phone and
 * email texts to dial and compose intents and the three social icons to view intents built from
 * string resources, and colors part of the info text red. BaseActivity calls setupToolbar from
 * setContentView right after binding, so all of this runs with the bound views already in place.
 */
package cz.nordevio.tetadrugstore.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import cz.nordevio.tetadrugstore.R;

public class ContactActivity extends BaseActivity {

    @BindView(R.id.info)
    public TextView info;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.email)
    public TextView email;
    @BindView(R.id.ivInstagram)
    public ImageView ivInstagram;
    @BindView(R.id.ivTiktok)
    public ImageView ivTiktok;
    @BindView(R.id.ivFacebook)
    public ImageView ivFacebook;

    /**
     * The three open methods differ only in the string resource they read; each has the
     * View.OnClickListener shape so it can be passed as a method reference.
     */
    private void openTiktok(View unused) {
        String url = getString(R.string.contact_tiktok_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void openInstagram(View unused) {
        String url = getString(R.string.contact_instagram_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void openFacebook(View unused) {
        String url = getString(R.string.contact_facebook_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public static void start(final Context context) {
        Intent intent = new Intent(context, ContactActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.menu_contact);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_logo);
        }
        this.phone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:" + "+420-555-010203"));
                // Nothing is started when no installed app resolves the dial intent.
                if (i.resolveActivity(getPackageManager()) != null) startActivity(i);
            }
        });
        this.email.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:" + "info@shop.example"));
                // The address is given both as the mailto data and in EXTRA_EMAIL.
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@shop.example"});
                if (i.resolveActivity(getPackageManager()) != null) startActivity(i);
            }
        });
        ivTiktok.setOnClickListener(this::openTiktok);
        ivInstagram.setOnClickListener(this::openInstagram);
        ivFacebook.setOnClickListener(this::openFacebook);

        int red = getResources().getColor(R.color.info_red);
        String infoString = getString(R.string.contact_text) + "\n\n (v3.2.0 - 91)";
        SpannableString text = new SpannableString(infoString);
        // The red span starts at the first "8:00" and ends just past the first "16:30", the 5
        // being that text's length; for example, with "8:00" at index 10 and "16:30" at 20 the
        // span covers indices 10 through 24.
        text.setSpan(new ForegroundColorSpan(red), infoString.indexOf("8:00"), infoString.indexOf("16:30") + 5, 0);
        info.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView also binds the views and runs setupToolbar through BaseActivity, so no
        // further setup is needed here.
        setContentView(R.layout.fragment_contact);
    }
}
