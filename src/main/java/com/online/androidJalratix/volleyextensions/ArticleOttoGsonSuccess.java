/*
 * Sorts a parsed response by its runtime type and posts a matching event on the Otto bus. Article
 * arrays become VolleySuccesArticleMainObject, showcase arrays become
 * VolleySuccesSectionMainObject and a single video object becomes VideoSuccess, each carrying the
 * request number and the context captured at construction.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.ShowCasePageObject;
import com.online.AndroidJalratix.beans.VideoObject;
import com.online.AndroidJalratix.messages.VideoSuccess;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.messages.VolleySuccesSectionMainObject;
import com.squareup.otto.Bus;

public class ArticleOttoGsonSuccess<T> implements Response.Listener<T> {
    public int requestId;
    private Bus _eventBus;
    public int mCurrentPos;
    String mChannelClicked,mLang,mCount,mType;

    public ArticleOttoGsonSuccess(Bus eventBus, int reqId, int currntPos, String mChannelClicked,
                                  String mLang, String mCount, String mType) {
        this.requestId=reqId;
        this._eventBus = eventBus;
        this.mCurrentPos=currntPos;
        this.mChannelClicked=mChannelClicked;
        this.mLang=mLang;
        this.mCount=mCount;
        this.mType=mType;


    }
    @Override
    public void onResponse(T response) {
        try{
            // Array simple names end in brackets, so an ArticleMainObject[] response matches
            // "ArticleMainObject[]" and a lone ArticleMainObject would not. Unmatched types post
            // nothing.
            if (response.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
                VolleySuccesArticleMainObject successobject =new VolleySuccesArticleMainObject(requestId,response,mCurrentPos,mChannelClicked,mLang,mCount,mType);
                _eventBus.post(successobject);

            }else if (response.getClass().getSimpleName().equals(ShowCasePageObject[].class.getSimpleName())) {

                VolleySuccesSectionMainObject successobject =new VolleySuccesSectionMainObject(requestId,response,mCurrentPos,mChannelClicked,mLang,mCount,mType);
                _eventBus.post(successobject);


            }
            else if (response.getClass().getSimpleName().equals(VideoObject.class.getSimpleName())) {


                // The video event takes no type value, unlike the two list events.
                VideoSuccess vidSuccess =new VideoSuccess(requestId,response,mCurrentPos,mChannelClicked,mLang,mCount);
                _eventBus.post(vidSuccess);

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (Exception es){
            es.printStackTrace();
        }


    }

}
