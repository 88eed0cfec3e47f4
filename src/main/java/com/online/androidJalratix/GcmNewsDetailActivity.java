/*
 * Opens the article behind a news alert: the alert's detail URL comes in as an extra, one Volley
 * request fetches its JSON, and the response picks the article to show. The activity sets no
 * layout and finishes on each path: a missing extra, a failed request or a handled response.
 */
package com.online.AndroidJalratix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A tapped Malayalam news alert: fetches the alert's detail (the "articleUrl" extra) and opens its article in the
 * single-article screen; without a detail it closes.
 */
public class GcmNewsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String detailUrl = getIntent().getStringExtra("articleUrl");
        if (detailUrl == null) {
            finish();
            return;
        }
        // Called before the static addToRequestQueue, so the singleton gets this context first.
        MySingleton.getInstance(this);
        // A null body makes this a GET request, and Volley runs both listeners on the main thread.
        MySingleton.addToRequestQueue(new JsonObjectRequest(detailUrl, null, response -> {
            JSONObject article = response.optJSONObject("articles");
            // An "articles" object without "articleUrl" opens nothing, but the screen still
            // closes.
            if (article != null && article.has("articleUrl")) {
                Intent intent = new Intent(this, SingleDetailActivity.class);
                intent.putExtra("url", article.optString("articleUrl"));
                intent.putExtra("lang", "cy");
                startActivity(intent);
            }
            // finish runs after startActivity, so the article screen takes this one's place.
            finish();
        }, error -> finish()));
    }

    /**
     * Shows the given view when an animation starts; cancel and end do nothing.
     */
    static class ShowOnAnimationStart implements ViewPropertyAnimatorListener {
        final com.online.AndroidJalratix.GcmNewsDetailActivity activity;
        final View button;

        ShowOnAnimationStart(com.online.AndroidJalratix.GcmNewsDetailActivity gcmNewsDetailActivity, View view) {
            this.activity = gcmNewsDetailActivity;
            this.button = view;
        }

        @Override
        public void onAnimationCancel(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationStart(View view) {
            this.button.setVisibility(View.VISIBLE);
        }
    }
}
