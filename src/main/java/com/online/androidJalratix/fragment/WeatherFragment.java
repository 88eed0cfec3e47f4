/*
 * Shows current weather for a place picked from two linked spinners. The main spinner chooses a
 * region, which fills the sub spinner from a string-array resource. The sub spinner's place text
 * is looked up in a name-to-URL map to start a Volley GET, whose string reply is unwrapped, parsed
 * with JSONObject, mapped by Gson into WeatherGson and drawn by setView, while any failure shows a
 * retry panel. Saved positions from shared preferences choose the first selections, and the retry
 * button replays the saved main selection. The region title and place name are sent as a tracking
 * event while the page is visible, either when the data loads or when the page becomes visible
 * later.
 */
package com.online.AndroidJalratix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.WeatherAdapter;
import com.online.AndroidJalratix.beans.WeatherGson;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.SquareImageView;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * All view references are kept as fields because the spinner listeners and Volley callbacks write
 * to them after onCreateView has returned.
 */
public class WeatherFragment extends Fragment {
    private ProgressBar mprogressBar;
    private boolean callWebServiceStatus = true;
    private ImageView imageViewIcon;
    private TextView textViewTemperature, place_weather, unableText, textViewTemperatureType, mTexthumidity, mTextvisibility, mTextcloudCover;
    private SquareImageView bgWeather;
    private View unableView;
    private AppCompatSpinner spinnerMain, spinnerSub;
    /**
     * Maps a place label to its weather URL; it is filled in onCreateView, and the sub listener
     * looks places up in it by their exact text.
     */
    private HashMap<String, String> urlList;
    private WeatherAdapter adapterMain, adapterSub;
    private Button retryButton;
    /**
     * title holds the main spinner's current region text and subTitle holds the place text read
     * when a response parses; both go into the tracking event.
     */
    private String title, subTitle;
    private SharedPreferences appSettings;
    /**
     * Start positions read once from the channel_settings preferences; savedSubPostion is reset to
     * 0 when it does not fit a sub list, and then stays 0 for later lists.
     */
    private int savedMainPostion, savedSubPostion;
    private RelativeLayout relWeather;
    /**
     * Set by setUserVisibleHint; it decides whether a successful load records a tracking event
     * straight away.
     */
    private boolean isPageVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public WeatherFragment() {

    }

    /**
     * Takes no arguments, so every instance starts from the saved preferences alone.
     */
    public static WeatherFragment newInstance() {
        WeatherFragment fragment = new WeatherFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weather_fragment, container, false);
        spinnerMain = (AppCompatSpinner) view.findViewById(R.id.spinnerMain);
        relWeather = (RelativeLayout) view.findViewById(R.id.weather_layout);
        mprogressBar = (ProgressBar) view.findViewById(R.id.progressBarHolder);
        // The map is built before any listener is attached, because a sub selection looks places
        // up in it as soon as it fires.
        urlList = loadUrl();
        spinnerSub = (AppCompatSpinner) view.findViewById(R.id.spinnerSub);
        place_weather = (TextView) view.findViewById(R.id.place_weather);
        unableView = view.findViewById(R.id.unableView);
        // The failure panel starts hidden and is shown only by a failed request or parse.
        unableView.setVisibility(View.GONE);
        unableText = (TextView) view.findViewById(R.id.unableReason);
        textViewTemperature = (TextView) view.findViewById(R.id.textTemperature);
        textViewTemperatureType = (TextView) view.findViewById(R.id.textType);
        bgWeather = (SquareImageView) view.findViewById(R.id.im_clouds);
        imageViewIcon = (ImageView) view.findViewById(R.id.imageWeather);
        mTexthumidity = (TextView) view.findViewById(R.id.texthumidity);
        mTextvisibility = (TextView) view.findViewById(R.id.textVisibility);
        mTextcloudCover = (TextView) view.findViewById(R.id.textcloudCover);
        appSettings = getActivity().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        // When neither key is present, both positions default to 0, the first item of each list.
        if (appSettings.contains("weather_main_postion")) {
            savedMainPostion = appSettings.getInt("weather_main_postion", 0);
        } else {
            savedMainPostion = 0;
        }
        if (appSettings.contains("weather_subn_postion")) {
            savedSubPostion = appSettings.getInt("weather_subn_postion", 0);
        } else {
            savedSubPostion = 0;
        }
        adapterMain = new WeatherAdapter(getMainTitles(), getActivity(), "Weather_main");
        spinnerMain.setAdapter(adapterMain);
        // The selection is posted so it runs after the adapter has been attached, and any
        // exception it raises is only printed. This leaves the spinner on its default item.
        spinnerMain.post(() -> {
            try {
                spinnerMain.setSelection(savedMainPostion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        spinnerMain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The title is compared case-insensitively with five region names. A title that
                // matches none of them leaves the sub spinner and its listener as they were.
                title = (String) adapterMain.getItem(position);
                if (title.equalsIgnoreCase("Kerala")) {
                    setSubSpinner(getKeralaList());
                } else if (title.equalsIgnoreCase("india")) {
                    setSubSpinner(getIndia());
                } else if (title.equalsIgnoreCase("gcc countries")) {
                    setSubSpinner(getGccCountries());
                } else if (title.equalsIgnoreCase("Americas")) {
                    setSubSpinner(getAmericanList());
                } else if (title.equalsIgnoreCase("Europe")) {
                    setSubSpinner(getEuropeList());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Retry hides the failure panel only when a connection is present, and then replays the
        // saved main position.
        view.findViewById(R.id.retry).setOnClickListener(view1 -> {
            if (MMApp.get().isInternetPresent()) {
                unableView.setVisibility(View.GONE);
            }
            // Setting a selection that is already current would not notify the listener again. In
            // that case the listener is called directly with a null view, which rebuilds the sub
            // spinner so that its selection can start a new request.
            if (spinnerMain.getSelectedItemPosition() == savedMainPostion) {
                spinnerMain.getOnItemSelectedListener().onItemSelected(spinnerMain, null, savedMainPostion, 0);
            } else {
                spinnerMain.setSelection(savedMainPostion);
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        spinnerMain = null;
        spinnerSub = null;
        adapterMain = null;
        adapterSub = null;
    }

    /**
     * Runs on every region change. It builds a fresh adapter and listener for the given place
     * list, then applies savedSubPostion once the spinner has handled the new adapter.
     */
    private void setSubSpinner(List<String> objects) {
        adapterSub = new WeatherAdapter(objects, getActivity(), "Weather_sub");
        spinnerSub.setAdapter(adapterSub);
        spinnerSub.post(() -> {
            try {
                if (spinnerSub != null) {
                    // Clamps a saved index that does not fit this list, so 12 against a 10-item
                    // list becomes 0. The field itself is overwritten, which means the old index
                    // is lost for the other regions.
                    if (savedSubPostion >= spinnerSub.getCount()) {
                        savedSubPostion = 0;
                    }
                    spinnerSub.setSelection(savedSubPostion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        spinnerSub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Guards against a missing map, a destroyed adapter and a stale position. The
                    // place text must match a key in urlList exactly, spaces and commas included,
                    // or the lookup gives null. Any exception raised here is swallowed.
                    if (urlList != null && adapterSub != null && position < adapterSub.getCount()) {
                        String area = (String) adapterSub.getItem(position);
                        place_weather.setText(area);
                        callWebService(urlList.get(area), position);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Each of these getters wraps a string-array resource with Arrays.asList, which gives a
     * fixed-size list backed by the array. Its entries become the spinner labels and, for the
     * region lists, the keys looked up in urlList.
     */
    private List<String> getMainTitles() {
        String[] titiles = getActivity().getResources().getStringArray(R.array.main_spinner);
        List<String> fourmainTabsList = Arrays.asList(titiles);
        return fourmainTabsList;
    }

    private List<String> getKeralaList() {
        String[] titiles = getActivity().getResources().getStringArray(R.array.kerala);
        List<String> fourmainTabsList = Arrays.asList(titiles);
        return fourmainTabsList;
    }

    private List<String> getIndia() {
        String[] titiles = getActivity().getResources().getStringArray(R.array.india);
        List<String> fourmainTabsList = Arrays.asList(titiles);
        return fourmainTabsList;
    }

    private List<String> getGccCountries() {
        String[] titiles = getActivity().getResources().getStringArray(R.array.gcc_countries);
        List<String> fourmainTabsList = Arrays.asList(titiles);
        return fourmainTabsList;
    }

    private List<String> getAmericanList() {
        String[] titiles = getActivity().getResources().getStringArray(R.array.America);
        List<String> fourmainTabsList = Arrays.asList(titiles);
        return fourmainTabsList;
    }

    private List<String> getEuropeList() {
        String[] titiles = getActivity().getResources().getStringArray(R.array.europe);
        List<String> fourmainTabsList = Arrays.asList(titiles);
        return fourmainTabsList;
    }

    /**
     * Starts one GET for the place at position. The position is kept so the success handler can
     * read the place name from the sub spinner when the reply arrives.
     */
    private void callWebService(String url, final int position) {
        callWebServiceStatus = false;
        StringRequest jsonResponse = new StringRequest(Request.Method.GET,
                url,
                response -> {
                    WeatherGson weatherResult = null;
                    try {
                        // the payload is wrapped in two extra characters on each side and has escaped quotes
                        response = response.substring(2, response.length() - 2);
                        // Every backslash is removed before parsing, which turns escaped quotes
                        // into plain ones. A reply shorter than four characters, or one that is
                        // still not valid JSON, throws and lands in the catch below.
                        JSONObject jsonObject = new JSONObject(response.replaceAll("\\\\", ""));
                        // The JSONObject is turned back into a string only so that Gson receives
                        // normalized JSON text.
                        String jesonObject = String.valueOf(jsonObject);
                        Gson gson = new Gson();
                        weatherResult = gson.fromJson(jesonObject, WeatherGson.class);
                        // The place name is read at response time; setUserVisibleHint later
                        // replays it as the subtitle.
                        subTitle = (String) spinnerSub.getItemAtPosition(position);
                        // The event is tracked only while the page is shown. Otherwise it waits
                        // until setUserVisibleHint reports the page as visible.
                        if (isPageVisible) {
                            TrackerEvents.trackViewedWeather(Tracker.instance(), getContext(), title, subTitle);
                        }
                    } catch (Exception e) {
                        // A parse failure hides the progress bar and shows the retry panel. The
                        // no-internet text is set only when there is no connection and the
                        // fragment is still added; otherwise the panel keeps its existing text.
                        e.printStackTrace();
                        mprogressBar.setVisibility(View.GONE);
                        unableView.setVisibility(View.VISIBLE);
                        if (!MMApp.get().isInternetPresent() && isAdded()) {
                            unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                        }
                    }
                    // Only a successfully parsed result reaches the views. An exception from
                    // setView is printed after the progress bar has already been hidden.
                    if (weatherResult != null) {
                        try {
                            relWeather.setVisibility(View.VISIBLE);
                            mprogressBar.setVisibility(View.GONE);
                            setView(weatherResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                error -> {
                    // Network and HTTP errors reported by Volley take the same path as a parse
                    // failure.
                    mprogressBar.setVisibility(View.GONE);
                    unableView.setVisibility(View.VISIBLE);
                    if (!MMApp.get().isInternetPresent() && isAdded()) {
                        unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                    }
                });
        // Caching is turned off, so every selection or retry fetches fresh data. The shared queue
        // reached through MySingleton runs the request and invokes one of the two callbacks.
        jsonResponse.setShouldCache(false);
        MySingleton.addToRequestQueue(jsonResponse);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isPageVisible = true;
            try {
                if (subTitle != null) {
                    TrackerEvents.trackViewedWeather(Tracker.instance(), getContext(), title, subTitle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            isPageVisible = false;
        }
    }

    private void setView(WeatherGson weatherResult) {
        // Does nothing once the fragment is no longer added, because the font, resource and asset
        // lookups below go through the activity.
        if (isAdded()) {
            // Values are shown with fixed suffixes, so a temperature of 31 and a humidity of 70
            // display as 31°C and 70%. Visibility is passed through without a suffix.
            textViewTemperature.setText(weatherResult.getTempCelcius() + "°C");
            textViewTemperatureType.setText(weatherResult.getDesc());
            mTexthumidity.setText(weatherResult.getHumidity() + "%");
            mTexthumidity.setTypeface(FontCache.get("fonts/Roboto-Light.ttf", getActivity()));
            mTextvisibility.setText(weatherResult.getVisibility());
            mTextvisibility.setTypeface(FontCache.get("fonts/Roboto-Light.ttf", getActivity()));
            mTextcloudCover.setText(weatherResult.getCloudCover() + "%");
            mTextcloudCover.setTypeface(FontCache.get("fonts/Roboto-Light.ttf", getActivity()));
            // These background checks run in sequence and each match replaces the image, so the
            // last matching group wins. An icon class containing both cloud and rain ends on the
            // rain image. A class that matches none keeps the previous background, and a null icon
            // class throws into the caller's catch.
            if (weatherResult.getIconClass().toLowerCase().contains("cloud") || weatherResult.getIconClass().toLowerCase().contains("clear")) {
                Drawable drawable = getResources().getDrawable(R.drawable.cloudy);
                bgWeather.setImageDrawable(drawable);
            }
            if (weatherResult.getIconClass().toLowerCase().contains("snow") || weatherResult.getIconClass().toLowerCase().contains("fog") || weatherResult.getIconClass().toLowerCase().contains("mist")) {
                Drawable drawable = getResources().getDrawable(R.drawable.snow);
                bgWeather.setImageDrawable(drawable);
            }
            if (weatherResult.getIconClass().toLowerCase().contains("rain") || weatherResult.getIconClass().toLowerCase().contains("storm") || weatherResult.getIconClass().toLowerCase().contains("thunder")) {
                Drawable drawable = getResources().getDrawable(R.drawable.rain);
                bgWeather.setImageDrawable(drawable);
            }
            if (weatherResult.getIconClass().toLowerCase().contains("sunny")) {
                Drawable drawable = getResources().getDrawable(R.drawable.sunny_test);
                bgWeather.setImageDrawable(drawable);
            }
            // An icon class of notavailable reuses the snow background.
            if (weatherResult.getIconClass().toLowerCase().contains("notavailable")) {
                Drawable drawable = getResources().getDrawable(R.drawable.snow);
                bgWeather.setImageDrawable(drawable);
            }
            // The icon is an asset named after the icon class plus .png, and try-with-resources
            // closes the stream. A missing asset is ignored, so the previous icon stays on screen.
            try (InputStream iconStream = getActivity().getAssets().
                    open(weatherResult.getIconClass() + ".png")) {
                Drawable drawable = Drawable.createFromStream(iconStream, null);
                imageViewIcon.setImageDrawable(drawable);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds the place-label to URL map used by the sub listener. Keys must match the sub spinner
     * resource entries character for character, including spacing around commas. Each URL carries
     * the city, an optional country and a region group in its query.
     */
    private HashMap<String, String> loadUrl() {

        HashMap<String, String> urlHashMap = new HashMap<>();
        //India
        urlHashMap.put("Thiruvananthapuram", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Thiruvananthapuram%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Kollam", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kollam%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Pathanamthitta", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Pathanamthitta%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Alappuzha", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Alappuzha%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Kottayam", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kottayam%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Idukki", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Idukki%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Ernakulam", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Ernakulam%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Thrissur", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Thrissur%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Palakkad", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Palakkad%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Malappuram", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Malappuram%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Kozhikode", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kozhikode%2C+India&country=&region=IndiaInternational");
        // The key is the label shown in the spinner; the city sent in the query can differ from
        // it, as in this entry.
        urlHashMap.put("Wayanad", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kalpetta%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Kannur", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kannur%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Kasaragod", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kasaragod%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Mumbai", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Mumbai%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Delhi", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Delhi%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Bangalore", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Bangalore%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Hyderabad", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Hyderabad%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Chennai", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Chennai%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Kolkata", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kolkata%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Ahmedabad", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Ahmedabad%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Jaipur", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Jaipur%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Lucknow", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Lucknow%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Patna", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Patna%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Srinagar", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Srinagar%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Ranchi", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Ranchi%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Surat", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Surat%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Visakhapatnam", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Visakhapatnam%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Agra", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Agra%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Varanasi", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Varanasi%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Coimbatore", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Coimbatore%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Chandigarh", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Chandigarh%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Mysore", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Mysore%2C+India&country=&region=IndiaInternational");
        urlHashMap.put("Panaji", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Panaji%2C+India&country=&region=IndiaInternational");

        //GCCCOUNTRIES
        urlHashMap.put("Dubai, United Arab Emirates", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Dubai%2C+United%20Arab%20Emirates&country=UAE&region=Gulf");
        // This key has a space before the comma, and the matching resource entry must have it too
        // for the lookup to succeed.
        urlHashMap.put("Abu Dhabi , United Arab Emirates", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Abu%20Dhabi%2C+United%20Arab%20Emirates&country=UAE&region=Gulf");
        urlHashMap.put("Umm Al Qaiwain,United Arab Emirates", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Umm%20Al%20Qaiwain%2C+United%20Arab%20Emirates&country=UAE&region=Gulf");
        urlHashMap.put("Sharjah, United Arab Emirates", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Sharjah%2C+United%20Arab%20Emirates&country=UAE&region=Gulf");
        urlHashMap.put("Fujairah, United Arab Emirates", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Fujairah%2C+United%20Arab%20Emirates&country=UAE&region=Gulf");
        urlHashMap.put("Mecca, Saudi Arabia", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Mecca%2C+Saudi%20Arabia&country=Saudi%20Arabia&region=Gulf");
        urlHashMap.put("Kuwait City, Kuwait", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kuwait%20City%2C+Kuwait&country=Kuwait&region=Gulf");
        urlHashMap.put("Doha, Qatar", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Doha%2C+Qatar&country=Qatar&region=Gulf");
        urlHashMap.put("Muscat, Oman", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Muscat%2C+Oman&country=Oman&region=Gulf");
        urlHashMap.put("Manama, Bahrain", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Manama%2C+Bahrain&country=Bahrain&region=Gulf");

        //AMERICACOUNTRIES

        urlHashMap.put("Washington, DC", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Washington%2C+United%20States%20Of%20America&country=&region=Americas");

        // These keys drop the spaces that their URLs keep, encoded, in the city name.
        urlHashMap.put("NewYork,NY", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=New%20York%2C+United%20States%20Of%20America&country=&region=Americas");

        urlHashMap.put("LosAngeles,CA", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Los%20Angeles%2C+United%20States%20Of%20America&country=&region=Americas");

        urlHashMap.put("Chicago,IL", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Chicago%2C+United%20States%20Of%20America&country=&region=Americas");

        urlHashMap.put("Ottawa, Canada", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Ottawa%2C+Canada&country=&region=Americas");
        urlHashMap.put("Toronto, Canada", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Toronto%2C+Canada&country=&region=Americas");

        //EUROPEAN COUNTRIES

        urlHashMap.put("London,United Kingdom", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=London%2C+United%20Kingdom&country=&region=Europe");

        urlHashMap.put("Paris,France", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Paris%2C+France&country=&region=Europe");

        urlHashMap.put("Berlin,Germany", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Berlin%2C+Germany&country=&region=Europe");

        urlHashMap.put("Amsterdam,Netherlands", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Amsterdam%2C+Netherlands&country=&region=Europe");

        urlHashMap.put("Moscow,Russia", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Moscow%2C+Russia&country=&region=Europe");

        urlHashMap.put("Istanbul,Turkey", "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Istanbul%2C+Turkey&country=&region=Europe");

        return urlHashMap;

    }

    /**
     * Builds the same map off the main thread. On completion, a non-null map replaces urlList and
     * both spinners are made visible. onPostExecute uses the spinner fields, which onDestroy sets
     * to null.
     */
    private class LoadDataFromResource extends AsyncTask<Void, Void, HashMap<String, String>> {

        @Override
        protected HashMap<String, String> doInBackground(Void... voids) {
            return loadUrl();
        }

        @Override
        protected void onPostExecute(HashMap<String, String> s) {
            super.onPostExecute(s);
            if (s != null) {
                urlList = s;
                spinnerMain.setVisibility(View.VISIBLE);
                spinnerSub.setVisibility(View.VISIBLE);
            }
        }
    }

}
