/*
 * Binds a list of articles to grid cells that show a title and an image. A click opens
 * ImageDetailGridActivity for the clicked position. That screen gets the album code of the
 * matching entry in a second list, the number given to the constructor, that whole list, and the
 * position. The displayed list and the second list are indexed by the same position, so they must
 * stay the same length and order.
 */
package com.online.AndroidJalratix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.fragment.ImageDetailGridActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageGridArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



	private Context mContext;
	private List<Article> mObjects;
	private Typeface mTypeface;
	private int mNum;
	/**
	 * Indexed by the clicked position in callIntent, then passed whole to the detail screen.
	 */
	private ArrayList<Article> mNewsArrayList;

	public ImageGridArrayAdapter(Context context, List<Article> listArray,
			Typeface typeface, int num, ArrayList<Article> submenuNews) {
		
		mContext = context;
		mObjects = listArray;
		mTypeface = typeface;
		mNum = num;
		mNewsArrayList = submenuNews;
		
	}

	public void remove(int position) {
		this.mObjects.remove(position);
		notifyItemRemoved(position);
	}

	private void callIntent(int position) {

		// Uses mNewsArrayList, not mObjects; after remove shrinks mObjects, positions in the two
		// lists no longer match.
		final String albumCode = mNewsArrayList.get(position).getAlbumCode();
		Intent i = new Intent(mContext, ImageDetailGridActivity.class);
		i.putExtra("categoryCode", albumCode);
		i.putExtra("pos", mNum);
		// Passed as a Serializable extra, so every Article in the list must be serializable when
		// the activity starts.
		i.putExtra("submenu", mNewsArrayList);
		i.putExtra("position", position);
		mContext.startActivity(i);
	}
	

	
	public class ViewHolderTypeNews extends RecyclerView.ViewHolder implements
	View.OnClickListener  {

		public ViewHolderTypeNews(View v) {
			 super(v);
			 item_image = (ImageView) v
						.findViewById(R.id.grid_item_image);
			 item_text = (TextView) v
					.findViewById(R.id.grid_text);

			 v.setOnClickListener(this);
		 }
		 
	

		 public ImageView item_image;
		 public TextView item_text;

		 @Override
		 public void onClick(View view) {
			
			 callIntent(getPosition());
		 }
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		 v = LayoutInflater.from(mContext).inflate(
					R.layout.grid_row_layout, parent, false);
		 return new ViewHolderTypeNews(v);
	}

	



	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		
		final Article news = mObjects.get(position);
		
		if (news != null) {
			
			try {
						ViewHolderTypeNews viewHolderTypeNews = (ViewHolderTypeNews) holder;
				
						String title = news.getTitle();
						// Empty or null titles leave the cell's previous text, and the typeface is
						// applied only when one was supplied.
						if (title != null && !title.equals("")) {
							viewHolderTypeNews.item_text.setText(title);
							if(mTypeface!=null)
							viewHolderTypeNews.item_text.setTypeface(
									mTypeface);
						}
						
						// Set image if exists
						
						String imgWeb = news.getImgWeb();
						// Falls back from web image to mobile image to thumbnail whenever a value
						// is null or empty.
						if (imgWeb != null) {
							if (imgWeb.equals(""))
								imgWeb = news.getImgMob();
							if (imgWeb != null && imgWeb.equals(""))
								imgWeb = news.getThumbnail();
						} else {
							imgWeb = news.getImgMob();
							if (imgWeb != null) {
								if (imgWeb.equals(""))
									imgWeb = news.getThumbnail();
							} else {
								imgWeb = news.getThumbnail();
							}
						}

						// Set image if exists
						if (imgWeb != null) {
							try {
								// Cuts the URL before ".image", as in "x/pic.image.jpg" to
								// "x/pic". When it is missing, substring with -1 throws, the catch
								// keeps imgWeb unchanged, and the full URL is loaded.
								imgWeb = imgWeb.substring(0,imgWeb.indexOf(".image"));
								
							} catch (ArrayIndexOutOfBoundsException er) {
							er.printStackTrace();
								} catch (Exception ex) {
							ex.printStackTrace();
						}
							// An empty value shows the placeholder through Glide without a center
							// crop, unlike the Picasso path below.
							if(imgWeb.equals("")){
								
								Glide.with(mContext).load(R.drawable.noimage)
								.into(viewHolderTypeNews.item_image);
								
							}else{
								
								Picasso.get().load(imgWeb)
								.config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage)
								.error(R.drawable.noimage).fit().centerCrop().tag(mContext)
								.into(viewHolderTypeNews.item_image);
								
							}
						
					}
		else{
			// No image source at all also falls back to the local placeholder.
			Glide.with(mContext).load(R.drawable.noimage)
			.into(viewHolderTypeNews.item_image);
				
		}

				}catch(Exception ex){
					ex.printStackTrace();
				}
		}
	}

	

	@Override
	public int getItemCount() {
		return mObjects.size();
	}

	
}
