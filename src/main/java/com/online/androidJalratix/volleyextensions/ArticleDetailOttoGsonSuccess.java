/*
 * Turns a parsed article-detail response into a VolleySuccessArticleDetailObject event on the Otto
 * bus, carrying the request number, position, channel, language and type given at construction.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.ArticleDetailMainObjectGcm;
import com.online.AndroidJalratix.messages.VolleySuccessArticleDetailObject;
import com.squareup.otto.Bus;

public class ArticleDetailOttoGsonSuccess<T> implements Response.Listener<T> {
    public int requestId;
    private Bus _eventBus;
    public  int mCurrentPos;
    String mChannelClicked;
    String mLang;
    String mType;
    public ArticleDetailOttoGsonSuccess(Bus eventBus, int requestId, int currentPos,String channel, String lang, String type) {
        this.requestId = requestId;
        this._eventBus = eventBus;
        this.mCurrentPos=currentPos;
        mChannelClicked=channel;
        mLang=lang;
        mType=type;
    }

    @Override
    public void onResponse(T response) {
        try {
            // Types are matched by simple class name only. A response of any other type posts
            // nothing, and any exception, including one from a null response, is printed instead
            // of thrown.
            if (response.getClass().getSimpleName().equals(ArticleDetailMainObject.class.getSimpleName())) {
                VolleySuccessArticleDetailObject detailOb = new VolleySuccessArticleDetailObject(requestId, response,mCurrentPos,mChannelClicked,mLang,mType);
                _eventBus.post(detailOb);


            } else if (response.getClass().getSimpleName().equals(ArticleDetailMainObjectGcm.class.getSimpleName())) {
                VolleySuccessArticleDetailObject detailOb = new VolleySuccessArticleDetailObject(requestId, response,mCurrentPos,mChannelClicked,mLang,mType);
                _eventBus.post(detailOb);

            }

        } catch (Exception es) {
            es.printStackTrace();
        }
    }
}
