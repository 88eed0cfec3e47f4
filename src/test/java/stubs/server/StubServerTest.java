package stubs.server;

import static org.junit.Assert.assertEquals;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StubServerTest {

    /** A host of the code's URLs resolves to the stub server, whose certificate is trusted, and a data file comes back. */
    @Test
    public void httpsGetOfACodeHostReachesADataFile() throws Exception {
        StubServer.start();
        Request request = new Request.Builder().url("https://feeds.news.example/ping.json?v=1").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals("{\"stub\":\"feeds.news.example\"}\n", response.body().string());
        }
        assertEquals("v=1", StubServer.requests("feeds.news.example", "/ping.json").get(0).query());
    }
}
