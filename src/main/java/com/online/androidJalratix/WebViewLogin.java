/*
 * Runs an OpenID Connect sign-in inside a WebView and turns the returned id_token into a saved
 * User. onCreate shows a progress dialog, clears cookies and cache when MMApp has no user, and
 * loads the authorize page. shouldOverrideUrlLoading catches the redirect. It decodes the token's
 * payload with Gson into a User, lowers its expiry by 300, stores it as JSON in private
 * preferences and in MMApp, and returns the caller's extras with RESULT_OK. Any failure inside the
 * parsing block only prints a trace, so the activity still finishes without RESULT_OK.
 */
package com.online.AndroidJalratix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.online.AndroidJalratix.beans.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WebViewLogin extends Activity
{
	LinearLayout back;
	Dialog progDialog;

	public static final String USER_DETAILS = "lkjlkj";

	public void showFullScreenProgressDialog(){ back.setVisibility(View.VISIBLE); }

	/**
	 * Builds the dialog lazily on first use; after the WebChromeClient nulls it at full progress,
	 * the next call builds a fresh one.
	 */
	public void showProgressDialog() {
		if(progDialog == null) {
			progDialog = new Dialog(this, R.style.MyDialogTheme);
			progDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			progDialog.setContentView(R.layout.progressdialog);
			Drawable drawable;

			ProgressBar bar = (ProgressBar) progDialog.findViewById(R.id.dialogprogress);
			drawable=getResources().getDrawable(R.drawable.loader_drawable);
			bar.setIndeterminateDrawable(drawable);


		}
		if(progDialog != null) {
			// Shows it only if not already visible, so repeated calls do not stack dialogs.
			if (!progDialog.isShowing()) {

				progDialog.setCancelable(true);
				progDialog.show();
			}
		}
	}
	public String getDate(long milliSeconds) {
		// Create a DateFormatter object for displaying date in specified format.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS");

		// Create a calendar object that will convert the date and time value in milliseconds to date.
		Calendar calendar = Calendar.getInstance();
		// Formats in the device's default time zone. "hh" is a 12-hour clock with no AM/PM marker,
		// so 01:00 and 13:00 both give "01".
		calendar.setTimeInMillis(milliSeconds);
		return formatter.format(calendar.getTime());
	}
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_login);
		Intent intent;
		Uri data;
		intent = getIntent();
		back=(LinearLayout)findViewById(R.id.loading_ll);
		back.setVisibility(View.GONE);
		showProgressDialog();
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			data = intent.getData();
		}

		CookieManager  cookieManager=CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		WebView webview=(WebView)findViewById(R.id.webView);
		WebSettings webSettings = webview.getSettings();

try{
	// With no stored user, clearing cache and cookies makes the login page start without an
	// earlier session.
	if(MMApp.get().getUser_2()==null) {
		webview.clearCache(true);
		cookieManager.removeAllCookie();
	}}catch(Exception e){e.printStackTrace();}

		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);

		webview.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress reaches 100 when the page is loaded. The dialog is then cancelled and
				// nulled so it is not dismissed twice.
				if (newProgress == 100 && progDialog != null && progDialog.isShowing()  ) {
					progDialog.cancel();
					progDialog = null;
				}
			}

		});

		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only URLs with this prefix are treated as the sign-in redirect; any other URL is
				// simply loaded below.
				if(url.startsWith("http://com.online.androidmanorama/")){
					showFullScreenProgressDialog();
					// The token arrives in the URL fragment. Swapping "#" for "?" lets
					// getQueryParameter read it; "...#id_token=a.b.c" becomes
					// "...?id_token=a.b.c".
					url=url.replace("#", "?");
					Uri uri = Uri.parse(url);
					String path = uri.getQueryParameter("id_token");

					if(path!=null)
					{
						String[] token = path.split("\\.");
						// token[1] holds the JSON payload
						String parsed_id_token = token[1];
						//decoding token returns byte array
						byte[] id_token_decoded = Base64.decode(parsed_id_token, Base64.URL_SAFE);
						// byte array to string
						String strTokenString = new String(id_token_decoded);
						SharedPreferences shPref = getSharedPreferences(USER_DETAILS, MODE_PRIVATE);
						if(shPref!=null){
							try{
								Gson gson = new Gson();
								User u = gson.fromJson(strTokenString, User.class);
								u.setId_token(path);
								// Stores the expiry 300 lower, so "5000" is saved as "4700". A
								// missing or non-numeric exp throws here, and nothing is saved.
								String expiry_reduced = String.valueOf(Long.valueOf(Long.parseLong(u.getExp())) - 300);
								u.setExp(expiry_reduced);
								String obj = gson.toJson(u);
								// commit writes synchronously, so the JSON is on disk before the
								// activity finishes.
								shPref.edit().putString("userDetail", obj).commit();
								if(u!=null){
									MMApp.get().setUser(u);
								}
								Intent loginSuccess = new Intent();
								// Echoes back whatever extras the caller launched this activity
								// with, so it can tell which request succeeded.
								loginSuccess.putExtras(getIntent().getExtras());
								setResult(RESULT_OK,loginSuccess );
							}
							catch(NumberFormatException ne){ne.printStackTrace();}
							catch (NullPointerException e){e.printStackTrace();}
							catch(Exception ex){ex.printStackTrace();}

						}
					}
					// Finishes after any redirect, even when no token was found or parsing failed;
					// the result then stays the default, RESULT_CANCELED.
					finish();
				}
				// Every URL, including the rewritten redirect, is loaded in this same WebView.
				view.loadUrl(url);
				return false;
			}
		});
		webview.getSettings().setJavaScriptEnabled(true);
		// Starts the implicit flow with response_type=id_token, whose token comes back through the
		// redirect handled above.
		webview.loadUrl("https://id.login.example/authorize?scope=openid+email+profile&response_type=id_token&client_id=YOUR_CLIENT_ID&redirect_uri=http://com.online.AndroidJalratix&nonce=123123");


	}
}
