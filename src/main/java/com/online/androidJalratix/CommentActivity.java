/*
 * Shows the comments for one article as a paged list under a header that describes the article,
 * plus a sliding side panel that lists and accepts replies for one chosen comment. Every server
 * call goes through MMApp with a case string such as "commentsLoading", "postReply", "resetVotes"
 * or "postSpam". Results come back as Otto bus events, and the @Subscribe methods route them by
 * that string to reload a list, patch vote counts or show a toast. Row clicks store the target's
 * list position and id in activity fields (voteIndex, comment_id, reply_id, spamCase) before the
 * request goes out, and the response handlers read those same fields, so a second click before a
 * response arrives overwrites the target. When no user is signed in, the action's name goes to the
 * sign-in flow, and onActivityResult replays it from the saved fields.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Util.TimeAgo;
import com.online.AndroidJalratix.Util.TypefaceUtil;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.AbuseObject;
import com.online.AndroidJalratix.beans.Comment;
import com.online.AndroidJalratix.beans.CommentsObject;
import com.online.AndroidJalratix.beans.Reason;
import com.online.AndroidJalratix.beans.Reply;
import com.online.AndroidJalratix.beans.ReplyObject;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.beans.VoteSuccess;
import com.online.AndroidJalratix.messages.ReceiveChannelMessage;
import com.online.AndroidJalratix.messages.VolleyAbuseSuccess;
import com.online.AndroidJalratix.messages.VolleyCommentRequestFailed;
import com.online.AndroidJalratix.messages.VolleyCommentSuccess;
import com.online.AndroidJalratix.messages.VolleyReplySuccess;
import com.online.AndroidJalratix.messages.VolleyRequestSuccess;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.SlidingMenu;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own clicks through onClick, switching on view id: the floating button opens the
 * editor, the editor's post button sends a comment, and the side panel's post button sends a
 * reply.
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Paging state. pagescrolled and total_pages drive comment pages, and pagescrolledreplies and
     * totalreplies drive reply pages. listcount and listcountreply remember the item count at the
     * last page request, so a later scroll callback with the same count does not request that page
     * again. Both totals are page counts, ceil(total / 5), which matches count=5 in every request
     * URL.
     */
    private int pagescrolled = 1, listcount = 0, total_pages = 0, totalreplies = 0, listcountreply = 0, pagescrolledreplies = 1;
    /**
     * comment_id and reply_id hold the comment or reply targeted by the latest vote, report, reply
     * or delete. voteIndex and voteIndexreply hold its position in the list, so the vote response
     * can be written back to that row. The spam indexes record the row position of a report click.
     */
    private int comment_id, voteIndex = 0, reply_id, voteIndexreply = 0, spamIndex = 0, spamIndexreply = 0;
    /**
     * Both weak references are set in onCreate before anything else uses them. They feed Glide,
     * toasts, dialogs and the sliding menu, and onDestroy nulls them.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private SlidingMenu menu;
    /**
     * Article details come from the launching intent's extras. castvote and castvoteReply keep the
     * last vote chosen for a comment or a reply, so checkFunction can replay it after sign-in.
     * spamCase is "comment" or "reply"; it decides which id a report targets and which list
     * reloads afterwards.
     */
    private String lang, spamCase, titleText, imageDisplay, lastmodified, allowComment, castvote = "", castvoteReply = "", userid = "",
            encodedTitle, newsUrl, shareUrl, authorName, articleUrl;
    /**
     * The full-screen comment editor. Several handlers dismiss it when it is still showing, and
     * showCommentDialog builds a new one whenever none is showing.
     */
    private Dialog dialog;
    private EditText edittext, edittext_reply;
    private ListView list, replies_list;
    private ProgressBar progress, progress_reply;
    private FloatingActionButton fab;
    private Typeface font_english;
    private TextView commentslist_no, empty;
    private ImageView post_reply_main;
    private View footerView;
    private User mUser;
    /**
     * The one list that ImageAdapter reads by reference. createUi clears and refills it in place
     * rather than replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<Comment> comments;
    private ImageAdapter imageAdapter;
    /**
     * Filled the same way as comments, but createReplyUi binds a new ReplyAdapter to this list on
     * every first page of replies.
     */
    private List<Reply> replies;
    private ReplyAdapter replyAdapter;
    /**
     * postreply and postcomments hold the text last submitted, so checkFunction can resend it
     * after sign-in. They are cleared when page 1 of the matching list reloads.
     */
    private String postreply, channelclicked;
    /**
     * Kept so the OK handler of the reason picker can read which row of its list is checked.
     */
    private AlertDialog reasonDialog;
    private String postcomments;

    /**
     * The order of these calls matters. The weak references must exist before setSlideMenu, and
     * before getBundleData, which can open the editor. getBundleData fills allowComment, which
     * initialize reads. initialize finds the ListView that setHeader adds to. loadComments runs
     * last, once the adapter is in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.activity_comment);
        Toolbar toolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        commentslist_no = (TextView) toolbar.findViewById(R.id.title);
        commentslist_no.setText("Comments");
        setSupportActionBar(toolbar);
        // A missing action bar shows up as a NullPointerException here; it is caught so the screen
        // still opens without the up button.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        contextWeakReference = new WeakReference<Context>(getApplicationContext());
        activityWeakReference = new WeakReference<Activity>(CommentActivity.this);
        comments = new ArrayList<Comment>();
        replies = new ArrayList<Reply>();
        lang = MMApp.get().lang;
        // mUser stays null when no one is signed in. Every vote, post and report path checks it
        // and falls back to the sign-in flow when it is null.
        mUser = MMApp.get().getUser_2();
        font_english = MMApp.get().getFont(lang);
        setSlideMenu();
        getBundleData();
        initialize();
        setHeader();
        loadComments();
    }

    @Override
    protected void onDestroy() {
        // Clears views, adapters, lists and most string fields, and only then calls
        // super.onDestroy.
        contextWeakReference = null;
        activityWeakReference = null;
        menu = null;
        lang = null;
        font_english = null;
        spamCase = null;
        titleText = null;
        imageDisplay = null;
        lastmodified = null;
        allowComment = null;
        dialog = null;
        edittext = null;
        edittext_reply = null;
        list = null;
        replies_list = null;
        progress = null;
        progress_reply = null;
        fab = null;
        commentslist_no = null;
        empty = null;
        post_reply_main = null;
        footerView = null;
        postreply = null;
        channelclicked = null;
        castvote = null;
        mUser = null;
        imageAdapter = null;
        comments = null;
        replyAdapter = null;
        replies = null;
        userid = null;
        newsUrl = null;
        reasonDialog = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity receives bus events only while resumed. Because onPause unregisters it,
        // results posted while the screen is in the background are not delivered here.
        MMApp.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
        // Applies the same transition pair that onCreate uses when the screen opens.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    private void setSlideMenu() {
        // Builds the sliding menu from R.layout.slidemenu and attaches it to this activity;
        // openReplyPanel later toggles it open. A null activity reference ends as a caught
        // NullPointerException, leaving menu unset.
        try {
            menu = new SlidingMenu(activityWeakReference.get());
            menu.setMode(1);
            menu.setTouchModeAbove(2);
            menu.setShadowWidthRes(R.dimen.shadow_width);
            menu.setShadowDrawable(R.drawable.shadowright);
            menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
            menu.setFadeDegree(0.35f);
            menu.attachToActivity(activityWeakReference.get(), 1);
            menu.setMenu(R.layout.slidemenu);
            // Closing the menu hides any soft keyboard that is still open for the focused view.
            menu.setOnClosedListener(this::hideKeyboard);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void getBundleData() {
        // The launching intent must carry extras, and allowComment must be present because
        // initialize calls equalsIgnoreCase on it. news_url, encodedtitle, shareUrl and openDialog
        // are read only when present; the other keys are read unconditionally and may come back
        // null.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("news_url"))
            newsUrl = bundle.getString("news_url");
        if (bundle.containsKey("encodedtitle"))
            encodedTitle = bundle.getString("encodedtitle");
        bundle.getString("codeurl");
        titleText = bundle.getString("titleText");
        imageDisplay = bundle.getString("imageDisplay");
        lastmodified = bundle.getString("lastmodified");
        // getZulu's result is used only in the tracking event. The header shows the raw
        // lastmodified followed by " IST".
        String timeIST = Utils.getZulu(lastmodified);
        allowComment = bundle.getString("allowComment");
        authorName = bundle.getString("author");
        articleUrl = bundle.getString("articleUrl");
        if (bundle.containsKey("shareUrl"))
            shareUrl = bundle.getString("shareUrl");
        TrackerEvents.trackViewedArticleComments(Tracker.instance(), this, titleText, MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), shareUrl, timeIST);
        // When openDialog is true, the comment editor opens immediately, before the list views are
        // found or the first page is requested.
        if (bundle.containsKey("openDialog")) {
            if (bundle.getBoolean("openDialog"))
                showCommentDialog();
        }
    }

    private void setHeader() {
        // Inflates the article header from the intent data, adds it to the list, and creates the
        // comments adapter. Any exception is printed and the list is left without a header.
        try {
            View view = getLayoutInflater().inflate(R.layout.comments_header, null);
            ImageView commentslist_image = (ImageView) view.findViewById(R.id.commentslist_image);
            TextView commentslist_title = (TextView) view.findViewById(R.id.commentslist_title);
            TextView commentslist_date = (TextView) view.findViewById(R.id.commentslist_date);
            TextView disclaimer_text = (TextView) view.findViewById(R.id.disclaimer_text);
            commentslist_title.setTypeface(font_english);
            commentslist_date.setTypeface(font_english);
            // The title gets a fixed 18 sp size only when the app reports the system font in use.
            if ((MMApp.get().getSystemFont()))
                commentslist_title.setTextSize(18.0f);
            // Language "cy" picks the disclaimer resource; every other language gets
            // disclaimer_en.
            if (MMApp.get().lang.equals("cy"))
                disclaimer_text.setText(getResources().getString(R.string.disclaimer));
            else
                disclaimer_text.setText(getResources().getString(R.string.disclaimer_en));
            // A null image URL loads the noimage drawable. A URL longer than 5 characters is
            // loaded with noimage as placeholder and error image. A non-null value of 5 characters
            // or fewer, such as "", loads nothing into the view.
            if (imageDisplay != null) {
                if (imageDisplay.length() > 5) {
                    Glide.with(contextWeakReference.get()).load(imageDisplay).
                            placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().
                            into(commentslist_image);
                }
            } else {
                Glide.with(contextWeakReference.get()).load(R.drawable.noimage).
                        placeholder(R.drawable.noimage).error(R.drawable.noimage).
                        into(commentslist_image);
            }
            // The title is wrapped in bold tags and parsed as HTML, so any markup inside titleText
            // is rendered as well.
            commentslist_title.setText(Html.fromHtml("<b>" + titleText + "</b>"));
            commentslist_date.setText(lastmodified + " IST");
            // The header is added before setAdapter, which older ListView versions require. It
            // counts as one item in onScroll's totalItemCount.
            list.addHeaderView(view);
            // The adapter wraps the shared comments list, which is still empty at this point; the
            // first response fills it.
            imageAdapter = new ImageAdapter(comments);
            list.setAdapter(imageAdapter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * If an editor is already showing, the method returns at once, so repeated taps on the floating
    * button do not stack dialogs. Otherwise it builds a new Dialog, and edittext always points at
    * the newest editor.
    */
   private void showCommentDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    return;
                }
            }
            dialog = new Dialog(activityWeakReference.get(), android.R.style.Theme_Light_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.post_layout);
            edittext = (EditText) dialog.findViewById(R.id.edittext);
            TextView character_left = (TextView) dialog.findViewById(R.id.character_left);
            ImageView post = (ImageView) dialog.findViewById(R.id.post);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The counter shows 250 minus the current length; for example, 40 typed
                    // characters display "Character Left : 210".
                    character_left.setText("Character Left : " + (250 - s.length()));
                }
            };
            // The dialog's post button routes to this activity's onClick under R.id.post.
            post.setOnClickListener(this);
            edittext.addTextChangedListener(textWatcher);
            (dialog.getWindow().getAttributes()).windowAnimations = R.style.CommentDialogAnimation;
            // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
            // dialog is not shown in that case.
            if (!isFinishing()) dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize() {
        // Finds the list, progress and reply views and wires their listeners. The comment progress
        // bar starts visible and stays visible until createUi or a failure handler hides it.
        list = (ListView) findViewById(R.id.comments_list);
        progress = (ProgressBar) findViewById(R.id.progress_view);
        progress.setVisibility(View.VISIBLE);
        progress_reply = (ProgressBar) findViewById(R.id.progress_reply);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        // The floating post button shows only when allowComment equals "Y", ignoring case; any
        // other value hides it.
        if (allowComment.equalsIgnoreCase("Y")) {
            fab.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
        }
        replies_list = (ListView) findViewById(R.id.repliesmain_list);
        empty = (TextView) findViewById(android.R.id.empty);
        edittext_reply = (EditText) findViewById(R.id.edittext_reply_main);
        setTextChangeListener();
        post_reply_main = (ImageView) findViewById(R.id.post_reply_main);
        post_reply_main.setOnClickListener(this);
        fab.setOnClickListener(this);
        // Pages comments in as the user scrolls and records the top row's position on every scroll
        // event.
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load the next page once the last row becomes visible
                if (firstVisibleItem + visibleItemCount == totalItemCount && listcount != totalItemCount && pagescrolled <= total_pages) {
                    // pagescrolled is increased first and checked again, so a request goes out
                    // only while the new page is within total_pages. Example: 12 comments give
                    // total_pages 3. With the header and 5 rows, totalItemCount is 6, so reaching
                    // the bottom asks for page 2 and sets listcount to 6; the next callback with 6
                    // items does nothing.
                    pagescrolled++;
                    if (pagescrolled <= total_pages) {
                        loadCommentsProgressively(pagescrolled, "commentsLoading");
                        listcount = totalItemCount;
                    }
                }
                // mPreviousFirstVisibleItem and mLastScrollY hold the first visible row and its
                // top offset between scroll events; only the offset changes while the same row
                // stays on top.
                if (isSameRow(firstVisibleItem)) {
                    int newScrollY = getTopItemScrollY();
                    mLastScrollY = newScrollY;
                } else {
                    mLastScrollY = getTopItemScrollY();
                    mPreviousFirstVisibleItem = firstVisibleItem;
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
            }
        });
        replies_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // The strict less-than sends nothing while totalreplies is 0, which
                // resetRepliesCount sets until page 1 reports a total. Example: 7 replies give
                // totalreplies 2; reaching the bottom of page 1 loads page 2, after which 2 < 2
                // stops further requests.
                if (firstVisibleItem + visibleItemCount == totalItemCount && listcountreply != totalItemCount && pagescrolledreplies < totalreplies) {
                    pagescrolledreplies++;
                    loadRepliesProgressively(pagescrolledreplies);
                    listcountreply = totalItemCount;
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
    }
    private void loadComments() {
        // Every full reload returns to page 1, so createUi replaces the list instead of appending
        // to it. Page 1 is requested with 5 items under the "commentsLoading" case, and its result
        // comes back on the bus.
        resetCommentCount();
        MMApp.get().callCommentsApi("https://comments.example/comments?" + "news_url=" + encodedTitle + "&app_id="
                + "YOUR_APP_ID" + "&page_num=1&count=5", "commentsLoading", this);
    }

    private void hideKeyboard() {
        try {
            // Uses the focused view's window token to dismiss the keyboard. With no focused view
            // nothing happens, and any exception is printed and swallowed.
            View view = activityWeakReference.get().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) contextWeakReference.get().getSystemService(Context.INPUT_METHOD_SERVICE);
                IBinder token = view.getWindowToken();
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void getChannelList(ReceiveChannelMessage message) {
        try {
            // An "abuse" entry holds the report reasons as JSON; Gson parses it and the reason
            // picker opens, while a null entry opens nothing. Without that key, the message
            // matters only when isInternet is false, which shows the no-internet toast.
            HashMap<String, Object> hashMap = message.hashMap;
            if (hashMap.containsKey("abuse")) {
                String channel = (String) hashMap.get("abuse");
                Gson gson = new Gson();
                if (channel != null) {
                    AbuseObject abuseObject = gson.fromJson(channel, AbuseObject.class);
                    spamDialogWhenLoggedIn(abuseObject.getReasons());
                }
            } else {
                if (!message.isInternet) {
                    String message_str;
                    message_str = getResources().getString(R.string.no_internet);
                    Toast.makeText(contextWeakReference.get(), message_str, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onHttpCommentPostSuccess(VolleyCommentSuccess volleyCommentSuccess) {
        try {
            // Any open comment editor is closed first, whatever the case.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            if (volleyCommentSuccess.mCalledCase.equals("postComments")) {
                // Only a response equal to 201 counts as a posted comment; it reloads page 1 and
                // confirms with a toast. The tracking event is sent for every postComments
                // response, whatever its value.
                if ((int) volleyCommentSuccess.response == (200 + 1)) {
                    loadComments();
                    Toast.makeText(contextWeakReference.get(), "Successfully posted your comment.", Toast.LENGTH_SHORT).show();
                    if (dialog != null) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    }
                }
                TrackerEvents.trackPostComment(Tracker.instance(), this, MMApp.get().getHomeChannelName(),
                        MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), titleText, authorName, shareUrl, postcomments);
            } else if (volleyCommentSuccess.mCalledCase.equals("resetVotes")) {
                // The vote response carries the server's new counts, which getVotes writes into
                // the comment at voteIndex.
                getVotes(volleyCommentSuccess.response, "");
                if (progress != null)
                    progress.setVisibility(View.GONE);
            } else if (volleyCommentSuccess.mCalledCase.equals("commentsLoading")) {
                loadComments();
            } else if (volleyCommentSuccess.mCalledCase.equals("postReply")) {
                // A posted reply reloads that comment's replies and also the comments, whose reply
                // counts change. It re-enables the reply post button that onClick disabled.
                if ((int) volleyCommentSuccess.response == (200 + 1)) {
                    loadReplies(comment_id);
                    Toast.makeText(contextWeakReference.get(), "Successfully posted your reply.", Toast.LENGTH_SHORT).show();
                    loadComments();
                    if (progress_reply != null)
                        progress_reply.setVisibility(View.VISIBLE);
                    if (post_reply_main != null)
                        post_reply_main.setEnabled(true);
                }
            } else if (volleyCommentSuccess.mCalledCase.equals("postSpam")) {
                // A successful report reloads whichever list spamCase names, and re-enables the
                // reply post button.
                if ((int) volleyCommentSuccess.response == (200 + 1)) {
                    if (spamCase.equals("comment"))
                        loadComments();
                    else if (spamCase.equals("reply"))
                        loadReplies(comment_id);
                    Toast.makeText(contextWeakReference.get(), "Successfully Reported as spam.", Toast.LENGTH_SHORT).show();
                    if (post_reply_main != null)
                        post_reply_main.setEnabled(true);
                }
            } else if (volleyCommentSuccess.mCalledCase.equals("postVotesReply")) {
                // The reply-vote response goes through getVotesReply, which patches the reply at
                // voteIndexreply.
                getVotesReply(volleyCommentSuccess.response, "");
            } else if (volleyCommentSuccess.mCalledCase.equals("deleteReply")) {
                // After deleting a reply, both the reply list (for comment_id) and the comments
                // are reloaded from page 1.
                if (progress_reply != null)
                    progress_reply.setVisibility(View.VISIBLE);
                Toast.makeText(contextWeakReference.get(), "Successfully deleted.", Toast.LENGTH_SHORT).show();
                loadReplies(comment_id);
                loadComments();
            } else if (volleyCommentSuccess.mCalledCase.equals("deleteComment")) {
                if (progress != null)
                    progress.setVisibility(View.VISIBLE);
                Toast.makeText(contextWeakReference.get(), "Successfully deleted.", Toast.LENGTH_SHORT).show();
                loadComments();
            } else
                Toast.makeText(contextWeakReference.get(), "Unable to post your comment.", Toast.LENGTH_SHORT).show();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onHttpResponseReceived(VolleyRequestSuccess<CommentsObject> volleyRequestSuccess) {
        CommentsObject commentsObject;
        try {
            // Generic types are erased at run time, so this subscriber can receive a
            // VolleyRequestSuccess carrying any payload type. The class-name check keeps only
            // CommentsObject payloads.
            if (volleyRequestSuccess.response.getClass().getSimpleName().
                    equals("CommentsObject")) {
                commentsObject = volleyRequestSuccess.response;
                createUi(commentsObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onFailureReceived(VolleyCommentRequestFailed volleyCommentRequestFailed) {
        try {
            int responseCode;
            VolleyError volleyError = volleyCommentRequestFailed.error;
            String mCalledCase = volleyCommentRequestFailed._calledCase;
            // The status stays -1 when the error carries no HTTP response, so none of the status
            // checks below match it.
            responseCode = -1;
            if (volleyError.networkResponse != null) {
                responseCode = volleyCommentRequestFailed.error.networkResponse.statusCode;
            }
            if (mCalledCase != null) {
                // A failed vote shows comment_blocked for a 403 status and a generic toast
                // otherwise. Either way the comments reload, and the reply adapter is redrawn from
                // its data, which replaces the count the row's click handler drew in advance.
                if (mCalledCase.equals("resetVotes") || mCalledCase.equals("postVotesReply")) {
                    if (responseCode == 403)
                        Toast.makeText(CommentActivity.this, R.string.comment_blocked, Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(contextWeakReference.get(), "Unable to post your vote.", Toast.LENGTH_SHORT).show();
                    loadComments();
                    if (replyAdapter != null)
                        replyAdapter.notifyDataSetChanged();
                } else if (mCalledCase.equals("postSpam")) {
                    try {
                        // A 409 conflict means this user has already reported the item. The list
                        // named by spamCase reloads, and a specific toast replaces the generic
                        // one.
                        if (responseCode == HttpURLConnection.HTTP_CONFLICT) {
                            if (spamCase.equals("comment"))
                                loadComments();
                            else if (spamCase.equals("reply"))
                                loadReplies(comment_id);
                            Toast.makeText(contextWeakReference.get(), "This comment has already been reported as spam by you.", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(contextWeakReference.get(), "Unable to report spam.", Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } else if (mCalledCase.equalsIgnoreCase("deleteReply")) {
                    Toast.makeText(contextWeakReference.get(), "Unable to delete your reply.", Toast.LENGTH_SHORT).show();
                } else if (mCalledCase.equalsIgnoreCase("deleteComment")) {
                    Toast.makeText(contextWeakReference.get(), "Unable to delete your comment.", Toast.LENGTH_SHORT).show();
                } else if (mCalledCase.equalsIgnoreCase("postReply") || mCalledCase.equalsIgnoreCase("repliesLoading")) {
                    if (progress_reply != null)
                        progress_reply.setVisibility(View.GONE);
                }
                // A second pass by Volley error type runs independently of the case branches
                // above; each matching case can add its own cleanup.
                if (volleyError != null) {
                    if (volleyError instanceof TimeoutError) {
                        // A timeout hides the comment progress bar whatever the case.
                        progress.setVisibility(View.GONE);
                    } else if (volleyError instanceof NoConnectionError) {
                        // With no connection, only a comment page load shows the footer and hides
                        // the progress bar.
                        if (mCalledCase.equals("commentsLoading")) {
                            setFooter();
                            progress.setVisibility(View.GONE);
                        }
                    } else if (volleyError instanceof AuthFailureError) {
                        // An auth failure with a 403 status repeats the comment_blocked toast and
                        // hides the reply progress bar.
                        if (volleyCommentRequestFailed.error.networkResponse.statusCode == 403)
                            Toast.makeText(CommentActivity.this, R.string.comment_blocked, Toast.LENGTH_LONG).show();
                        if (progress_reply != null)
                            progress_reply.setVisibility(View.GONE);
                    } else if (volleyError instanceof ServerError) {
                        // A server error on a reply load empties the panel and shows the empty
                        // view in its place.
                        if (mCalledCase.equals("repliesLoading")) {
                            if (replies != null)
                                replies.clear();
                            if (replyAdapter != null)
                                replyAdapter.notifyDataSetChanged();
                            replies_list.setEmptyView(empty);
                            progress_reply.setVisibility(View.GONE);
                        } else if (mCalledCase.equals("commentsLoading")) {
                            // A server error on a comment load empties the list, shows the footer
                            // and resets the toolbar title.
                            if (comments != null) {
                                comments.clear();
                                if (imageAdapter != null)
                                    imageAdapter.notifyDataSetChanged();
                            }
                            setFooter();
                            commentslist_no.setText("Comments");
                            progress.setVisibility(View.GONE);
                        }

                    } else if (volleyError instanceof NetworkError) {

                    } else if (volleyError instanceof ParseError) {

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onHttpRepliesReceived(VolleyReplySuccess<ReplyObject> volleyReplySuccess) {
        ReplyObject replyObject;
        try {
            // Same erasure filter as onHttpResponseReceived, keeping only ReplyObject payloads.
            if (volleyReplySuccess.response.getClass().getSimpleName().
                    equals("ReplyObject")) {
                replyObject = volleyReplySuccess.response;
                createReplyUi(replyObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetCommentCount() {
        // Resetting listcount to 0 means the next bottom-of-list event always differs from it, so
        // paging can trigger again after a full reload.
        pagescrolled = 1;
        listcount = 0;
    }

    private void createUi(CommentsObject commentsObject) {
        try {
            // Hides the comment progress bar, then merges the page into the list; any exception is
            // printed and leaves the list as it was.
            if (progress != null)
            progress.setVisibility(View.GONE);
            // Page 1 is a fresh load. It clears the editor text and the saved postcomments,
            // removes the footer, replaces the list contents in place and recomputes total_pages.
            if (pagescrolled == 1) {
                if (edittext != null) {
                    if (edittext.getText() != null) {
                        edittext.getText().clear();
                        postcomments = null;
                    }
                }
                if (list.getFooterViewsCount() > 0)
                    removeFooter();
                if (comments != null) {
                    comments.clear();
                    comments.addAll(commentsObject.getComments());
                    if (imageAdapter != null)
                        imageAdapter.notifyDataSetChanged();
                    Integer totalcomments = commentsObject.getTotalComments();
                    String temp = totalcomments.toString();
                    double setreview;
                    try {
                        setreview = Double.valueOf(temp);
                        // Example: 12 total comments give ceil(12 / 5) = 3 pages, 10 give 2, and 0
                        // give 0, which leaves scrolling with nothing further to load.
                        total_pages = Double.valueOf(Math.ceil(setreview / 5)).intValue();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (commentslist_no != null)
                        commentslist_no.setText("Comments");
                }
            } else {
                // A later page is appended to the existing rows. The footer is removed once the
                // list holds at least one comment.
                comments.addAll(commentsObject.getComments());
                imageAdapter.notifyDataSetChanged();
                if (comments != null && !comments.isEmpty() && list.getFooterViewsCount() > 0) {
                    removeFooter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createReplyUi(ReplyObject replyObject) {
        // Page 1 binds a new ReplyAdapter to replies, clears the reply box and its saved text, and
        // sets totalreplies to ceil(total / 5); for example, 7 replies give 2. Later pages are
        // appended to replies and the adapter is notified.
        progress_reply.setVisibility(View.GONE);
        if (pagescrolledreplies == 1) {
            if (replies != null) {
                replies.clear();
                replies.addAll(replyObject.getReplies());
                replyAdapter = new ReplyAdapter(replies);
                replies_list.setAdapter(replyAdapter);
                if (edittext_reply != null) {
                    if (edittext_reply.getText() != null) {
                        edittext_reply.getText().clear();
                        postreply = null;
                    }
                }
                String tempreplies;
                Integer totalReplies = replyObject.getTotalReplies();
                tempreplies = totalReplies.toString();
                double setreply;
                try {
                    setreply = Double.valueOf(tempreplies);
                    totalreplies = Double.valueOf(Math.ceil(setreply / 5)).intValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            replies.addAll(replyObject.getReplies());
            replyAdapter.notifyDataSetChanged();
        }
    }

    private void removeFooter() {
        // Removes the footer that setFooter last inflated.
        list.removeFooterView(footerView);
    }

    private void setTextChangeListener() {
        // The side panel's reply box gets the same 250-minus-length counter as the comment editor.
        final TextView character_left_slideMenu = (TextView) findViewById(R.id.character_left_slidemenu);
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                character_left_slideMenu.setText("Character Left : " + (250 - s.length()));
            }
        };

        edittext_reply.addTextChangedListener(textWatcher);
    }

    private int mPreviousFirstVisibleItem;
    private int mLastScrollY;

    private boolean isSameRow(int firstVisibleItem) {
        // True while the same row stays first on screen between scroll events.
        return firstVisibleItem == mPreviousFirstVisibleItem;
    }

    private int getTopItemScrollY() {
        // Returns the first child's top edge in pixels relative to the list. It is negative when
        // that row is partly scrolled off, and 0 when the list or its first child is missing.
        if (list == null || list.getChildAt(0) == null) return 0;
        View topChild = list.getChildAt(0);
        return topChild.getTop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed without any action. The home item goes back and then still
        // passes through to super.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        String post_text;
        switch (v.getId()) {
            case R.id.fab:
                showCommentDialog();
                break;
            case R.id.post:
                // The post button is disabled for 500 ms through a Handler, so a double tap does
                // not send the comment twice.
                v.setEnabled(false);
                final View view = v;
                new Handler().postDelayed(() -> view.setEnabled(true), 500);
                if (edittext != null) {
                    post_text = edittext.getText().toString();
                    // Empty text is ignored. The text is saved in postcomments so that
                    // checkFunction can post it once sign-in returns.
                    if (post_text != null && post_text.length() > 0) {
                        postcomments = post_text;
                        if (mUser != null) {
                            // The editor closes before the request goes out. When no one is signed
                            // in, it stays open and the sign-in flow starts with "postComments".
                            if (dialog != null)
                                dialog.dismiss();
                            postComments(post_text);
                        } else
                            showLoginAlert("Please login to post your comments", "postComments");
                    }
                }
                break;
            case R.id.post_reply_main:
                if (edittext_reply != null) {
                    post_text = edittext_reply.getText().toString();
                    if (post_text != null && post_text.length() > 0) {
                        // The reply text is saved for replay. The post button stays disabled until
                        // a postReply or postSpam success re-enables it.
                        postreply = post_text;
                        if (mUser != null) {
                            if (post_reply_main != null) {
                                post_reply_main.setEnabled(false);
                            }
                            postReply(post_text);
                        } else
                            showLoginAlert("Please login to post your replies", "postReply");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void loadCommentsProgressively(int p, String call_case) {
        // Requests page p with 5 items; the caller's case string comes back with the result.
        MMApp.get().callCommentsApi("https://comments.example/comments?" + "news_url=" + encodedTitle + "&app_id="
                + "YOUR_APP_ID" + "&page_num=" + p + "&count=5", call_case, this);
    }

    private void loadRepliesProgressively(int p) {
        // Always targets comment_id, which openReplyPanel set, under the "repliesLoading" case.
        MMApp.get().callRepliesApi("https://comments.example/replies?" + "comment_id=" + comment_id + "&app_id="
                + "YOUR_APP_ID" + "&page_num=" + p + "&count=5", "repliesLoading", this);
    }

    private void castVotes(String vote, int id) {
        // When signed out, the name "postVotes" goes to the sign-in flow, and checkFunction later
        // replays it with castvote and comment_id.
        if (mUser != null)
            resetVotes(vote, id);
        else
            showLoginAlert("Please login to vote", "postVotes");
    }

    private void resetVotes(String vote, int id) {
        // The body carries the entity id, type "comment" and the vote string, and the header
        // carries the user's bearer token. The "resetVotes" case routes the result to getVotes or
        // to the vote-failure branch.
        if (mUser != null) {
            Map<String, String> mapData = new HashMap<>();
            try {
                mapData.put("entity_id", String.valueOf(id));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mapData.put("type", "comment");
            mapData.put("vote", vote);
            Map<String, String> mapHeaders = new HashMap<>();
            mapHeaders.put("Authorization", "Bearer " + mUser.getId_token());
            MMApp.get().postVote("https://comments.example/votes", mapHeaders, mapData, "resetVotes", this);
        }
    }

    private void deleteAlert(final String id, final boolean isModerated) {
        try {
            // Asks for confirmation. Only OK calls deleteComment; cancel just closes the alert.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activityWeakReference.get());
            alertDialogBuilder.setMessage(TypefaceUtil.getSpan(activityWeakReference.get(), "Do you want to delete the comment?"));
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                deleteComment(id, isModerated);
            });
            alertDialogBuilder.create().show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void deleteComment(String id, boolean isModerated) {
        // The comment id and its moderation flag go in the query string. The result comes back
        // under "deleteComment", which reloads the comments or shows a failure toast.
        String url = "https://comments.example/comments?" + "comment_id=" + id + "&is_moderated=" + isModerated;
        MMApp.get().deleteComment(url, "deleteComment", this);
    }

    private void reportSpam() {
        // When signed in, the reasons are fetched and the picker opens; otherwise sign-in starts
        // with "showspamDialog".
        if (mUser != null)
            showspamDialogWhenLoggedIn();
        else
            showLoginAlert("Please login to report spam", "showspamDialog");
    }

    private void castVotesReply(String vote, int id) {
        // Works like castVotes for replies. Sign-in returns under "postVotesReply", which replays
        // castvoteReply against reply_id.
        if (mUser != null)
            resetVotesReply(vote, id);
        else
            showLoginAlert("Please login to vote", "postVotesReply");
    }

    private void resetVotesReply(String vote, int id) {
        // Same request as resetVotes but with type "reply" and the "postVotesReply" case, so the
        // response lands in getVotesReply.
        if (mUser != null) {
            Map<String, String> mapData = new HashMap<>();
            try {
                mapData.put("entity_id", String.valueOf(id));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mapData.put("type", "reply");
            mapData.put("vote", vote);
            Map<String, String> mapHeaders = new HashMap<>();
            mapHeaders.put("Authorization", "Bearer " + mUser.getId_token());
            MMApp.get().postVote("https://comments.example/votes", mapHeaders, mapData, "postVotesReply", this);
        }
    }

    private void deleteReplyAlert(final int id, final boolean isModerated) {
        try {
            // Confirms before deleting a reply; only OK sends the request.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activityWeakReference.get());
            alertDialogBuilder.setMessage(TypefaceUtil.getSpan(activityWeakReference.get(), "Do you want to delete the reply?"));
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                deleteReply(id, isModerated);
            });
            alertDialogBuilder.create().show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void deleteReply(int id, boolean isModerated) {
        // Uses the same MMApp delete call as comments but with the replies URL and the
        // "deleteReply" case.
        String url = "https://comments.example/replies?" + "reply_id=" + id + "&is_moderated=" + isModerated;
        MMApp.get().deleteComment(url, "deleteReply", this);
    }

    private String getDate(Long unixtime) {
        long now = System.currentTimeMillis();
        String temp;
        temp = "" + DateUtils.getRelativeTimeSpanString(unixtime, now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
        return "" + temp;
    }

    private void reportSpamReply() {
        // Identical to reportSpam. The row click already set spamCase to "reply" and reply_id,
        // which decide the report's target.
        if (mUser != null)
            showspamDialogWhenLoggedIn();
        else
            showLoginAlert("Please login to report spam", "showspamDialog");
    }

    private void resetRepliesCount() {
        // totalreplies 0 stops reply paging until page 1 reports a total, and listcountreply 0
        // lets the next bottom event count as new.
        totalreplies = 0;
        listcountreply = 0;
        pagescrolledreplies = 1;
    }

    private void loadReplies(int id) {
        // Resets reply paging, shows the reply progress bar and requests page 1 with 5 items for
        // the given comment.
        resetRepliesCount();
        progress_reply.setVisibility(View.VISIBLE);
        MMApp.get().callRepliesApi("https://comments.example/replies?" + "comment_id=" + id + "&app_id="
                + "YOUR_APP_ID" + "&page_num=1&count=5", "repliesLoading", this);
    }

    /**
     * Binds replies to rows. Every visible state comes from the Reply objects, so
     * notifyDataSetChanged after a failed vote redraws the true counts.
     */
    public class ReplyAdapter extends BaseAdapter {

        List<Reply> mReplies;

        public ReplyAdapter(List<Reply> replies) {
            mReplies = replies;
        }

        /**
         * Points the adapter at a new empty list, detaching it from the activity's replies list.
         * The next first page of replies builds a fresh adapter bound to replies again.
         */
        public void remove_data() {
            mReplies = new ArrayList<Reply>();
        }

        @Override
        public int getCount() {
            return mReplies.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String value;
            View rowView = null;
            ViewHolder holder;
            final Integer replyId;
            int upVotes;
            int downVotes;
            Integer abuseReason;
            boolean isModerated;
            String selfVote;
            String userId;

            try {
                if (convertView != null) {
                    holder = (ViewHolder) convertView.getTag();
                    rowView = convertView;
                } else {
                    rowView = getLayoutInflater().inflate(R.layout.reply_row_layout, parent, false);
                    // Create a ViewHolder
                    holder = new ViewHolder(rowView);
                    rowView.setTag(holder);

                }
                // Listeners are cleared because a recycled row still carries the previous reply's
                // handlers, and the vote branches below attach only the ones this row's vote state
                // allows.
                holder.like_reply.setOnClickListener(null);
                holder.dislike_reply.setOnClickListener(null);
                Reply reply = mReplies.get(position);

                userId = reply.getUserId();
                String name = reply.getUserName();
                // A name that is empty or the text "null" leaves the label unchanged.
                if (name != null) {
                    if (!name.equals("") && !name.equals("null"))
                        holder.username.setText(name);
                }
                // Both icons are reset to plain before this row's own vote is highlighted.
                holder.like_reply.setImageResource(R.drawable.like);
                holder.dislike_reply.setImageResource(R.drawable.dislike);

                value = reply.getImgUrl();
                // A null, empty or "null" image URL shows the gray account icon. Any other value
                // is loaded with that icon as placeholder and error image.
                if (value != null) {
                    if (value.equals("null") || value.equals("")) {
                        Glide.with(contextWeakReference.get()).load(R.drawable.ic_action_account_circle_gray).
                                centerCrop().into(holder.userPic);
                    } else {
                        Glide.with(contextWeakReference.get()).load(value).placeholder(R.drawable.ic_action_account_circle_gray).
                                error(R.drawable.ic_action_account_circle_gray).centerCrop().
                                into(holder.userPic);
                    }
                } else {
                    Glide.with(contextWeakReference.get()).load(R.drawable.ic_action_account_circle_gray).
                            centerCrop().into(holder.userPic);
                }
                replyId = reply.getReplyId();
                abuseReason = reply.getAbuseReason();
                isModerated = reply.getIsModerated();
                upVotes = reply.getUpVotes();
                downVotes = reply.getDownVotes();
                holder.upCount.setText(upVotes + "");
                holder.downCount.setText(downVotes + "");

                if (reply.getSelfVote() != null)
                    selfVote = reply.getSelfVote().toString();
                else
                    selfVote = "";
                // Only moderated (approved) replies can be voted on
                if (!isModerated) {
                    holder.report_spam.setVisibility(View.GONE);
                    holder.reply_not_approved.setVisibility(View.VISIBLE);
                    holder.reply_like_layout.setVisibility(View.GONE);
                } else {
                    holder.reply_not_approved.setVisibility(View.GONE);
                    holder.reply_like_layout.setVisibility(View.VISIBLE);
                    // An abuseReason of 0 shows the report button on an approved reply; any other
                    // value hides it.
                    if (abuseReason == 0) {
                        holder.report_spam.setVisibility(View.VISIBLE);
                    } else {
                        holder.report_spam.setVisibility(View.GONE);
                    }
                }

                // When the reply's userId matches the signed-in user's getSub, the report button
                // hides and delete appears. The delete handler carries this reply's id and
                // moderation flag.
                if (userId != null && mUser != null) {
                    if (userId.equals(mUser.getSub())) {
                        holder.report_spam.setVisibility(View.GONE);
                        holder.reply_delete.setVisibility(View.VISIBLE);
                        final boolean mIsModerated = isModerated;
                        holder.reply_delete.setOnClickListener(v -> deleteReplyAlert(replyId, mIsModerated));
                    } else
                        holder.reply_delete.setVisibility(View.GONE);
                }

                if (isModerated) {
                    if (selfVote != null) {
                        if (!selfVote.equals("null") && !selfVote.equals("")) {
                            // With a "YES" self vote, like is highlighted and only dislike is
                            // clickable; with "NO", the reverse. With an empty or "null" vote,
                            // both are clickable. A click stores the position, id and vote before
                            // calling castVotesReply.
                            if (selfVote.equalsIgnoreCase("YES")) {
                                holder.like_reply.setImageResource(R.drawable.like_highlighted);
                                holder.dislike_reply.setOnClickListener(v -> {
                                    if (mUser != null) {
                                        holder.like_reply.setImageResource(R.drawable.like);
                                        holder.dislike_reply.setImageResource(R.drawable.dislike_highlighted);
                                        // The new count is drawn right away, only when signed in.
                                        // Example: downVotes 3 shows 4 at once, and the server's
                                        // figures replace it when getVotesReply runs.
                                        holder.downCount.setText(("" + (downVotes + 1)));
                                    }
                                    voteIndexreply = position;
                                    reply_id = replyId;
                                    castvoteReply = "NO";
                                    castVotesReply("NO", replyId);
                                });
                            } else if (selfVote.equalsIgnoreCase("NO")) {
                                holder.dislike_reply.setImageResource(R.drawable.dislike_highlighted);
                                holder.like_reply.setOnClickListener(v -> {
                                    if (mUser != null) {
                                        holder.like_reply.setImageResource(R.drawable.like_highlighted);
                                        holder.dislike_reply.setImageResource(R.drawable.dislike);
                                        holder.upCount.setText(("" + (upVotes + 1)));
                                    }
                                    voteIndexreply = position;
                                    reply_id = replyId;
                                    castvoteReply = "YES";
                                    castVotesReply("YES", replyId);
                                });
                            }
                        } else {
                            // No earlier vote, so both buttons are wired, each drawing its own
                            // highlight and count before sending.
                            holder.dislike_reply.setOnClickListener(v -> {
                                if (mUser != null) {
                                    holder.like_reply.setImageResource(R.drawable.like);
                                    holder.dislike_reply.setImageResource(R.drawable.dislike_highlighted);
                                    holder.downCount.setText(("" + (downVotes + 1)));
                                }
                                voteIndexreply = position;
                                reply_id = replyId;
                                castvoteReply = "NO";
                                castVotesReply("NO", replyId);
                            });

                            holder.like_reply.setOnClickListener(v -> {
                                if (mUser != null) {
                                    holder.like_reply.setImageResource(R.drawable.like_highlighted);
                                    holder.dislike_reply.setImageResource(R.drawable.dislike);
                                    holder.upCount.setText(("" + (upVotes + 1)));
                                }
                                voteIndexreply = position;
                                reply_id = replyId;
                                castvoteReply = "YES";
                                castVotesReply("YES", replyId);
                            });
                        }
                    } else {
                        holder.dislike_reply.setOnClickListener(v -> {
                            if (mUser != null) {
                                holder.like_reply.setImageResource(R.drawable.like);
                                holder.dislike_reply.setImageResource(R.drawable.dislike_highlighted);
                                holder.downCount.setText(("" + (downVotes + 1)));
                            }
                            voteIndexreply = position;
                            reply_id = replyId;
                            castvoteReply = "NO";
                            castVotesReply("NO", replyId);
                        });

                        holder.like_reply.setOnClickListener(v -> {
                            if (mUser != null) {
                                holder.like_reply.setImageResource(R.drawable.like_highlighted);
                                holder.dislike_reply.setImageResource(R.drawable.dislike);
                                holder.upCount.setText(("" + (upVotes + 1)));
                            }
                            voteIndexreply = position;
                            reply_id = replyId;
                            castvoteReply = "YES";
                            castVotesReply("YES", replyId);
                        });

                    }
                }
                // The time value's text is parsed as a double and treated as epoch milliseconds.
                // The elapsed time, now minus that value, goes to TimeAgo.toDuration; for example,
                // a reply made 90,000 ms ago passes 90000. Text that cannot be parsed leaves the
                // date label as it was.
                Object date = reply.getTime();

                if (date != null) {
                    String unixtime = date.toString();
                    try {
                        Double dates = Double.valueOf(unixtime);
                        long millisecondunix = dates.longValue();
                        Date currentCommentTime = new Date(millisecondunix);
                        Long commentTineMilli = currentCommentTime.getTime();
                        Date now = new Date();
                        Long nowTimeMilli = now.getTime();
                        Long timeTakenToCommentMilli = nowTimeMilli - commentTineMilli;
                        if (timeTakenToCommentMilli != null) {
                            String timeFormat = "" + TimeAgo.toDuration(timeTakenToCommentMilli);
                            holder.date.setText(timeFormat);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String commentstext = reply.getContent();
                if (commentstext != null)
                    holder.reply.setText(commentstext);
                // The report click stores the author id, position, reply id and spamCase "reply"
                // before reportSpamReply reads them.
                holder.report_spam.setOnClickListener(v -> {
                    userid = userId;
                    spamIndexreply = position;
                    reply_id = replyId;
                    spamCase = "reply";
                    reportSpamReply();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rowView;
        }

        /**
         * Holds the row's child views, found once when the row is inflated and reused on every
         * rebind.
         */
        class ViewHolder {
            public TextView username;
            public ImageView userPic;
            public TextView date;
            public ImageView dislike_reply;
            public ImageView like_reply;
            public ImageView report_spam;
            public TextView upCount;
            public TextView downCount;
            public TextView reply;
            public ImageView reply_delete;
            public ImageView reply_not_approved;
            public LinearLayout reply_like_layout;

            public ViewHolder(View v) {
                username = (TextView) v.findViewById(R.id.username_reply);
                userPic = (ImageView) v.findViewById(R.id.user_pic_reply);
                report_spam = (ImageView) v.findViewById(R.id.report_spam_reply);
                date = (TextView) v.findViewById(R.id.time_reply);
                upCount = (TextView) v.findViewById(R.id.upcount_reply);
                downCount = (TextView) v.findViewById(R.id.downcount_reply);
                reply_delete = (ImageView) v.findViewById(R.id.reply_delete);
                reply_not_approved = (ImageView) v.findViewById(R.id.reply_not_approved);
                reply_like_layout = (LinearLayout) v.findViewById(R.id.reply_like_layout);
                reply = (TextView) v.findViewById(R.id.reply);
                dislike_reply = (ImageView) v.findViewById(R.id.dislike_reply);
                like_reply = (ImageView) v.findViewById(R.id.like_reply);
            }
        }
    }

    /**
     * Binds comments to rows in the same way as ReplyAdapter. It also wires the delete, report and
     * open-replies actions for each comment.
     */
    public class ImageAdapter extends BaseAdapter {

        List<Comment> mComments;

        public ImageAdapter(List<Comment> comments) {
            mComments = comments;
        }

        @Override
        public int getCount() {
            return mComments.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView = null;
            String value;
            ViewHolder holder;
            final Integer commentId;
            int upVotes, downVotes;
            Integer abuseReason;
            boolean isModerated;
            String selfVote;
            String userId;

            try {

                if (convertView != null) {
                    holder = (ViewHolder) convertView.getTag();
                    rowView = convertView;
                } else {
                    rowView = getLayoutInflater().inflate(R.layout.comments_row_layout, parent, false);
                    // Create a ViewHolder
                    holder = new ViewHolder(rowView);
                    rowView.setTag(holder);

                }
                // Cleared for the same reason as in ReplyAdapter: recycled rows keep the old
                // comment's vote handlers.
                holder.like_comments.setOnClickListener(null);
                holder.dislike_comments.setOnClickListener(null);
                Comment comment = mComments.get(position);

                String name = comment.getUserName();
                if (name != null)
                    holder.username.setText(name);
                holder.like_comments.setImageResource(R.drawable.like);
                holder.dislike_comments.setImageResource(R.drawable.dislike);

                // Avatar rules match the reply rows but use the non-gray account icon.
                value = comment.getImgUrl();
                if (value != null) {
                    if (value.equals("null") || value.equals("")) {
                        Glide.with(contextWeakReference.get()).load(R.drawable.ic_action_account_circle).centerCrop().
                                into(holder.userPic);
                    } else {
                        Glide.with(contextWeakReference.get()).load(value).
                                placeholder(R.drawable.ic_action_account_circle).centerCrop().
                                error(R.drawable.ic_action_account_circle).
                                into(holder.userPic);
                    }
                } else {
                    Glide.with(contextWeakReference.get()).load(R.drawable.ic_action_account_circle).centerCrop().
                            into(holder.userPic);
                }

                // Same relative-time conversion as the reply rows: epoch milliseconds subtracted
                // from now.
                Object date = comment.getTime();

                if (date != null) {
                    String unixtime = date.toString();
                    try {
                        Double dates = Double.valueOf(unixtime);
                        long millisecondunix = dates.longValue();
                        Date currentCommentTime = new Date(millisecondunix);
                        Long commentTineMilli = currentCommentTime.getTime();
                        Date now = new Date();
                        Long nowTimeMilli = now.getTime();
                        Long timeTakenToCommentMilli = nowTimeMilli - commentTineMilli;
                        if (timeTakenToCommentMilli != null) {
                            String timeFormat = "" + TimeAgo.toDuration(timeTakenToCommentMilli);
                            holder.date.setText(timeFormat);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String commentstext = comment.getContent();

                // Text equal to "null" is treated as missing and leaves the label unchanged.
                if (commentstext != null) {
                    if (!commentstext.equals("null") && !commentstext.equals("null"))
                        holder.comments.setText(commentstext);
                }
                upVotes = comment.getUpVotes();
                downVotes = comment.getDownVotes();
                holder.upCount.setText(upVotes + "");
                holder.downCount.setText(downVotes + "");

                // The reply count is shown exactly as the server sends it.
                String totalreplies = comment.getReply_count();
                holder.replyCount.setText(totalreplies);
                // The comment id is stored as the tag of the reply area and the delete button, and
                // each click handler reads it back from the view.
                commentId = comment.getCommentId();
                if (commentId != null)
                    holder.reply_layout.setTag(commentId);
                isModerated = comment.getIsModerated();
                abuseReason = comment.getAbuseReason();
                selfVote = comment.getSelfVote();
                // Only moderated (approved) comments can be voted on
                if (!isModerated) {
                    holder.report_spam.setVisibility(View.GONE);
                    holder.not_approved.setVisibility(View.VISIBLE);
                    holder.like_layout.setVisibility(View.GONE);
                } else {
                    holder.not_approved.setVisibility(View.GONE);
                    holder.like_layout.setVisibility(View.VISIBLE);
                    // A zero abuseReason shows the report button on an approved comment; any other
                    // value hides it.
                    if (abuseReason == 0) {
                        holder.report_spam.setVisibility(View.VISIBLE);
                    } else {
                        holder.report_spam.setVisibility(View.GONE);
                    }
                }

                userId = comment.getUserId();

                if (userId != null && mUser != null) {
                    if (userId.equals(mUser.getSub())) {
                        holder.report_spam.setVisibility(View.GONE);
                        holder.delete_comments.setVisibility(View.VISIBLE);
                        if (commentId != null)
                            holder.delete_comments.setTag(commentId);
                        final boolean mIsModerated = isModerated;
                        // The id comes from the button's tag, which this bind set from the current
                        // comment, so a recycled row deletes the comment it now shows.
                        holder.delete_comments.setOnClickListener(v -> {
                            Object tag = v.getTag();
                            String id = tag.toString();
                            if (id != null) {
                                deleteAlert(id, mIsModerated);
                            }
                        });
                    } else
                        holder.delete_comments.setVisibility(View.GONE);
                }

                if (isModerated) {
                    // The same three vote states as the reply rows. A click stores voteIndex,
                    // comment_id and castvote before castVotes.
                    if (selfVote != null && !selfVote.equals("") && !selfVote.equals("null")) {
                        if (selfVote.equalsIgnoreCase("YES")) {
                            holder.like_comments.setImageResource(R.drawable.like_highlighted);
                            holder.dislike_comments.setOnClickListener(v -> {
                                if (mUser != null) {
                                    holder.like_comments.setImageResource(R.drawable.like);
                                    holder.dislike_comments.setImageResource(R.drawable.dislike_highlighted);
                                    holder.downCount.setText(("" + (downVotes + 1)));
                                }
                                voteIndex = position;
                                comment_id = commentId;
                                castvote = "NO";
                                castVotes("NO", commentId);
                            });
                        } else if (selfVote.equalsIgnoreCase("NO")) {
                            holder.dislike_comments.setImageResource(R.drawable.dislike_highlighted);
                            holder.like_comments.setOnClickListener(v -> {
                                if (mUser != null) {
                                    holder.like_comments.setImageResource(R.drawable.like_highlighted);
                                    holder.dislike_comments.setImageResource(R.drawable.dislike);
                                    holder.upCount.setText(("" + (upVotes + 1)));
                                }
                                voteIndex = position;
                                comment_id = commentId;
                                castvote = "YES";
                                castVotes("YES", commentId);
                            });
                        }
                    } else {
                        holder.dislike_comments.setOnClickListener(v -> {
                            if (mUser != null) {
                                holder.like_comments.setImageResource(R.drawable.like);
                                holder.dislike_comments.setImageResource(R.drawable.dislike_highlighted);
                                holder.downCount.setText(("" + (downVotes + 1)));
                            }
                            voteIndex = position;
                            comment_id = commentId;
                            castvote = "NO";
                            castVotes("NO", commentId);
                        });

                        holder.like_comments.setOnClickListener(v -> {
                            if (mUser != null) {
                                holder.like_comments.setImageResource(R.drawable.like_highlighted);
                                holder.dislike_comments.setImageResource(R.drawable.dislike);
                                holder.upCount.setText(("" + (upVotes + 1)));
                            }
                            voteIndex = position;
                            comment_id = commentId;
                            castvote = "YES";
                            castVotes("YES", commentId);
                        });
                    }
                }

                // A report click is ignored while the comment editor is showing. Otherwise it
                // records the position, the comment id and spamCase "comment" before reportSpam.
                holder.report_spam.setOnClickListener(v -> {
                    if (dialog != null) {
                        if (!dialog.isShowing()) {
                            spamIndex = position;
                            comment_id = commentId;
                            spamCase = "comment";
                            reportSpam();
                        }
                    } else {
                        spamIndex = position;
                        comment_id = commentId;
                        spamCase = "comment";
                        reportSpam();
                    }
                });

                // Opens the reply panel for this row's comment. The id is parsed from the tag, and
                // a value that is not a number opens nothing.
                holder.reply_layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Object tag = v.getTag();
                        String cId = tag.toString();
                        if (cId != null) {
                            if (replyAdapter != null) {
                                // Emptying the current adapter clears the previous comment's
                                // replies while the new ones load.
                                replyAdapter.remove_data();
                                replyAdapter.notifyDataSetChanged();
                            }
                            try {
                                int commentId = Integer.parseInt(cId);
                                openReplyPanel(commentId, totalreplies);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    private void openReplyPanel(int commentId, String totalreplies) {
                        // Setting comment_id here points reply paging and postReply at this
                        // comment; the panel then opens and page 1 loads.
                        comment_id = commentId;
                        menu.toggle();
                        resetRepliesCount();
                        CommentActivity.this.loadReplies(commentId);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rowView;
        }

        class ViewHolder {
            public TextView username;
            public TextView comments;
            public ImageView userPic;
            public TextView date;
            public ImageView dislike_comments;
            public ImageView like_comments;
            public ImageView report_spam;
            public TextView upCount;
            public TextView downCount;
            public TextView replyCount;
            public ImageView delete_comments;
            public LinearLayout like_layout;
            public ImageView not_approved;
            public LinearLayout reply_layout;

            public ViewHolder(View v) {
                username = (TextView) v.findViewById(R.id.username);
                userPic = (ImageView) v.findViewById(R.id.user_pic);
                report_spam = (ImageView) v.findViewById(R.id.report_spam);
                date = (TextView) v.findViewById(R.id.time);
                upCount = (TextView) v.findViewById(R.id.upcount);
                downCount = (TextView) v.findViewById(R.id.downcount);
                dislike_comments = (ImageView) v.findViewById(R.id.dislike_comments);
                like_comments = (ImageView) v.findViewById(R.id.like_comments);
                replyCount = (TextView) v.findViewById(R.id.replycount);
                comments = (TextView) v.findViewById(R.id.comments);
                like_layout = (LinearLayout) v.findViewById(R.id.like_layout);
                not_approved = (ImageView) v.findViewById(R.id.not_approved);
                delete_comments = (ImageView) v.findViewById(R.id.delete_comment);
                reply_layout = (LinearLayout) v.findViewById(R.id.reply_layout);
            }
        }

    }

    /**
     * Each call removes the footer added before, then inflates a new one into footerView, so at
     * most one footer is shown.
     */
    private void setFooter() {
        try {
            if (list.getFooterViewsCount() > 0)
                list.removeFooterView(footerView);
            // Inflated without a parent so it can be added as a list footer. The comment-load
            // failure paths show it, and createUi removes it on the next page 1 or on a non-empty
            // later page.
            footerView = getLayoutInflater().inflate(R.layout.comments_footer, null);
            list.addFooterView(footerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the comment only when signed in. The body has the encoded title, the article URL as
     * identifier, the trimmed text, the app id and the device type, and the header has the bearer
     * token.
     */
    private void postComments(String data) {
        if (mUser != null) {
            Map<String, String> commentData = new HashMap<>();
            commentData.put("news_url", encodedTitle);
            commentData.put("identifier", newsUrl);
            commentData.put("content", data.trim());
            commentData.put("app_id", "YOUR_APP_ID");
            commentData.put("device_type", "ANDROID");

            Map<String, String> mapHeaders = new HashMap<>();
            mapHeaders.put("Authorization", "Bearer " + mUser.getId_token());
            MMApp.get().postComments("https://comments.example/comments", mapHeaders, commentData, "postComments", this);
        }
    }

    private void showLoginAlert(String message, String functionName) {
        try {
            // Hands functionName to Utils.gotoSSO; onActivityResult expects it back in the
            // "funtioname" extra.
            Utils.gotoSSO(functionName, CommentActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying "funtioname" first re-reads the signed-in user from MMApp, so the
        // replayed request uses the new token.
        if (data != null) {
            if (data.hasExtra("funtioname")) {
                if (data.getStringExtra("funtioname") != null) {
                    mUser = MMApp.get().getUser_2();
                    String funtioname = data.getStringExtra("funtioname");
                    if (funtioname != null)
                        checkFunction(funtioname);
                }
            }
        }
    }

    private void checkFunction(String functionName) {
        // Closes the editor, then replays the named action from the saved fields, showing the
        // progress bar first. The replayed methods check mUser again, so no request is sent if
        // sign-in produced no user.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
        if (functionName.equalsIgnoreCase("postComments")) {
            if (postcomments != null) {
                showProgress();
                postComments(postcomments);
            }
        } else if (functionName.equalsIgnoreCase("postVotes")) {
            if (castvote != null) {
                showProgress();
                castVotes(castvote, comment_id);
            }
        } else if (functionName.equalsIgnoreCase("postVotesReply")) {
            if (castvote != null) {
                showProgress();
                resetVotesReply(castvoteReply, reply_id);
            }
        } else if (functionName.equalsIgnoreCase("postReply")) {
            if (postreply != null) {
                showProgress();
                postReply(postreply);
            }
        } else if (functionName.equalsIgnoreCase("showspamDialog"))
            showspamDialogWhenLoggedIn();
    }

    private void showProgress() {
        // Posted to the UI thread so it is safe to call from any thread.
        runOnUiThread(() -> progress.setVisibility(View.VISIBLE));
    }

    private void getVotes(Object response, String message) {
        // A null response is ignored. Otherwise the server's counts and self vote replace those of
        // the comment at voteIndex, the position stored when the vote was clicked. A response of
        // another type is caught and leaves the list unchanged.
        if (response == null)
            return;
        Integer upVotes = 0;
        Integer downVotes = 0;
        String selfVote = "";
        VoteSuccess voteSuccess;
        try {
            voteSuccess = (VoteSuccess) response;
            downVotes = voteSuccess.getDownVotes();
            upVotes = voteSuccess.getUpVotes();
            selfVote = voteSuccess.getSelfVote();
            Comment comment = comments.get(voteIndex);
            comment.setUpVotes(upVotes);
            comment.setDownVotes(downVotes);
            comment.setSelfVote(selfVote);
            imageAdapter.notifyDataSetChanged();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getVotesReply(Object response, String message) {
        // Same as getVotes, but writes to the reply at voteIndexreply and redraws the reply list.
        if (response == null)
            return;
        Integer upVotes = 0;
        Integer downVotes = 0;
        String selfVote = "";
        VoteSuccess voteSuccess;
        try {
            voteSuccess = (VoteSuccess) response;
            downVotes = voteSuccess.getDownVotes();
            upVotes = voteSuccess.getUpVotes();
            selfVote = voteSuccess.getSelfVote();
            Reply reply = replies.get(voteIndexreply);
            reply.setUpVotes(upVotes);
            reply.setDownVotes(downVotes);
            reply.setSelfVote(selfVote);
            replyAdapter.notifyDataSetChanged();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void postReply(String data) {
        // Does nothing at all when the reply progress view is missing. Otherwise it shows the bar
        // and, when signed in, sends the reply for comment_id with the text as typed, under the
        // "postReply" case.
        if (progress_reply != null) {
            if (progress_reply.getVisibility() == View.GONE)
                progress_reply.setVisibility(View.VISIBLE);
            if (mUser != null) {
                Map<String, String> commentData = new HashMap<>();
                try {
                    commentData.put("comment_id", String.valueOf(comment_id));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                commentData.put("content", data);
                commentData.put("app_id", "YOUR_APP_ID");
                commentData.put("device_type", "ANDROID");

                Map<String, String> mapHeaders = new HashMap<>();
                mapHeaders.put("Authorization", "Bearer " + mUser.getId_token());
                MMApp.get().postComments("https://comments.example/replies", mapHeaders, commentData, "postReply", this);
            }
        }
    }

    private void showspamDialogWhenLoggedIn() {
        // Shows the progress bar and asks MMApp for the reason list. The picker opens from
        // whichever bus handler receives those reasons, and that handler hides the bar.
        if (mUser != null) {
            showProgress();
            MMApp.get().callAbuse("https://comments.example/report_abuse");
        }
    }

    @Subscribe
    public void onHttpAbuseListReceived(VolleyAbuseSuccess<AbuseObject> volleyAbuseSuccess) {
        AbuseObject abuseObject;
        try {
            // Filters by payload class for the same erasure reason as the other bus handlers.
            if (volleyAbuseSuccess.response.getClass().getSimpleName().
                    equals("AbuseObject")) {
                abuseObject = volleyAbuseSuccess.response;
                Gson gson = new Gson();
                // The reasons are stored as JSON under "channel" together with an expiry time, and
                // then shown in the picker.
                String abuseString = gson.toJson(abuseObject);
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("channel", abuseString);
                // Cached reasons expire after one day (in seconds)
                long currentTime = SystemClock.elapsedRealtime() / 1000;
                // Example: 5,000 seconds since boot gives an expiry of 5,000 + 86,400 = 91,400.
                currentTime = currentTime + (24 * 60 * 60);
                hashMap.put("expiryTime", currentTime);
                MMApp.get().insertAbuseToDatabase(hashMap);
                spamDialogWhenLoggedIn(abuseObject.getReasons());
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void spamDialogWhenLoggedIn(List<Reason> reasons) {
        try {
            // Hides the progress bar and closes any open editor before showing the picker.
            if (progress != null)
                progress.setVisibility(View.GONE);
            if (dialog != null) {
                if (dialog.isShowing()) dialog.dismiss();
            }
            // The labels are built in the order of reasons, so a checked row's position also
            // indexes reasons.
            CharSequence[] cs = new CharSequence[reasons.size()];
            for (int i = 0; i < reasons.size(); i++) {
                cs[i] = reasons.get(i).getReason();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activityWeakReference.get());
            // Selecting a row does nothing by itself; the choice is read only when OK is pressed.
            builder.setSingleChoiceItems(cs, -1, (dialog1, which) -> {
            });

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Position -1 means nothing was chosen: the dialog closes without sending
                        // a request.
                        int selectedPosition = reasonDialog.getListView().getCheckedItemPosition();
                        if (selectedPosition != -1) {
                            Object selectedItem = reasonDialog.getListView().getItemAtPosition(selectedPosition);
                            if (selectedItem.toString() != null) {
                                Map<String, String> mapData = new HashMap<>();
                                try {
                                    // spamCase selects whether comment_id or reply_id is reported,
                                    // and the chosen reason's id is sent as text. The "postSpam"
                                    // case routes the result to the success toast or to the 409
                                    // handling.
                                    if (spamCase.equals("comment")) {
                                        mapData.put("entity_id", String.valueOf(comment_id));
                                        mapData.put("type", "comment");
                                    } else if (spamCase.equals("reply")) {
                                        mapData.put("entity_id", String.valueOf(reply_id));
                                        mapData.put("type", "reply");
                                    }
                                    mapData.put("reason", String.valueOf(reasons.get(selectedPosition).getReasonId()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Map<String, String> mapHeaders = new HashMap<>();
                                mapHeaders.put("Authorization", "Bearer " + mUser.getId_token());
                                MMApp.get().postComments("https://comments.example/report_abuse", mapHeaders, mapData, "postSpam", this);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The picker closes after OK whether or not a request was sent.
                    dialog.dismiss();
                }
            });

            // Cancel only closes the picker, and nothing is sent.
            builder.setNeutralButton("Cancel", (dialog12, which) -> dialog12.dismiss());
            // The built dialog is kept in reasonDialog so that the OK handler can reach its list
            // view.
            reasonDialog = builder.create();
            reasonDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
