/*
 * A Dialog that shows an author's name, designation, email, phone, photo and optional Facebook and
 * Twitter icons that open their links. Each constructor sets one data source: a positional list of
 * Authordetail entries or a Section. onCreate inflates the layout, hides both social icons, and
 * fills the views from whichever source is non-null. An icon is shown only after its URL has been
 * stored in fbstr or twitterstr, which the click listeners later parse into a view intent.
 */
package com.online.AndroidJalratix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Section;

import java.util.ArrayList;

public class AuthorProfileFragment extends Dialog {
    private TextView authortextname;
    private TextView authortextemail;
    private TextView authortextdes;
    private TextView authortextphone;
    private LinearLayout linear_ph;
    private ImageView authorImage;
    private ImageView fb;
    private ImageView twitter;
    /**
     * Read by position: index 0 name, 1 email, 2 mobile, 3 designation, 4 Facebook URL, 5 Twitter
     * URL, 6 image URL.
     */
    ArrayList<Authordetail> authordetails;
    Section section;
    /**
     * Set only in the same branch that makes the matching icon visible, so a tap on an icon always
     * finds its URL already stored.
     */
    String fbstr,twitterstr;
    Context mCon;

    public AuthorProfileFragment(Context mCon, ArrayList<Authordetail> authordetails) {
        super(mCon);
        this.authordetails = authordetails;
        this.mCon = mCon;
    }

    public AuthorProfileFragment(Context context, Section section) {
        super(context);
        this.section = section;
        this.mCon =  context;
    }

    private String mEmail;
    private String mPhone;
    private String mPosition;
    private String mName;

    /**
     * Creates views
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.profiledialog);
        authortextname = (TextView) findViewById(R.id.authorTextView);
        authortextemail = (TextView) findViewById(R.id.author_emailview);
        authortextdes = (TextView) findViewById(R.id.authorDesigantionTextView);
        authortextphone = (TextView) findViewById(R.id.authorphonetextview);
        authorImage = (ImageView) findViewById(R.id.imageView);
        fb = (ImageView) findViewById(R.id.image_fb);
        // Both icons start hidden and are shown only by the list-based createUi when a non-empty
        // URL is present; the Section path never shows them.
        fb.setVisibility(View.GONE);
        fb.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(fbstr));
            mCon.startActivity(i);
        });
        twitter = (ImageView) findViewById(R.id.image_twitter);
        twitter.setVisibility(View.GONE);
        twitter.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(twitterstr));
            mCon.startActivity(i);
        });
        linear_ph = (LinearLayout) findViewById(R.id.linearli_phone);
        setCancelable(true);
        // Each constructor sets only one source, so only one branch can run. With neither set, the
        // views keep their layout defaults.
        if(authordetails!=null){
            createUi(authordetails);
        }else if(section !=null){
            createUi(section);
        }

    }

    /**
     * Fills the views from a Section. Text fields are checked only for null, so an empty string is
     * still set and made visible. The image is loaded only for a non-empty URL. Phone and social
     * icons are left unchanged.
     */
    private void createUi(Section section) {
        String imagUrl = section.getAuthorImage();
        String authoremail,authername, authordesignation;
        authername = section.getAuthorName();
        authordesignation = section.getAuthorBio();
        authoremail = section.getAuthorEmail();
        if (imagUrl != null && !imagUrl.equals("")) {
            // Glide shows the ic_avatar placeholder until the image loads and then centre-crops it
            // into the view.
            Glide.with(mCon).load(imagUrl).placeholder(R.drawable.ic_avatar).centerCrop().into(authorImage);
        }
        if (authername != null ) {
            authortextname.setText(authername);
            authortextname.setVisibility(View.VISIBLE);
        }
        if(authordesignation != null){
            authortextdes.setText(authordesignation);
            authortextdes.setVisibility(View.VISIBLE);
        }
        if(authoremail != null){
            authortextemail.setText(authoremail);
            authortextemail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The cases fall through, so a list of size n fills every field whose index is below n. For
     * example, size 3 sets the phone from index 2, the email from 1 and the name from 0, and
     * leaves designation, links and image unchanged. Size 0 or any size above 7 goes straight to
     * default and fills nothing.
     */
    private void createUi(ArrayList<Authordetail> authordetailSize) {
        Authordetail authordetail;
        int size = authordetailSize.size();
        String authorname, authordesignation, authoremail, authormobile, imagUrl, fburl, twitterurl;
        // Cases fall through: a longer list fills in every field below its size
        switch (size) {
            case 7:
                // Entries at indices 3 to 6 are dereferenced without a null check, so they must be
                // non-null whenever the list reaches that size.
                imagUrl = authordetailSize.get(6).getAuthorimage();
                if (imagUrl != null && !imagUrl.equals("")) {
                    Glide.with(mCon).load(imagUrl).placeholder(R.drawable.ic_avatar).centerCrop().into(authorImage);
                }
            case 6:
                twitterurl = authordetailSize.get(5).getAuthortwitterUrl();
                if (twitterurl != null && !twitterurl.equals("")) {
                    twitter.setVisibility(View.VISIBLE);
                    twitterstr =  twitterurl;
                }
            case 5:
                fburl = authordetailSize.get(4).getAuthorfacebookUrl();
                if(fburl != null && !fburl.equals("")){
                    fb.setVisibility(View.VISIBLE);
                    fbstr = fburl;
                }
            case 4:
                authordesignation = authordetailSize.get(3).getAuthordesignation();
                if (authordesignation != null && !authordesignation.equals("")) {
                    authortextdes.setText(authordesignation);
                    authortextdes.setVisibility(View.VISIBLE);
                }
            case 3:
                authordetail = authordetailSize.get(2);
                if(authordetail!=null){
                    authormobile = authordetail.getAuthormobile();
                    if(authormobile != null && !authormobile.equals("")){
                        authortextphone.setText(authormobile);
                        authortextphone.setVisibility(View.VISIBLE);
                        // The phone row container is shown together with its text. Otherwise it
                        // keeps the visibility set in the layout.
                        linear_ph.setVisibility(View.VISIBLE);
                    }
                }
            case 2:
                authordetail = authordetailSize.get(1);
                if(authordetail!=null){
                    authoremail = authordetail.getAuthoremail();
                    if(authoremail != null && !authoremail.equals("")){
                        authortextemail.setText(authoremail);
                        authortextemail.setVisibility(View.VISIBLE);
                    }
                }
            case 1:
                authordetail = authordetailSize.get(0);
                if(authordetail!=null){
                    authorname = authordetail.getAuthorname();
                    if (authorname != null && !authorname.equals("")) {
                        authortextname.setText(authorname);
                        authortextname.setVisibility(View.VISIBLE);
                    }
                }
            default:
                break;
        }
    }
}
