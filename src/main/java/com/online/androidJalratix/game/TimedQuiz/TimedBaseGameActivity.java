/*
 * Base activity for timed game screens. onCreate looks up a back button, title and toolbar, and
 * null-guarded helpers set the title and set the toolbar colour or hide it. Subclasses must set
 * their content view before calling super.onCreate; otherwise the lookups return null and the
 * helpers do nothing.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;

public class TimedBaseGameActivity extends AppCompatActivity {
    protected boolean handleBackButton;
    public ImageButton backButton;
    public TextView title;
    public Toolbar toolbar;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = (ImageButton) findViewById(R.id.back_button_game);
        title = (TextView) findViewById(R.id.game_title);
        toolbar=(Toolbar)findViewById(com.renvofen.election.R.id.toolbar);
        // Subclasses that set handleBackButton to true before super.onCreate keep their own back
        // handling.
        if (backButton != null && !handleBackButton) {
            backButton.setOnClickListener((View view) -> onBackPressed());
        }
    }

    public void setTitle(String str) {
        if (title != null) {
            title.setText(Utils.setTextWithoutHtml(str));
            title.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", this));
        }
    }

    public void setToolbarColor(int color)
    {
        if(toolbar!=null)
        {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(color);
        }
    }

    public void hideToolbar()
    {
        if(toolbar!=null)
            toolbar.setVisibility(View.GONE);
    }

    /**
     * Returns 0 until the toolbar has been laid out.
     */
    public int getToolbarHeight(){
        return toolbar.getHeight();
    }
}
