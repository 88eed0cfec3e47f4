/*
 * Feeds a list of strings into an AdapterView such as a list or spinner, one TextView row per
 * string. The row layout is chosen by the From tag passed to the constructor. Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.online.AndroidJalratix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class WeatherAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> titles;
	private Context context;
	private String From;



	public WeatherAdapter(List<String> titles, Context context, String from) {
		this.titles = titles;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.From = from;
	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Zeroes the parent's padding each time a drop-down row is built. BaseAdapter's default
		// then returns getView's row.
		parent.setPadding(0,0,0,0);
		return super.getDropDownView(position, convertView, parent);
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			// A layout is picked only when a new row is inflated, and only for these three exact,
			// case-sensitive tags.
			if(From.equals("Weather_main"))
				convertView = inflater.inflate(R.layout.weather_item, null);
			else if(From.equals("Weather_sub"))
				convertView = inflater.inflate(R.layout.weather_item_sub, null);
			else if(From.equals("SettingsActivity"))
				convertView = inflater.inflate(R.layout.weather_item_settings, null);

			holder = new ViewHolder();
			holder.textTitle = (TextView) convertView.findViewById(R.id.textTitle);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so no findViewById is needed.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.textTitle.setText(titles.get(position));


		return convertView;
	}

	private static class ViewHolder {
		TextView textTitle;
	}

}
