/*
 * Groups device helpers used by the tracker (identifiers, timestamps, connectivity, location
 * lookup, map conversion and UTF-8 sizing), plus a background task for advertising data. Two
 * companion fields are shared state: AdvertisingInfoTask sets advertisingId, an uppercase SHA-1
 * hex string, in doInBackground, and sets advertisingInfo in onPostExecute on the main thread.
 * getHashedDeviceId returns advertisingId once it is set and otherwise hashes a device identifier
 * joined with the package name, so its result can change after the task has run. The task calls
 * getLastKnownLocation to add coordinates and a geocoded city and country to its map.
 */
package com.miteria.lens

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.provider.Settings
import android.telephony.TelephonyManager
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID

class TrackerUtils {

    companion object {
        val tag: String = "p"

        /**
         * Set by AdvertisingInfoTask.onPostExecute when the task yields a non-empty map; it is
         * null until then.
         */
        var advertisingInfo: HashMap<String, Any>? = null

        /** SHA-1 hex digest of the advertising ID, once retrieved  */
        var advertisingId: String? = null

        /** Generates a Universally Unique Identifier in String format  */
        fun generateUuid(): String {
            val uuid = UUID.randomUUID().toString()
            return uuid
        }

        /**
         * Generates the current timestamp in UTC time as a String in ISO 8601 format:
         * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
         */
        fun formatUtcTimestamp(): String {
            val utcDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            // The zone is set to UTC so the literal 'Z' in the pattern is accurate, and Locale.US
            // keeps the digits ASCII. A new formatter is made on each call.
            utcDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val utcDate = utcDateFormat.format(Date())

            return utcDate
        }

        /**
         * Return a boolean value indicating if the device is connected to a valid network connection
         * for the tracker to send data
         */
        fun isNetworkConnected(context: Context?): Boolean {
            LensLogger.logVerbose(tag, "Checking tracker internet connectivity.")
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return try {
                val activeNetwork = cm.activeNetworkInfo ?: return false
                activeNetwork.isConnected
            } catch (se: SecurityException) {
                // A SecurityException, as when the network-state permission is missing, is treated
                // as connected so that sending is still tried.
                true
            }
        }

        /** Convert simple map objects to JSONObjects  */
        fun toJsonObject(map: Map<*, *>): JSONObject {
            LensLogger.logVerbose(tag, "Converting a map to a JSONObject: %s", map)
            return JSONObject(map)
        }

        /**
         * Returns the hashed advertising ID if already known, otherwise the device ID
         * hashed as hex digest with SHA1 algorithm
         */
        fun getHashedDeviceId(context: Context): String {
            val cachedId = advertisingId
            // A stored advertising hash wins; an empty string counts as not stored.
            if (cachedId != null && cachedId.isNotEmpty()) return cachedId

            ContextHolder.contextRef = WeakReference(context)
            val holder = ContextHolder.contextRef
            // The context passes through ContextHolder's shared weak reference; if it has been
            // collected, the result is an empty string.
            val mContext = holder?.get() ?: return ""
            var deviceId = Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
            // A null ANDROID_ID, or one equal to this fixed value, falls back to the telephony
            // device ID and then to a random long. The random case gives a new hash on each such
            // call.
            if ("9774d56d682e549c" == deviceId || deviceId == null) {
                val tm = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                deviceId = tm.deviceId
                if (deviceId == null) {
                    deviceId = Random().nextLong().toString()
                }
            }
            // Appending the package name makes the same device ID hash differently in each app.
            deviceId += mContext.packageName

            var digest: MessageDigest? = null
            try {
                digest = MessageDigest.getInstance("SHA-1")
            } catch (e1: NoSuchAlgorithmException) {
                e1.printStackTrace()
            }

            // If SHA-1 is unavailable or UTF-8 encoding fails, deviceIdHash stays null and the
            // method returns an empty string.
            var deviceIdHash: ByteArray? = null
            if (digest != null) {
                try {
                    deviceIdHash = digest.digest(deviceId.toByteArray(charset("UTF-8")))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

            }

            val sb = StringBuilder()
            if (deviceIdHash != null) {
                for (a in deviceIdHash) {
                    // Each byte becomes two uppercase hex digits, so the 20-byte SHA-1 digest
                    // gives 40 chars; the byte -1 formats as FF.
                    sb.append(String.format("%02X", a))
                }
            }
            return sb.toString()
        }

        /**
         * Counts the bytes UTF-8 would use for each UTF-16 char: 1 up to 0x7F, 2 up to 0x7FF, 4
         * for a surrogate pair and 3 for other BMP chars. For "aé€" that gives 1 + 2 + 3 = 6.
         */
        fun utf8ByteLength(string: String): Long {
            var bytes = 0L
            var i = 0
            while (i < string.length) {
                val c = string[i]
                if (c.toInt() <= 0x007F) {
                    bytes++
                } else if (c.toInt() <= 0x07FF) {
                    bytes += 2
                } else if (c.toInt() in 0xD800..0xDFFF) {
                    bytes += 4
                    // Skips the second half of the pair, so the pair's 4 bytes are counted once.
                    i++
                } else if (c.toInt() <= 0xFFFF) {
                    bytes += 3
                } else {
                    bytes += 4
                }
                i++
            }
            return bytes
        }

        /** Returns the user's last known location if available  */
        fun getLastKnownLocation(context: Context?): Location? {
            var location: Location?
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // When both providers are on, the network fix is used and GPS is not read; with
            // neither on, null is returned at once.
            val isNetworkLocationEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val isGPSLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            location = null
            if (!isNetworkLocationEnabled && !isGPSLocationEnabled) {
                return location
            }

            try {
                if (isNetworkLocationEnabled) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    LensLogger.logDebug(tag, "Network location found: %s", location)
                } else if (isGPSLocationEnabled) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    LensLogger.logDebug(tag, "GPS location found: %s", location)
                }
            } catch (e: SecurityException) {
                // Missing location permission: no location is returned
            }

            return location
        }

        fun putIfPresent(key: String, value: Any?, map: MutableMap<String, Any?>) {
            // Null values and empty keys are skipped, and an existing key is overwritten.
            if (value != null && key.isNotEmpty()) {
                map.put(key, value)
            }
        }

        /** Returns the given value unchanged. */
        fun <T> identity(value: T): T {
            return value
        }
    }

    /**
     * AsyncTask that retrieves mobile advertising metadata (ID and LAT flag) provided by the
     * Google Play Services API, together with the last known location.
     */
    class AdvertisingInfoTask :
        AsyncTask<Context, Int, HashMap<String, Any>>() {
        override fun onProgressUpdate(vararg progress: Int?) {
            // intentionally blank
        }

        /** Collects the advertising and location data in the background.  */
        override fun doInBackground(vararg contexts: Context?): HashMap<String, Any>? {
            // Only the first context is used; a null one makes the task return null.
            val context = contexts[0]
            var advInfo: HashMap<String, Any>? = null
            if (context != null) {
                try {

                    // AdvertisingIdClient is accessed via reflection
                    val adClass =
                        Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")

                    // Play Services is reached by reflection. If the class or a method is absent,
                    // the exception is caught below and null is returned, because advInfo has not
                    // yet been made.
                    val info =
                        adClass.getMethod("getAdvertisingIdInfo", Context::class.java)
                            .invoke(null, context)

                    val isAdvLimited =
                        info.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(info) as Boolean
                    val id = info.javaClass.getMethod("getId").invoke(info) as String

                    var digest: MessageDigest? = null
                    try {
                        digest = MessageDigest.getInstance("SHA-1")
                    } catch (e1: NoSuchAlgorithmException) {
                        e1.printStackTrace()
                    }

                    var idHash: ByteArray? = null
                    if (digest != null) {
                        try {
                            // Uses the same SHA-1 uppercase hex encoding as getHashedDeviceId, so
                            // both give 40-char strings when hashing succeeds.
                            idHash = digest.digest(id.toByteArray(charset("UTF-8")))
                        } catch (e1: UnsupportedEncodingException) {
                            e1.printStackTrace()
                        }
                    }

                    val sb = StringBuilder()
                    if (idHash != null) {
                        for (b in idHash) {
                            sb.append(String.format("%02X", b))
                        }
                    }
                    // This is stored only for a non-empty ID; getHashedDeviceId then prefers
                    // it.
                    if (!id.isNullOrEmpty()) advertisingId = sb.toString()

                    // The map is always created, so location goes in too; the ID only when non-empty.
                    advInfo = HashMap()
                    if (!id.isNullOrEmpty()) {
                        // advrtId holds the raw ID and hasAdtrack holds the
                        // isLimitAdTrackingEnabled result.
                        advInfo.put("advrtId", id)
                        advInfo.put("hasAdtrack", isAdvLimited)
                    }

                    val location: Location? = getLastKnownLocation(context)
                    if (location != null) {
                        val latitude = location.latitude
                        val longitude = location.longitude
                        advInfo!!.put("latitude", latitude)
                        advInfo.put("longitude", longitude)

                        val gcd = Geocoder(context, Locale.getDefault())
                        // Asks for at most one address; a missing locality or country name leaves
                        // that key out. If geocoding throws, the catch below lets the method
                        // return the map built so far.
                        val addresses = gcd.getFromLocation(latitude, longitude, 1)

                        val cityName: String? = addresses?.firstOrNull()?.locality
                        val countryName: String? = addresses?.firstOrNull()?.countryName

                        if (cityName != null) advInfo.put("city", cityName)
                        if (countryName != null) advInfo.put("country", countryName)
                    }
                    return advInfo
                } catch (e: Exception) {
                    println(e)
                }

            }
            return advInfo
        }

        /** Handle updating objects once the task has finished  */
        override fun onPostExecute(advertisingInfo: HashMap<String, Any>?) {
            // A null or empty result leaves any earlier advertisingInfo in place.
            val hasValues = advertisingInfo != null && !advertisingInfo!!.isEmpty()
            if (hasValues) {
                // onPostExecute runs on the main thread, so this write happens there rather than
                // in doInBackground.
                TrackerUtils.advertisingInfo = advertisingInfo
            }
        }
    }
}
