package com.renvofen.lens.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.renvofen.lens.events.ContextBuild;
import com.renvofen.lens.payload.Payload;
import com.renvofen.lens.payload.SelfDescribingJson;
import com.renvofen.lens.payload.TrackerPayload;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    private static final String TAG = Util.class.getSimpleName();
    private static AtomicBoolean getAppContext = new AtomicBoolean(false);
    public static HashMap<String, Object> locationAndAdvIdMap;
    public static HashMap<String, Object> campaignMap;
    private static SelfDescribingJson appContext;
    private static SelfDescribingJson buildContext;

    private static AtomicBoolean geoLocationContextAttempted = new AtomicBoolean(false);

    private static SelfDescribingJson mobileContext = null;
    private static SelfDescribingJson networkContext = null;
    private static AtomicBoolean mobileContextAttempted = new AtomicBoolean(false);
    private static AtomicBoolean networkContextAttempted = new AtomicBoolean(false);


    /**
     * Gets the current timestamp in milliseconds
     *
     * @return the timestamp in milliseconds
     */
    public static Long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static String getTime() {
        SimpleDateFormat simpleDate;
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. The 'Z' is a
        // literal, so the UTC time zone below is what makes it true.
        simpleDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        simpleDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDate.format(new Date());
    }

    /**
     * Encodes a string to Base64 without line wrapping, using the Android Base64 class.
     *
     * @param input String to encode
     * @return Base64 encoded string input
     */
    public static String base64Encode(String input) {
        // getBytes uses the platform default charset, which is UTF-8 on Android. For example,
        // "abc" encodes to "YWJj" with no trailing newline.
        return Base64.encodeToString(input.getBytes(), Base64.NO_WRAP);
    }

    /**
     * @return a Version 4 (randomly generated) UUID
     */
    public static String getEventId() {
        // A new random value on every call, so each event gets its own id.
        return UUID.randomUUID().toString();
    }

    /**
     * Supports building a `JSONObject` at API levels < 19 in which `new JSONObject(Map)` isn't
     * available.
     *
     * @param map The map to convert
     * @returns A JSONObject
     */
    public static JSONObject mapToJSONObject(Map map) {
        // JSONObject(Map map) constructor is available at 19+
        if (Build.VERSION.SDK_INT >= 19) {
            return new JSONObject(map);
        }

        JSONObject jo = new JSONObject();
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            // Keys must be Strings; any other key type throws ClassCastException here.
            String key = (String) e.getKey();
            Object value = getJsonSafeObject(e.getValue());

            try {
                jo.put(key, value);
            }
            catch (JSONException ex) {
                Logger.e(TAG, "Could not put key '%s' and value '%s' into new JSONObject: %s", key, value, ex);
                ex.printStackTrace();
            }
        }
        return jo;
    }

    /**
     * Supports sanitization of a map to contain just objects that are compatible with a `JSONObject`
     * at API levels < 19.
     * <p/>
     * Part of the fallback for building a `JSONObject` in `mapToJSONObject`.
     *
     * @param jsonSafeValue The object to sanitize
     * @returns The object if it is JsonSafe, its string form for other java.* types, or null.
     */
    private static Object getJsonSafeObject(Object jsonSafeValue) {
        // JSONObject(Map) constructor is available at 19+
        // If it is possible that what we have is JsonSafe, return it.
        if (Build.VERSION.SDK_INT >= 19) {
            return jsonSafeValue;
        }
        else if (jsonSafeValue == null) {
            // JSONObject.NULL keeps the key present with a JSON null; a plain null would drop the
            // key.
            return JSONObject.NULL;
        }
        else if (jsonSafeValue instanceof JSONObject || jsonSafeValue instanceof JSONArray) {
            return jsonSafeValue;
        }
        else if (jsonSafeValue instanceof Collection) {
            JSONArray ja = new JSONArray();

            for (Object value : (Collection) jsonSafeValue) {
                ja.put(getJsonSafeObject(value));
            }

            return ja;
        }
        else if (jsonSafeValue.getClass().isArray()) {
            JSONArray ja = new JSONArray();
            int length = Array.getLength(jsonSafeValue);

            for (int i = 0; i < length; i += 1) {
                ja.put(getJsonSafeObject(Array.get(jsonSafeValue, i)));
            }

            return ja;
        }
        else if (jsonSafeValue instanceof Map) {
            // Nested maps recurse through mapToJSONObject, so the sanitizing applies at every
            // depth.
            return mapToJSONObject((Map) jsonSafeValue);
        }
        else if (jsonSafeValue instanceof Boolean || jsonSafeValue instanceof Byte ||
                jsonSafeValue instanceof Character || jsonSafeValue instanceof Double ||
                jsonSafeValue instanceof Float || jsonSafeValue instanceof Integer ||
                jsonSafeValue instanceof Long || jsonSafeValue instanceof Short ||
                jsonSafeValue instanceof String) {
            return jsonSafeValue;
        }
        // Other java.* types are represented by their string form
        else if (jsonSafeValue.getClass().getPackage().getName().startsWith("java.")) {
            return jsonSafeValue.toString();
        }
        // Non-java types become null. JSONObject.put with a null value removes the key, so such
        // entries are left out of the object.
        return null;
    }


    /**
     * Counts the bytes the string takes in UTF-8 without encoding it. For example, "aé€" is 1 + 2
     * + 3 = 6 bytes, and a character written as a surrogate pair adds 4.
     */
    public static long getUTF8Length(String message) {
        long charCount = 0;
        for (int i = 0; i < message.length(); i++) {
            char ch = message.charAt(i);
            long charBytes;
            if (ch <= 0x007F) {
                charBytes = 1;
            }
            else if (ch <= 0x07FF) {
                charBytes = 2;
            }
            else if ((ch >= 0xD800) && (ch <= 0xDFFF)) {
                // A surrogate pair is one code point above U+FFFF, which UTF-8 writes in 4 bytes;
                // i++ skips the low surrogate so the pair is not counted twice.
                charBytes = 4;
                i++;
            }
            else if (ch >= 0xFFFF) {
                charBytes = 4;
            }
            else {
                charBytes = 3;
            }
            charCount += charBytes;
        }
        return charCount;
    }

    /**
     * Is the tracker online (can it currently connect to the internet)
     *
     * @param context the context of the tracker
     * @return true if the tracker is online
     */
    public static boolean isOnline(Context context) {
        Logger.v(TAG, "Checking tracker internet connectivity.");

        // Starts as true, so a SecurityException leaves the tracker treated as online.
        boolean result = true;
        ConnectivityManager man = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            NetworkInfo info = man.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network.
            result = info != null && info.isConnected();
            Logger.d(TAG, "Tracker connection online: %s", result);
        }
        catch (SecurityException se) {
            // assume online when the connection state can't be read
            Logger.e(TAG, "Security exception checking connection: %s", se.toString());
        }

        return result;
    }

    /**
     * Turns an array of Longs in to a string of the numbers separated by commas
     *
     * @param longList the list of Longs
     * @return a string of numbers separated by commas
     */
    public static String joinLongList(List<Long> longList) {
        // Null elements are skipped without leaving an empty slot.
        String joinedList = "";
        for (int i = 0; i < longList.size(); i++) {
            Long x = longList.get(i);
            if (x != null) {
                joinedList += Long.toString(x);
                // Add a comma unless this is the last x
                if (i < longList.size() - 1) {
                    joinedList += ",";
                }
            }
        }
        // A trailing comma remains when the last element is null. For example, [1, null] builds
        // "1," and becomes "1" here. [1, null, 2] gives "1,2", and an empty list gives "".
        if (!joinedList.isEmpty() && joinedList.substring(joinedList.length() - 1).equals(",")) {
            joinedList = joinedList.substring(0, joinedList.length() - 1);
        }
        return joinedList;
    }

    /**
     * Build the context map; currently always empty
     */
    public static synchronized Map<String, Object> buildContext(TrackerPayload event, HashMap<String, Object> geoLocationContext, Context context, ContextBuild contextBuild) {
        HashMap<String, Object> contextMap = new HashMap<String, Object>();
        return contextMap;
    }

    /**
     * Build the Application Context map
     *
     * @param context the application context
     * @return a map with the application id, version and build
     */
    public static synchronized Map<String, Object> getAppContext(Context context) {
        HashMap<String, Object> contextMap = new HashMap<>();
        PackageInfo packageInfo;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // versionCode is stored as a String. If the package lookup fails, the map is returned
            // empty.
            addToMap("id", "YOUR_APP_ID", contextMap);
            addToMap("ver", packageInfo.versionName, contextMap);
            addToMap("build", "" + packageInfo.versionCode, contextMap);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return contextMap;
    }

    /**
     * Build the GeoLocation Context map
     *
     * @return a map with latitude, longitude, city and country, if known
     */
    public static synchronized Map<String, Object> getGeoLocationContext() {

        HashMap<String, Object> contextMap = new HashMap<>();
        // The map stays empty until getAdvertisingId has delivered a result. Keys whose values are
        // missing are left out.
        if (locationAndAdvIdMap != null && !locationAndAdvIdMap.isEmpty()) {
            addToMap("latitude", locationAndAdvIdMap.get("latitude"), contextMap);
            addToMap("longitude", locationAndAdvIdMap.get("longitude"), contextMap);
            addToMap("city", locationAndAdvIdMap.get("city"), contextMap);
            addToMap("country", locationAndAdvIdMap.get("country"), contextMap);
        }
        return contextMap;
    }

    /**
     * Gets the most accurate last known location of the enabled providers
     *
     * @param context the application context
     * @return the best last known location or null
     */
    public static Location getLocation(Context context) {
        Location bestLocation = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation throws SecurityException when location permission is missing.
        // Callers must be ready for it; getAdvertisingId catches it.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A lower accuracy value is a smaller error radius, so the most precise fix among the
            // enabled providers wins. Providers with no last fix are skipped.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * @param context the application context
     * @return the unique device id
     */
    public static String getUniqueDeviceId(Context context) {
        DeviceID deviceID = new DeviceID(context);
        String uuid = deviceID.getID();
        return uuid;

    }

    /**
     * Adds the campaign medium and source to the given map
     *
     * @param geoLocationContextMap the map to add to
     * @return the same map
     */
    public static synchronized Map<String, Object> getCampaign(Map<String, Object> geoLocationContextMap) {

        // Changes the caller's map in place and returns it. Existing "medium" and "source" values
        // are overwritten.
        addToMap("medium", "mobile-push", geoLocationContextMap);
        addToMap("source", "lens", geoLocationContextMap);

        return geoLocationContextMap;
    }


    /**
     * Build the Mobile Context map
     *
     * @param context the application context
     * @return a map with the device id, os, device, advertising id and screen details
     */
    public static synchronized Map<String, Object> getMobileContext(Context context) {

        HashMap<String, Object> mobileContextMap = new HashMap<>();


        addToMap("id", Util.getUniqueDeviceId(context), mobileContextMap);
        addToMap("type", Util.getOsType(), mobileContextMap);
        addToMap("os", Util.getOsVersion(), mobileContextMap);
        addToMap("name", Util.getDeviceName(), mobileContextMap);
        addToMap("model", Util.getDeviceModel(), mobileContextMap);
        addToMap("mfr", Util.getDeviceVendor(), mobileContextMap);
        // The advertising id keys are added only after the background loader has delivered a
        // non-empty map.
        if (locationAndAdvIdMap != null && !locationAndAdvIdMap.isEmpty()) {
            addToMap("advrtId", locationAndAdvIdMap.get("advrtId"), mobileContextMap);
            addToMap("hasAdtrack", locationAndAdvIdMap.get("hasAdtrack"), mobileContextMap);
        }
        addToMap("mfr", Util.getDeviceVendor(), mobileContextMap);
        putScreen(mobileContextMap, context);
        Logger.e("mobileContext", "**" + mobileContext);
        return mobileContextMap;
    }


    /**
     * Build the Network Context map
     *
     * @param context the application context
     * @return a map with the connection type, carrier and bluetooth/wifi flags
     */
    public static synchronized Map<String, Object> getNetworkContext(Context context) {
        HashMap<String, Object> networkContextMap = new HashMap<>();
        ConnectivityManager man = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        addToMap("conn", Util.getNetworkType(Util.getNetworkInfo(context, man)), networkContextMap);
        addToMap("carrier", Util.getCarrier(context), networkContextMap);
        checkBlueTothAndWifi(man, networkContextMap);
        Logger.e("mobileContext", "**" + networkContext);
        return networkContextMap;
    }

    private static void checkBlueTothAndWifi(ConnectivityManager man, Map<String, Object> geoLocationContextMap) {
        NetworkInfo info = man.getActiveNetworkInfo();
        boolean isbluetoothAvailable = false;
        boolean iswifiAvailable = false;
        // With no active network, both flags are reported as false.
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                isbluetoothAvailable = true;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                iswifiAvailable = true;
            }
        }
        addToMap("bluetooth", isbluetoothAvailable, geoLocationContextMap);
        addToMap("wifi", iswifiAvailable, geoLocationContextMap);
    }

    /**
     * Get the os version
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Get the device model
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Get the device name
     */
    public static String getDeviceName() {
        return Build.PRODUCT;
    }

    /**
     * Get the device id
     */
    public static String getDeviceId() {
        // Build.ID is the build label, so it is the same on every device running that build.
        return Build.ID;
    }

    /**
     * Get the device vendor
     */
    public static String getDeviceVendor() {
        return Build.MANUFACTURER;
    }

    /**
     * Get the carrier
     */
    public static String getCarrier(Context context) {
        String carrierName = null;
        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tMgr != null) {
            // This can be an empty string, for example without a SIM. addToMap still stores it
            // under "carrier".
            carrierName = tMgr.getNetworkOperatorName();
        }
        return carrierName;
    }

    /**
     * Starts loading the advertising id and location in the background
     */
    public static void getAdvandLoc(Context context) {
        getAdvertisingId obj = new getAdvertisingId();
        obj.execute(context);
    }

    /**
     * Put the device screen size and density into the map
     */
    public static void putScreen(Map map, Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // widthPixels and heightPixels follow the current orientation, so the two values swap when
        // the device rotates.
        addToMap("scrX", displayMetrics.widthPixels, map);
        addToMap("scrY", displayMetrics.heightPixels, map);
        // densityDpi is the generalized density bucket, for example 480 on an xxhdpi screen, not
        // the measured pixels per inch.
        addToMap("scrPpi", displayMetrics.densityDpi, map);
    }

    public static void putScreenDataToPayload(Context context, Payload payload){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Same values as putScreen, but written into a Payload instead of a map.
        payload.add("scrX", displayMetrics.widthPixels);
        payload.add("scrY", displayMetrics.heightPixels);
        payload.add("scrPpi", displayMetrics.densityDpi);
    }

    /**
     * @param activeNetwork the active network or null
     * @return the lower-case network type name or null
     */
    public static String getNetworkType(NetworkInfo activeNetwork) {
        if (activeNetwork != null) {
            // Lower-cased type name, for example "wifi" or "mobile". Returns null when there is no
            // network.
            return activeNetwork.getTypeName().toLowerCase();
        }
        return null;
    }

    /**
     * @param activeNetwork the active network or null
     * @return the subtype name of a mobile network or null
     */
    public static String getNetworkTechnology(NetworkInfo activeNetwork) {
        // Only mobile networks have a subtype name such as "LTE"; other networks return null.
        if (activeNetwork != null && activeNetwork.getTypeName().equalsIgnoreCase("MOBILE")) {
            return activeNetwork.getSubtypeName();
        }
        return null;
    }

    /**
     * Gets the currently active NetworkInfo object.
     *
     * @return activeNetwork the NetworkInfo object for the current active network
     */
    public static NetworkInfo getNetworkInfo(Context context, ConnectivityManager man) {
        NetworkInfo info = null;
        try {
            info = man.getActiveNetworkInfo();
            // check connected State of active network
            if (info == null || !info.isConnected()) {
                info = null;
            }
        }
        catch (SecurityException se) {
            Logger.e(TAG, "Security exception getting NetworkInfo: %s", se.toString());
        }
        return info;
    }


    /**
     * Checks that a map for a payload contains the
     * expected keys and so should be the correct
     * format
     *
     * @param m a map being used to construct a Payload
     * @param s a set of strings with "key names"
     * @return boolean representing if the map has
     * all the expected keys
     */
    public static boolean mapHasKeys(Map<String, Object> m, String... s) {
        // An empty key list returns true. containsKey is also true for keys mapped to null.
        for (String currentKey : s) {
            if (!m.containsKey(currentKey))
                return false;
        }
        return true;
    }

    /**
     * Add key: value to the map if key and v != null and key is not empty
     *
     * @param key key
     * @param v   object to add to map
     * @param m   map to add to
     */
    public static void addToMap(String key, Object v, Map<String, Object> m) {
        // Null values and null or empty keys are skipped silently, so the key stays absent rather
        // than mapped to null. An empty-string value is still stored.
        if (key != null && v != null && !key.isEmpty()) {
            m.put(key, v);
        }
    }

    /**
     * Invokes a static method with arguments.
     *
     * @param className    name of the Class with the method to invoke
     * @param methodName   name of the method in the class to invoke
     * @param parameters   ordered array of Class objects describing method's parameters
     * @param methodParams ordered array of objects to pass in as parameters
     * @return Object result of the method's execution
     */

    static private Object invokeStaticMethod(String className, String methodName,
                                             Class[] parameters,
                                             Object... methodParams) throws Exception {
        Class c = Class.forName(className);
        // A null receiver makes Method.invoke call the method statically.
        Object result = invokeMethod(c, methodName, null, parameters, methodParams);
        return result;
    }

    /**
     * Invokes an instance method with arguments.
     *
     * @param obj          instance of the Class with the method to invoke
     * @param methodName   name of the method in the class to invoke
     * @param parameters   ordered array of Class objects describing method's parameters
     * @param methodParams ordered array of objects to pass in as parameters
     * @return Object result of the method's execution
     */

    static private Object invokeInstanceMethod(Object obj, String methodName,
                                               Class[] parameters,
                                               Object... methodParams) throws Exception {
        Class c = obj.getClass();
        Object result = invokeMethod(c, methodName, obj, parameters, methodParams);
        return result;
    }


    /**
     * Invokes the method with arguments and returns the result from the execution.
     *
     * @param c            Class object containing the method to invoke
     * @param methodName   name of the method in the class to invoke
     * @param obj          instance of the Class with the method to invoke
     * @param parameters   ordered array of Class objects describing method's parameters
     * @param methodParams ordered array of objects to pass in as parameters
     * @return Object result of the method's execution
     */

    static private Object invokeMethod(Class c, String methodName,
                                       Object obj, Class[] parameters,
                                       Object... methodParams) throws Exception {
        Class[] p = parameters;
        // getMethod finds only public methods, including inherited ones, and matches the parameter
        // types exactly. Exceptions thrown by the target arrive wrapped in
        // InvocationTargetException.
        Method m = c.getMethod(methodName, p);
        Object result = m.invoke(obj, methodParams);
        return result;
    }

    /**
     * Converts a map to a serialized byte[]
     *
     * @param inputMap object that can be serialized. Objects of type HashMap<String,String> are expected.
     * @return serialized byte array representation of the map. Returns null only on an IOException.
     */
    public static byte[] serialize(Map<String, String> inputMap) {
        ByteArrayOutputStream byteOut;
        ObjectOutputStream objOut;
        byte[] objArr = null;
        try {
            byteOut = new ByteArrayOutputStream();
            objOut = new ObjectOutputStream(byteOut);
            objOut.writeObject(inputMap);
            // Close the object stream before toByteArray so its buffered block data is flushed
            // into byteOut; reading the array first could give a truncated stream.
            objOut.close();
            byteOut.close();
            objArr = byteOut.toByteArray();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return objArr;
    }


    public static byte[] serializeObject(Map<String, Object> inputMap) {
        ByteArrayOutputStream byteOut;
        ObjectOutputStream objOut;
        byte[] objArr = null;
        try {
            byteOut = new ByteArrayOutputStream();
            objOut = new ObjectOutputStream(byteOut);
            // Every value must be Serializable. Otherwise writeObject throws
            // NotSerializableException, which is an IOException, and the method returns null.
            objOut.writeObject(inputMap);
            objOut.close();
            byteOut.close();
            objArr = byteOut.toByteArray();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return objArr;
    }

    /**
     * Takes a serialized byte[] and returns a map or null
     *
     * @param byteArr a serialized byte[] representation of the map.
     * @return a Map<String,String> resulting from a cast of the deserialized byte[]. Returns null on an IOException, ClassNotFoundException or NullPointerException
     */
    public static Map<String, String> deserializer(byte[] byteArr) {
        ByteArrayInputStream byteIn;
        ObjectInputStream objIn;
        HashMap<String, String> hashMap = null;
        try {
            byteIn = new ByteArrayInputStream(byteArr);
            objIn = new ObjectInputStream(byteIn);
            // The cast only checks for HashMap; the key and value types are not checked. A stream
            // holding any other class throws ClassCastException, which this catch does not handle.
            hashMap = (HashMap<String, String>) objIn.readObject();
            objIn.close();
            byteIn.close();
        }
        catch (NullPointerException | java.lang.ClassNotFoundException | java.io.IOException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Converts a stack trace into a String.
     *
     * @param throwable Throwable object. Can be a newly initialized one to catch the stack trace.
     * @return the stack trace as a String
     */
    public static String stackTraceToString(Throwable throwable) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // Writes into a StringWriter, so no I/O error can occur here.
        throwable.printStackTrace(printWriter);
        return result.toString();
    }

    /**
     * Gets the "OS type"
     *
     * @return The "OS type" to tag the dvce with
     */
    public static String getOsType() {
        return "android";
    }

    /**
     * Checks whether tstamp + span is later than timeMillis.
     *
     * @param span       allowed age
     * @param timeMillis time to compare against
     * @param tstamp     timestamp to check
     * @return true if tstamp + span is greater than timeMillis
     */
    public static boolean isTimeInRange(long span, long timeMillis, long tstamp) {
        boolean inRange = false;
        // The comparison is strict. For example, with span 1000, timeMillis 5000 and tstamp 4000,
        // the sum is 5000, which is not greater than 5000, so the result is false. Very large
        // values can overflow the sum.
        if ((tstamp + span) > timeMillis) {
            inRange = true;
        }
        return inRange;
    }

    /**
     * Background loader for the advertising id and location. Its result becomes
     * locationAndAdvIdMap, which getGeoLocationContext and getMobileContext read. Until it
     * finishes, those keys are left out.
     */
    public static class getAdvertisingId extends AsyncTask<Context, Integer, HashMap<String, Object>> {

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected HashMap<String, Object> doInBackground(Context... context) {
            // This local shadows the static field. The background thread only builds the result,
            // and the static field is assigned later in onPostExecute.
            HashMap<String, Object> locationAndAdvIdMap = null;
            if (context[0] != null) {
                try {
                    // Loaded by name through reflection so the class needs no compile-time
                    // dependency on it. A missing class fails with ClassNotFoundException, which
                    // the catch below absorbs.
                    String className = "com.google.android.gms.ads.identifier.AdvertisingIdClient";
                    // This call blocks on a service connection, so it has to run here in
                    // doInBackground rather than on the main thread.
                    Object advertisingIdInfo = Class.forName(className).getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context[0]);
                    Boolean hasAdtrack = (Boolean) advertisingIdInfo.getClass().getMethod("isLimitAdTrackingEnabled").invoke(advertisingIdInfo);
                    Logger.e("getAdvertisingIdInfo", "dsfsd");
                    String advrtId = (String) advertisingIdInfo.getClass().getMethod("getId").invoke(advertisingIdInfo);
                    locationAndAdvIdMap = new HashMap<String, Object>();
                    if (advrtId != null && !advrtId.isEmpty()) {
                        locationAndAdvIdMap.put("advrtId", advrtId);
                        locationAndAdvIdMap.put("hasAdtrack", hasAdtrack);
                    }

                    Location location = getLocation(context[0]);
                    if (location != null) {
                        Double latitude = location.getLatitude();
                        Double longitude = location.getLongitude();
                        locationAndAdvIdMap.put("latitude", latitude);
                        locationAndAdvIdMap.put("longitude", longitude);

                        // Geocoder lookups may use the network, which is another reason this runs
                        // in the background task.
                        Geocoder gcd = new Geocoder(context[0], Locale.getDefault());
                        List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
                        String city = addresses.get(0).getLocality();
                        String country = addresses.get(0).getCountryName();
                        locationAndAdvIdMap.put("city", city);
                        locationAndAdvIdMap.put("country", country);
                    }
                    Logger.e("getAdvertisingIdInfo", "dsfsd" + advrtId);

                }
                catch (Exception e) {
                    Logger.e(TAG, "Could not load advertising id or location: %s", e.toString());
                }

            }

            return locationAndAdvIdMap;

        }

        @Override
        protected void onPostExecute(HashMap<String, Object> maps) {
            // Only a non-empty result replaces the shared map, so a failed attempt keeps any
            // values loaded by an earlier run. This runs on the main thread.
            if (maps != null && !maps.isEmpty()) {
                locationAndAdvIdMap = maps;
            }
        }
    }


}
