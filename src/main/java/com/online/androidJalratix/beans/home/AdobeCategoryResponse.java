/*
 * Builds the ordered list of category items for the home screen from a raw category array, keeping
 * only names found in MainActivity.channelTitleNameMap. setCategories lowercases and filters the
 * names and puts latestnews first. If fewer than five names survive, it swaps the result for a
 * fixed fallback list. getAdobeItemList reruns that on the stored array, and
 * getDefaultAdobeItemList builds only the fallback. All three methods rebuild the same
 * adobeItemList instance, so a list returned earlier changes with later calls.
 */
package com.online.AndroidJalratix.beans.home;

import android.content.Context;

import com.online.AndroidJalratix.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class AdobeCategoryResponse {

    private String[] categories;

    private List<AdobeItem> adobeItemList = new ArrayList<>();

    public String[] getCategories ()
    {
        return categories;
    }

    public void setCategories (String[] categories, Context context)
    {
        // On any null input it returns before clearing, so the previous list and stored categories
        // stay as they were.
        if(categories == null || context == null || MainActivity.channelTitleNameMap == null){
            return;
        }
        adobeItemList.clear();
        this.categories = categories;
        boolean hasLatestNews = false;
        if(categories != null){
            for(String category: categories){
                // Lookup uses the lowercased name, so only lowercase map keys can match; a name
                // repeated in the input is added once per occurrence.
                if(!category.isEmpty() && MainActivity.channelTitleNameMap.containsKey(category.toLowerCase())){
                    if("latestnews".equals(category.toLowerCase())){
                        hasLatestNews = true;
                        adobeItemList.add(0, new AdobeItem(category.toLowerCase()));
                    } else {
                        adobeItemList.add(new AdobeItem(category.toLowerCase()));
                    }
                }
            }
        }
        // The count includes latestnews: latestnews plus four other known names gives 5 and is
        // kept, while three known names fall back.
        if(adobeItemList.size() >= 5){
            if(!hasLatestNews){
                adobeItemList.add(0, new AdobeItem("latestnews"));
            }
        } else {
            // Too few known categories: fall back to the default list
            adobeItemList.clear();
            // Each fallback name is kept only if the map contains it, so the result may hold fewer
            // than five items.
            String[] fallbackCategory = {"latestnews", "top picks", "videos", "chuttuvattom",  "pravasi"};
            for(int i=0; i<5; i++){
                String category = fallbackCategory[i];
                if(MainActivity.channelTitleNameMap.containsKey(category)){
                    adobeItemList.add(new AdobeItem(category));
                }
            }
        }
    }

    public List<AdobeItem> getAdobeItemList(Context context){
        // Rebuilds from the stored array on every call; before any successful setCategories that
        // array is null, so the guard leaves the list unchanged.
        this.setCategories(categories, context);
        return adobeItemList;
    }

    /**
     * Default adobe item list
     * @param context context
     * @return list of adobe item
     */
    public List<AdobeItem> getDefaultAdobeItemList(Context context){
        adobeItemList.clear();
        String[] fallbackCategory = {"latestnews", "top picks", "videos", "chuttuvattom",  "pravasi"};
        for(int i=0; i<5; i++){
            String category = fallbackCategory[i];
            if(MainActivity.channelTitleNameMap.containsKey(category)){
                adobeItemList.add(new AdobeItem(category));
            }
        }
        return adobeItemList;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [categories = "+categories+"]";
    }
}
