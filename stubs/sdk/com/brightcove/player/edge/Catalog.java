// Stand-in for the Brightcove Player SDK: the catalog client. It asks the Playback API
// (GET https://edge.api.brightcove.com/playback/v1/accounts/{account}/videos/{id}, policy key in
// the Accept header) on a background thread and answers on the main thread with the video it
// describes, or with onError.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Catalog {
    static final String BASE_URL = "https://edge.api.brightcove.com/playback/v1/accounts/";
    private final String accountId;
    private final String policyKey;

    public Catalog(EventEmitter eventEmitter, String accountId, String policyKey) {
        this.accountId = accountId;
        this.policyKey = policyKey;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Video video = parse(new JSONObject(get(BASE_URL + accountId + "/videos/" + videoId)));
                main.post(() -> listener.onVideo(video));
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Accept", "application/json;pk=" + policyKey);
        try {
            // Any status outside 2xx becomes an exception whose message alone reaches onError; the
            // body that comes with the error is never read.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("Playback API answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    static Video parse(JSONObject json) throws Exception {
        Map<String, Object> properties = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            properties.put(key, json.get(key));
        }
        List<Source> sources = new ArrayList<>();
        JSONArray array = json.optJSONArray("sources");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject source = array.getJSONObject(i);
            if (source.has("src")) {
                // Each Source keeps only its src and a delivery type taken from the MIME type; the
                // SDK's catalog also keeps the source's other fields, which are dropped here.
                sources.add(new Source(source.getString("src"), DeliveryType.fromMimeType(source.optString("type"))));
            }
        }
        return new Video(properties, sources);
    }

    public static class Builder {
        private final EventEmitter eventEmitter;
        private final String accountId;
        private String policyKey;

        public Builder(EventEmitter eventEmitter, String accountId) {
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setPolicy(String policyKey) {
            this.policyKey = policyKey;
            return this;
        }

        public Catalog build() { return new Catalog(eventEmitter, accountId, policyKey); }
    }
}
