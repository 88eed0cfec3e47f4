package com.online.AndroidJalratix.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.miteria.ssolib.CryptoUtils;
import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity;
import com.online.androidJalratix.utils.SHA1;
import com.online.androidJalratix.utils.TimeUtils;
import com.online.commons.utils.UiUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The older generation's helpers; where the Hilt app has the same helper, it is handed on to.
 */
public class Utils {

    public static Spanned fromHtml(String html) {
        return UiUtils.INSTANCE.fromHtml(html);
    }

    public static String setTextWithoutHtml(String html) {
        return UiUtils.INSTANCE.setTextWithoutHtml(html);
    }

    /** The comment service's key of an article: the MD5 of its last path segment, in hex. */
    public static String getHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return text;
        }
    }

    /** An article's IST date text as UTC ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "" when it doesn't parse. */
    public static String getZulu(String time) {
        return TimeUtils.INSTANCE.getZulu(time, null);
    }

    public static Calendar getGMT() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    }

    /** The anchored adaptive banner for the screen's width. */
    public static AdSize getAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density));
    }

    public static void setGlideImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * Opens the older sign-in (AuthenticatorActivity on the SSO screen), which keeps the user and MMApp's SSO token
     * and hands its extras back, so the caller's onActivityResult gets "funtioname" and replays that action.
     */
    public static void gotoSSO(String functionName, Activity activity) {
        activity.startActivityForResult(new Intent(activity, AuthenticatorActivity.class).putExtra("funtioname", functionName), 1);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getCertificateSHA1Fingerprint(Context context) {
        return SHA1.INSTANCE.getCertificateSHA1Fingerprint(context);
    }

    public static void LOGD(String tag, String message) {
        Log.d(tag, message);
    }

    /** Percent-encodes the characters a form body can't carry as they are. */
    public static String replaceSpecialCharacters(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    public static void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static boolean isValidMobile(String text) {
        return CryptoUtils.INSTANCE.isValidMobile(text);
    }

    public static boolean isValidEmail(String text) {
        return CryptoUtils.INSTANCE.isValidEmail(text);
    }

    /** The id of a YouTube watch, short or embed link; null when there is none. */
    public static String getYouTubeVideoId(String url) {
        if (url == null) return null;
        Matcher m = Pattern.compile("(?:v=|youtu\\.be/|embed/)([\\w-]{11})").matcher(url);
        return m.find() ? m.group(1) : null;
    }
}
