// Stand-in for the Brightcove Player SDK (appcompat plugin): the AppCompat base activity of a player
// screen. The subclass keeps its own video view.
package com.brightcove.player.appcompat;

import androidx.appcompat.app.AppCompatActivity;

public class BrightcovePlayerActivity extends AppCompatActivity {
}
