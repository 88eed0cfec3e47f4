/*
 * Shows a contest's intro page and starts the game from it. onCreate builds the views, registers
 * on the app event bus and records the contest id from the intent; every onResume sends the
 * initial game request, first refreshing the token when online and logged in. The response arrives
 * as a bus event filtered by sender: success themes the page through bindUi, while an error shows
 * an offline or unavailable message only if no success has come. The rules and how-to-play buttons
 * toggle one shared text panel, and the start button either sends a logged-out user to login or
 * opens GameMainActivity and closes this screen.
 */
package com.online.AndroidJalratix.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.game.service.GameInitialResponseWithoutLogin;
import com.online.AndroidJalratix.game.service.Theme;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

public class GameIntroActivity extends BaseGameActivity implements View.OnClickListener {
    /**
     * Intent extra key for the contest id. The extras bundle itself must exist, since onCreate
     * reads it without a null check.
     */
    public static final String CID_KEY = "cid_key";
    /**
     * Starts true and is only ever set false, by bindUi when the contest type is not "shake"; it
     * is passed to GameMainActivity on start.
     */
    private boolean isShakeGame = true;
    /**
     * Read once when the activity object is constructed, before onCreate; afterwards only a
     * RESULT_OK login result changes it.
     */
    private boolean isLoggedIn = MMApp.get().isUserLoggedIn();
    private boolean ruleIsChecked;
    private boolean howToPlayChecked;
    private LinearLayout gameOuterMainLayout;
    private LinearLayout mainLayout;
    private Button startGameBtn;
    private Theme theme;
    private String cid;
    private TextView errorTextView;
    /**
     * Set on the first successful initial response and never cleared, so later error events are
     * ignored for the rest of this activity's life.
     */
    private boolean isResponseSuccessful;
    private boolean isFromSettingsPage;

    String lang;

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private LinearLayout ruleBtn;
    private LinearLayout howToPlayBtn;
    private ImageView rulesImageView;
    private ImageView howToPlayImageView;
    private TextView descriptionText;
    private ImageView gameThemeImageView;
    private ImageView gameThemeSponsorImageView;
    private CardView dlgCardView;
    private ScrollView scrollView;
    private TextView ruleArrow;
    private TextView howToPlayArrow;
    private TextView dlgText;
    private String helpText;
    private String ruleText;
    /**
     * At most one of these two flags is true at a time; they record which button opened the shared
     * text panel.
     */
    private boolean isRulesSelected;
    private boolean isHowToPlayButtonSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.game_intro_page_layout);
        initUi();

        MMApp.getBus().register(this);
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        lang = MMApp.get().lang;

        // A missing id is not stored, so MMApp keeps any id set earlier while the request still
        // goes out with null.
        cid = (String) (bundle.get(CID_KEY));
        if (cid != null) MMApp.get().setContestId(cid);

        if(!isLoggedIn)
        {
            startGameBtn.setText("Please Login");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from login, so the page is requested again
        // each time it comes to the front.
        sendRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
    }

    private void sendRequest() {
        refreshToken();
        MMApp.get().callGameInitialRequest(cid, this);
    }
    /**
     * This method is used to initalize all the UI views.
     */
    private void initUi() {
        gameOuterMainLayout = (LinearLayout) findViewById(R.id.game_intro_main_layout);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        startGameBtn = (Button) findViewById(R.id.start_game);
        startGameBtn.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", this));

        gameThemeImageView = (ImageView) findViewById(R.id.game_theme_image);
        gameThemeSponsorImageView = (ImageView) findViewById(R.id.game_sponsor_image);
        howToPlayImageView = (ImageView) findViewById(R.id.how_to_play_image_view);
        rulesImageView = (ImageView) findViewById(R.id.rules_image_view);
        scrollView = (ScrollView) findViewById(R.id.scroll_view_intro);

        howToPlayBtn = (LinearLayout) findViewById(R.id.how_to_play_btn);

        ruleArrow = (TextView) findViewById(R.id.rules_arrow);
        ruleArrow.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", this));
        howToPlayArrow = (TextView) findViewById(R.id.how_to_play_arrow);
        howToPlayArrow.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", this));

        errorTextView = (TextView) findViewById(R.id.error_text);
        errorTextView.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", this));

        ruleBtn = (LinearLayout) findViewById(R.id.rules_btn);
        dlgCardView = (CardView) findViewById(R.id.game_dlg_view);
        dlgText = (TextView) findViewById(R.id.game_dlg_text);
        descriptionText = (TextView) findViewById(R.id.description_text);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        toolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);

        ruleBtn.setOnClickListener(this);
        howToPlayBtn.setOnClickListener(this);
        startGameBtn.setOnClickListener(this);


    }

    // override click listener methaod
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.start_game) {
            // A logged-out user is sent to login; the button then reads "Play Now" (onActivityResult).
            if (!isLoggedIn) {
                showLoginAlert("gameDlg");
                return;
            }
            // Only the shake flag is passed on, and finish removes this intro so Back from the
            // game does not land here.
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_shake_game_active", isShakeGame);
            Intent intent = new Intent(GameIntroActivity.this, GameMainActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else if (id == R.id.rules_btn) {
            // Clearing the other button's flag first means a tap while the other panel is open
            // switches the text instead of closing the panel.
            isHowToPlayButtonSelected = false;
            showBottomMessage(true);
        } else if (id == R.id.how_to_play_btn) {
            isRulesSelected = false;
            showBottomMessage(false);
        }

    }

    /**
     * Opens the panel for the tapped button when neither flag is set, otherwise closes it and
     * clears both. Trace: rules tapped twice gives open then closed; rules then how-to-play gives
     * rules text then help text, because onClick cleared the rules flag first.
     */
    private void showBottomMessage(boolean isRuleButton) {

        // when no rule button clicked.
        if (!isRulesSelected && !isHowToPlayButtonSelected) {

            if (isRuleButton) {
                isRulesSelected = true;
            } else {
                isHowToPlayButtonSelected = true;
            }

            dlgCardView.setVisibility(View.VISIBLE);

            if (isRuleButton) {
                ruleArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.arrow_bottom);
                howToPlayArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.arrow_top);
                dlgText.setText(Utils.setTextWithoutHtml(ruleText));
                dlgText.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", this));
            } else {
                ruleArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.arrow_top);
                howToPlayArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.arrow_bottom);
                dlgText.setText(Utils.setTextWithoutHtml(helpText));
                dlgText.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", this));
            }

            // theme is only set by bindUi, so opening the panel needs a successful response first;
            // the hex value gets a "#" prefix and parseColor throws on anything it cannot parse.
            int color = Color.parseColor("#" + theme.getBackgroundColor());
            dlgText.setBackgroundColor(color);
            dlgText.setAlpha(1.0f);
        } else {
            // Closing resets both arrows to the up drawable.
            dlgCardView.setVisibility(View.GONE);
            howToPlayArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.arrow_top);
            ruleArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.arrow_top);
            isRulesSelected = false;
            isHowToPlayButtonSelected = false;
        }

        // Posted to the main looper so the scroll runs after the visibility change above; the
        // target is the scroll view's bottom minus the toolbar height, e.g. 1800 - 150 = 1650,
        // which ScrollView limits to its scroll range.
        new Handler().post(() -> {
            int barHeight = toolbar.getHeight();

            int visibleHeight = scrollView.getBottom() - barHeight;
            scrollView.smoothScrollTo(0, visibleHeight);
        });
    }

    private void showLoginAlert(String dlgName) {
        Utils.gotoSSO(dlgName, this);
    }

    @Subscribe
    public void onSuccessEvent(GameSuccessEvent event) {
        // Every subscriber on the bus receives each event, so events sent for other screens are
        // dropped here.
        if (!event.sender.equals(this)) return;

        // The response type is matched by simple class name; other response types carried by this
        // event are ignored here.
        if (event.mResponse.getClass().getSimpleName().equals(GameInitialResponseWithoutLogin.class.getSimpleName())) {
            isResponseSuccessful = true;
            GameInitialResponseWithoutLogin response = (GameInitialResponseWithoutLogin) event.mResponse;

            errorTextView.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            bindUi(response);
        }
    }

    @Subscribe
    public void onErrorEvent(GameErrorEvent event) {
        // Once a success has been shown, a later failure, such as on a resume refresh, leaves the
        // page as it is.
        if (event.sender.equals(this) && !isResponseSuccessful) {
            // Connectivity at the moment of the error picks which message is shown.
            if (!MMApp.get().isInternetPresent())
                errorTextView.setText("You seem to be offline.\nPlease check your internet connection.");
            else
                errorTextView.setText("This game is temporarily unavailable.");
            errorTextView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK marks the user logged in and relabels the button; other results leave the
        // login prompt in place.
        if (resultCode == Activity.RESULT_OK) {
            // If the result is OK i.e. user as Logged In
            startGameBtn.setText(R.string.play_now_text);
            isLoggedIn = true;
        }
    }

    private void bindUi(GameInitialResponseWithoutLogin response) {
        // The details must be stored before the back-button tint below, which reads the theme back
        // through getGameDetails.
        MMApp.get().setGameDetails(response);
        setTitle(response.getTitle());

        descriptionText.setText(Utils.setTextWithoutHtml(response.getDescriptions()));
        descriptionText.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", this));

        ruleText = response.getContestRules();
        helpText = response.getContestHelp();

        backButton.getBackground().setColorFilter(Color.parseColor("#" + MMApp.get().getGameDetails().getTheme().getHeadingColor()), PorterDuff.Mode.SRC_ATOP);

        // Every theme color is a hex string without "#", e.g. "1A2B3C" becomes "#1A2B3C"; a null
        // or malformed value makes parseColor throw.
        theme = response.getTheme();
        int color = Color.parseColor("#" + theme.getHeadingColor());
        title.setTextColor(color);

        gameOuterMainLayout.setBackgroundColor(Color.parseColor("#" + theme.getBackgroundColor()));
        // Both gradient stops use the button color, so the button is a solid fill with 30 px
        // rounded corners.
        startGameBtn.setBackground(new GradientDrawable() {
            {
                setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                setColors(new int[]{Color.parseColor("#" + theme.getButtonColor()), Color.parseColor("#" + theme.getButtonColor())});
                setCornerRadius(30f);
            }
        });

        setTextColor("#" + theme.getTextColor());

        // The contest type must be non-null; only "shake" leaves the shake flag true.
        String contestTotalType = response.getContestType();
        if (!contestTotalType.equals("shake"))
            isShakeGame = false;

        // Does nothing without a sponsor; for language "us", matched case-insensitively, it opens
        // the English sponsor URL, otherwise the regular one, after logging a viewed-promo event.
        gameThemeSponsorImageView.setOnClickListener(view ->
        {
            String sponsorUrl;
            if (response.getSponsored() == null) return;

            if (MMApp.get().lang.equalsIgnoreCase("us"))
                sponsorUrl = response.getSponsored().getEngUrl();
            else
                sponsorUrl = response.getSponsored().getUrl();

            TrackerEvents.trackViewedPromo(Tracker.instance(),
                    this,
                    cid,
                    null,
                    MMApp.get().getParentChannelName(),
                    "sponsored", MMApp.get().getSubsectionTitlelName(),
                    sponsorUrl);

            // The promo screen is told through its type and url extras to load the URL as a web
            // page.
            Intent sponsoredIntent = new Intent(this, SpecialPromoActivity.class);
            sponsoredIntent.putExtra("type", "web_url");
            sponsoredIntent.putExtra("url", sponsorUrl);
            startActivity(sponsoredIntent);
        });

        // Images are loaded only when present, so a missing theme image or sponsor image leaves
        // that view as laid out.
        if(gameThemeImageView!=null && theme.getThemeImage()!=null){
            Picasso.get().load(theme.getThemeImage()).into(gameThemeImageView);
        }
        if(gameThemeSponsorImageView!=null && response.getSponsored()!=null && response.getSponsored().getImage()!=null){
            Picasso.get().load(response.getSponsored().getImage()).into(gameThemeSponsorImageView);
        }
    }

    /**
     * Parses one color and applies it to the five text views that follow the theme text color.
     */
    private void setTextColor(String colorValue) {
        int textColor = Color.parseColor(colorValue);
        howToPlayArrow.setTextColor(textColor);
        ruleArrow.setTextColor(textColor);
        dlgText.setTextColor(textColor);
        descriptionText.setTextColor(textColor);
        startGameBtn.setTextColor(textColor);
    }

    /**
     * The token is refreshed only when online and logged in; sendRequest sends the initial request
     * either way.
     */
    private void refreshToken() {

        if(MMApp.get().isInternetPresent())
            if(MMApp.get().isUserLoggedIn())
                MMApp.get().callUpdateTokenRequest(GameIntroActivity.this);

    }
}
