/*
 * Fills a detail screen for one offer from intent extras and turns the offer's payout into a coin
 * amount. Text fields are shown as received, the first category chooses the action label, and
 * Picasso loads the icon. Taps on the action area go to PelratiaItemClickListener, which receives
 * this activity.
 */
package com.galmenia.smartearn.PelraTia;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.pelratia.PelratiaItemClickListener;

import com.squareup.picasso.Picasso;

import com.mjs.smartearn.R;

import java.util.ArrayList;

public class PelratiaAndroidItemDetailsActivity extends AppCompatActivity {
    public ImageView iconView;
    public RelativeLayout clickLayout;
    public TextView nameText, requirementsText, descriptionText, anchorText, coinsText, categoryText;
    public String icon, description, anchor, requirements, rewardName, payout, clickUrl;
    public ArrayList<String> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pelratia_android_item_details);
        Intent intent = getIntent();
        payout = intent.getStringExtra("payout");
        icon = intent.getStringExtra("icon");
        clickUrl = intent.getStringExtra("clickUrl");
        categories = intent.getStringArrayListExtra("categories");
        anchor = intent.getStringExtra("anchor");
        description = intent.getStringExtra("description");
        requirements = intent.getStringExtra("requirements");
        rewardName = intent.getStringExtra("pelratiaRewardName");
        nameText = findViewById(R.id.name);
        nameText.setText(rewardName);
        requirementsText = findViewById(R.id.requirements);
        requirementsText.setText(requirements);
        descriptionText = findViewById(R.id.description);
        descriptionText.setText(description);
        anchorText = findViewById(R.id.anchorText);
        anchorText.setText(anchor);
        iconView = findViewById(R.id.iconA);
        coinsText = findViewById(R.id.coins);
        categoryText = findViewById(R.id.categoryText);
        // Only the first category is checked. Android and Free become Install, Surveys becomes
        // Take Survey, and Lead Gen or anything else becomes Start. A missing or empty list makes
        // this line throw before any label is set.
        if (categories.get(0).equals("Android"))
        {
            categoryText.setText("Install");
        }
        else if (categories.get(0).equals("Free"))
        {
            categoryText.setText("Install");
        }
        else if (categories.get(0).equals("Lead Gen"))
        {
            categoryText.setText("Start");
        }
        else if (categories.get(0).equals("Surveys"))
        {
            categoryText.setText("Take Survey");
        }
        else
        {
            categoryText.setText("Start");
        }
        clickLayout = findViewById(R.id.click);
        clickLayout.setOnClickListener(new PelratiaItemClickListener(PelratiaAndroidItemDetailsActivity.this));
        // With a null callback, a successful or failed load is not reported back.
        Picasso.get().load(icon).into(iconView,null);
        // payout must be a numeric string; null or unparsable text throws here. It is rounded to a
        // whole number before multiplying, so 1.6 gives 2 × 14000 = 28000 coins and 0.4 gives 0.
        float total = Float.parseFloat(payout);
        int coins = Math.round(total) * 14000;
        coinsText.setText(String.valueOf(coins));
    }
}
