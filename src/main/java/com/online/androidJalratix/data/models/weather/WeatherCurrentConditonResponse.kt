/*
 * Names a list type of current-condition records so Gson can parse a JSON array into it.
 */
package com.online.androidJalratix.data.models.weather

import java.util.ArrayList

class WeatherCurrentConditonResponse : ArrayList<WeatherCurrentCondition>()
