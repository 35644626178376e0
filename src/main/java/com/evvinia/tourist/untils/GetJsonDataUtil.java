package com.evvinia.tourist.untils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text file bundled under assets (e.g. province.json, the province/city/area list).
 */
public class GetJsonDataUtil {

    /**
     * The whole file as a string; an empty string when the file cannot be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped. JSON needs none between its tokens.
                sb.append(line);
            }
        } catch (IOException e) {
            // Whatever was read before the error is returned, which is an empty string if the file
            // could not be opened.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
