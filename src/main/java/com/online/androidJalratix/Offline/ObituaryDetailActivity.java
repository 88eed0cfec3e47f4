/*
 * Shows obituary entries cut from one HTML string passed in the "article" intent extra, in a
 * vertical RecyclerView. The string is split on the separator paragraph tag, each piece loses its
 * closing paragraph tags, and the pieces feed an OfflineObituaryListAdapter. The adapter gets the
 * typeface for the stored locale. The toolbar's up arrow acts as back.
 */
package com.online.AndroidJalratix.Offline;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;

import java.util.ArrayList;
import java.util.Collections;

public class ObituaryDetailActivity extends AppCompatActivity {

    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    TextView mTitle;
    private SharedPreferences settings;
    private String lang;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineobituarylist);

        mRecyclerView=(RecyclerView) findViewById(R.id.obitrecycler);
        mRecyclerView.setHasFixedSize(true);

        Toolbar toolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(toolbar);
        mTitle=(TextView) findViewById(R.id.txtTitle);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        settings = PreferenceManager.getDefaultSharedPreferences(this);
        // The locale falls back to "us" when none is stored, and it picks the typeface given to
        // the adapter.
        lang = settings.getString("pref_locale", "us");

        Typeface tf = MMApp.get().getFont(lang);
        boolean system=MMApp.get().getSystemFont();

        String data=getIntent().getStringExtra("article");

        ArrayList<String> obits=new ArrayList<>();
        // The adapter is set while the list is still empty; the list is filled below and
        // notifyDataSetChanged is called once it has changed.
        OfflineObituaryListAdapter mAdapter=new OfflineObituaryListAdapter(this,tf,obits,system);
        mRecyclerView.setAdapter(mAdapter);

        // Without a separator the list stays empty. Example: "intro<p
        // class='obitSeparation'>A</p><p class='obitSeparation'>B</p>" splits into "intro",
        // "A</p>" and "B</p>", then becomes "A" and "B" after the tag removal and the dropped
        // first piece.
        if(data.contains("obitSeparation")){
            String[] mcontentList=data.split("<p class='obitSeparation'>");
            Collections.addAll(obits,mcontentList);

            for(int i=0 ;i<obits.size();i++){
                if(obits.get(i).contains("</p>")){
                    // replace removes every closing paragraph tag in the piece, not only the last
                    // one.
                    obits.set(i,obits.get(i).replace("</p>",""));
                }
            }

            if(obits.size()>0){
                // Drops the first piece, which is the text before the first separator, and also
                // drops the last piece when it is blank.
                obits.remove(0);
                if(obits.size()>0 && obits.get(obits.size()-1).trim().isEmpty()) obits.remove(obits.size()-1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow goes back the same way as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
