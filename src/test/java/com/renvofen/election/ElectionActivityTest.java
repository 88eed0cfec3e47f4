/*
 * Opens ElectionActivity with poll settings built from a polls config file, as the splash would
 * pass them, against feeds answered by StubServer. Tests read the poll cards, the share intent,
 * the Kerala and India tabs, and a constituency's bottom sheet of candidates, including paging to
 * the next constituency and polling again after the screen returns. open stores the activity
 * controller in a shared field that close uses after each test to tear the screen down. Lists are
 * read only once waitFor sees them filled.
 */
package com.renvofen.election;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.renvofen.election.activity.ElectionActivity;
import com.renvofen.election.fragment.KeralaBottomSheetDialogFragment;
import com.renvofen.election.model.ElectionCustomFields;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;
import robolectric.host.FreshStores;

/**
 * The 2000dp tall screen gives the lists room to lay out the rows the tests read by child index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class ElectionActivityTest {
    @After
    public void dropPreferenceStore() {
        FreshStores.drop();
    }


    /**
     * Set by open and used by close, so every test has to call open, directly or through
     * openConstituencySheet.
     */
    private static ActivityController<ElectionActivity> controller;

    /** Stops the screen, which ends the bottom sheet's polling. */
    @After
    public void close() {
        // Pausing, stopping and destroying the screen ends the bottom sheet's polling before the
        // next test.
        controller.pause().stop().destroy();
    }

    /** poll_fields as the splash builds them from its config. */
    private static ElectionActivity open() throws Exception {
        // StubServer is running before the activity is built, so its first requests are answered.
        StubServer.start();
        // The config file is read relative to the working directory the tests run in.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/election.news.example/config/polls.json")), "UTF-8"));
        JSONObject polls = config.getJSONObject("polls");
        ElectionCustomFields fields = new ElectionCustomFields();
        fields.setTitle(polls.optString("title"));
        fields.setMenuNameEng(polls.optString("menuNameEng"));
        fields.setPollMalUrl(polls.optString("pollMalUrl"));
        fields.setPollEngUrl(polls.optString("pollEngUrl"));
        // Gson parses the poll events into an array, which becomes the list the fields hold.
        fields.setPollevent(Arrays.asList(new Gson().fromJson(config.getJSONArray("pollEvents").toString(), ElectionCustomFields.PollEvent[].class)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectionActivity.class)
                .putExtra("poll_fields", fields).putExtra("lang", "cy").putExtra("is_from_home", true);
        controller = Robolectric.buildActivity(ElectionActivity.class, intent).setup();
        return controller.get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s, idling the main looper each time; the assert then
        // fails if the condition is still false.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(ElectionActivity activity, int id) throws InterruptedException {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            // A list counts as ready only when it exists, has an adapter and has laid out at least
            // one row.
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        return activity.findViewById(id);
    }

    @Test
    public void showsPollCardsAndTabs() throws Exception {
        ElectionActivity activity = open();
        assertEquals("Assembly Election 2026", text(activity.getWindow().getDecorView(), R.id.textView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.popeeslogo).getVisibility());

        RecyclerView poll = list(activity, R.id.pollRecyclerView);
        // Four poll cards.
        assertEquals(4, poll.getAdapter().getItemCount());
        assertEquals("Counting begins at 8 am in all 140 constituencies", text(poll.getChildAt(0), R.id.txtTitle));
        assertEquals("71", text(poll.getChildAt(1), R.id.ldfTextCount));
        assertEquals("UDF", text(poll.getChildAt(1), R.id.udf_kerala));
        assertEquals("OTH", text(poll.getChildAt(2), R.id.othNationalView));
        assertEquals(3, ((TableLayout) poll.getChildAt(3).findViewById(R.id.tableLayout)).getChildCount());

        poll.getChildAt(1).findViewById(R.id.imageShare).performClick();
        // The share goes through a chooser, so the actual share intent sits in the started
        // intent's EXTRA_INTENT.
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri card = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The card image is shared through the election FileProvider's authority.
        assertEquals("com.online.AndroidJalratix.election.fileprovider", card.getAuthority());
        // Opening and reading the Uri checks the card was written and can be read; the first byte
        // must be 0x89.
        assertEquals(0x89, activity.getContentResolver().openInputStream(card).read());

        BottomNavigationView tabs = activity.findViewById(R.id.navigationBottomLib);
        // Selecting a bottom navigation item swaps the tab, and its lists are awaited below.
        tabs.setSelectedItemId(R.id.action_kerala);
        RecyclerView alliances = list(activity, R.id.keralaStatusRecycler);
        assertEquals("LDF", text(alliances.getChildAt(0), R.id.kerala_poll_name_by_party));
        assertEquals("Manjeshwar", text(list(activity, R.id.keralaConstituencyRecycler).getChildAt(0), R.id.kerla_poll_name_state));

        tabs.setSelectedItemId(R.id.action_india);
        assertEquals("+47", text(list(activity, R.id.partyWiseRecycler).getChildAt(1), R.id.textViewchange));
        assertEquals("F. Rao", text(list(activity, R.id.bigFightsRecycler).getChildAt(0), R.id.textViewName));
    }

    @Test
    public void bottomSheetListsCandidatesOfTheTappedConstituency() throws Exception {
        RecyclerView candidates = openConstituencySheet();
        assertEquals("Manjeshwar", text(candidates.getChildAt(0), R.id.view_constituency));
        assertEquals("A. Raman", text(candidates.getChildAt(0), R.id.candidate_name));
        assertEquals("B. Thomas", text(candidates.getChildAt(1), R.id.kerala_candidate_name));

        // The right arrow moves the sheet to the next constituency; the wait ends once the heading
        // changes.
        candidates.getChildAt(0).findViewById(R.id.imageViewRight).performClick();
        waitFor(() -> "Kasaragod".equals(text(candidates.getChildAt(0), R.id.view_constituency)));
        assertEquals("D. Kurian", text(candidates.getChildAt(0), R.id.candidate_name));
        // The next constituency has two candidates where the first had three.
        assertEquals(2, candidates.getChildCount());
        // The request for constituency 2 must carry the MobFeedAuth header.
        assertEquals("YOUR_MOB_FEED_AUTH_KEY", StubServer.requests("election.news.example", "/kerala/ml/constituency/2.json")
                .get(0).headers().getFirst("MobFeedAuth"));
    }

    @Test
    public void bottomSheetPollsAgainWhenTheScreenComesBack() throws Exception {
        openConstituencySheet();
        // Counts fetches of constituency 1 before the stop; after resume the count must rise,
        // showing polling restarted.
        int fetched = StubServer.requests("election.news.example", "/kerala/ml/constituency/1.json").size();
        controller.pause().stop().start().resume();
        waitFor(() -> StubServer.requests("election.news.example", "/kerala/ml/constituency/1.json").size() > fetched);
    }

    /** The Kerala tab's first constituency tapped: its bottom sheet's candidate list, once the stand-in's three are in. */
    private static RecyclerView openConstituencySheet() throws Exception {
        ElectionActivity activity = open();
        ((BottomNavigationView) activity.findViewById(R.id.navigationBottomLib)).setSelectedItemId(R.id.action_kerala);
        // Tapping the first constituency row opens its bottom sheet, attached to the trend
        // fragment's child manager under the tag "constituency".
        list(activity, R.id.keralaConstituencyRecycler).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        Fragment trend = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        KeralaBottomSheetDialogFragment sheet = (KeralaBottomSheetDialogFragment) trend.getChildFragmentManager().findFragmentByTag("constituency");
        RecyclerView candidates = sheet.getView().findViewById(R.id.bottomRecyclerView);
        // Returns only once all three candidates are laid out.
        waitFor(() -> candidates.getChildCount() == 3);
        return candidates;
    }
}
