package jalbevex.frontelevation.Json;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL and parses its body as a JSON object.
 */
public class JSONParser {

    /**
     * Returns null when the download fails or the body is not a JSON object.
     */
    public JSONObject getJSONFromUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line).append('\n');
                }
            } finally {
                connection.disconnect();
            }
            return new JSONObject(body.toString());
        } catch (Exception e) {
            Log.e("JSONParser", "" + e);
            return null;
        }
    }
}
