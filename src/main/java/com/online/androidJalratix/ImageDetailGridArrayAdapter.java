/*
 * Binds a list of articles to grid cells that show a title and an image, for a RecyclerView inside
 * ImageDetailspinnerFragment. A click on a cell is passed to the fragment's OnClick with the
 * cell's adapter position. The typeface is held through a weak reference, so once it is collected
 * the title is set with a null typeface. remove and removeData change the list passed in by the
 * caller and notify the view.
 */
package com.online.AndroidJalratix;

import android.content.Context;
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
import com.online.AndroidJalratix.fragment.ImageDetailspinnerFragment;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;

public class ImageDetailGridArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ImageDetailspinnerFragment frag;

	private Context mContext;
	private List<Article> mObjects;
	/**
	 * Read through get() on every bind, so the text can lose the custom font once the typeface is
	 * collected.
	 */
	private WeakReference<Typeface> mTypefaceWeak;
	

	public ImageDetailGridArrayAdapter(ImageDetailspinnerFragment speialSectionslistFragment,
			Context context, List<Article> objects,
			WeakReference<Typeface> typeFaceWeak) {
	
		frag = speialSectionslistFragment;
		mContext = context;
		mObjects = objects;
		mTypefaceWeak = typeFaceWeak;
	
	}

	public void remove(int position) {
		// The list passed to the constructor is changed in place, so the caller's list shrinks
		// too.
		this.mObjects.remove(position);
		notifyItemRemoved(position);
	}
	public void removeData() {
		this.mObjects.clear();
		notifyDataSetChanged();
	}
	private void callIntent(int position) {
		// The fragment gets the adapter position; it resolves the article itself.
		frag.OnClick(position);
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

		getItemViewType(position);
		final Article news = mObjects.get(position);
		
		if (news != null) {
			
			try {
						ViewHolderTypeNews viewHolderTypeNews = (ViewHolderTypeNews) holder;
				
						String title = news.getTitle();
						if (title != null) {
							viewHolderTypeNews.item_text.setText(title);
							viewHolderTypeNews.item_text.setTypeface(
									mTypefaceWeak.get());
						}
						
						// Set image if exists
						String url;
						String imgWeb = news.getImgWeb();
						// Picks the first non-null, non-empty source in order: web image, then
						// mobile image, then thumbnail. An empty web value falls to mobile, and an
						// empty or null mobile value falls to thumbnail.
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

						if (imgWeb != null) {
							try {
								// Trims the URL at ".image"; for example, "x/pic.image.jpg"
								// becomes "x/pic". Without ".image", indexOf returns -1, substring
								// throws, and the catch below keeps the full URL.
								url = imgWeb.substring(0,imgWeb.indexOf(".image"));
							} catch (ArrayIndexOutOfBoundsException er) {
								er.printStackTrace();
								url = imgWeb;
							} catch (Exception ex) {
								ex.printStackTrace();
								url = imgWeb;
							}
							// An empty URL would give Picasso nothing to load, so the local
							// placeholder is shown through Glide instead.
							if (url.equals("")) {
								Glide.with(mContext)
										.load(R.drawable.noimage)
										.centerCrop()
										.into(viewHolderTypeNews.item_image);
							} else {
								// Tagged with the context so its loads can be paused or cancelled
								// as a group; RGB_565 uses less memory per pixel.
								Picasso.get().load(url)
										.config(Bitmap.Config.RGB_565)
										.placeholder(R.drawable.noimage)
										.error(R.drawable.noimage)
										.fit().centerCrop()
										.tag(mContext)
										.into(viewHolderTypeNews.item_image);
							}

						} else {
							Glide.with(mContext).load(R.drawable.noimage)
							.centerCrop()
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
