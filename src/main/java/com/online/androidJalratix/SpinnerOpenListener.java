package com.online.AndroidJalratix;

/**
 * Told by the settings' weather and district spinners when they open.
 */
public interface SpinnerOpenListener {
    void onWeatherSpinnerOpened();

    void onDistrictSpinnerOpened();
}
