package com.online.AndroidJalratix

/** A feed token from the stand-in, which the older splash would have asked for: the feeds answer only with one. */
fun feedToken() {
    val c = java.net.URL("https://apn.newsportal.example/token").openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Authorization", "test")
    c.outputStream.use { it.write("device=android&app=online".toByteArray()) }
    MMApp.get().setAccesstokenFeeds(org.json.JSONObject(c.inputStream.reader().readText()).getString("token"))
}
