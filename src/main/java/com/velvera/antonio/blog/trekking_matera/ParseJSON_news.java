/*
 * Parses the "result" array of a JSON object into nine parallel static arrays of event fields, all
 * kept as text, where index i of each array comes from the i-th element. Each call reallocates
 * every array and replaces the previous parse for all readers. A JSONException is printed and
 * stops the filling at the row where it occurs.
 */
package com.velvera.antonio.blog.trekking_matera;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJSON_news {

    // Declaration
    public static final String JSON_ARRAY = "result";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_URL = "url";
    public static final String KEY_DATA = "data";
    public static final String KEY_ORA = "ora";
    public static final String KEY_BODY = "body";
    public static final String KEY_COSTO = "costo";
    public static final String KEY_LUOGO = "luogo";
    public static final String KEY_IMAGE = "image";

    public static String[] ids;
    public static String[] names;
    public static String[] url;
    public static String[] data;
    public static String[] ora;
    public static String[] body;
    public static String[] costo;
    public static String[] luogo;
    public static String[] image;

    private JSONArray users;
    private JSONObject jsonObject = null;
    private String json;

    public ParseJSON_news(String json) {
        this.json = json;
    }

    protected void parseJSON_news() {

        try {

            // Removes raw newline and tab characters, including any inside string values, before
            // parsing.
            json = json.replace("\n", "").replace("\t", "");
            
            jsonObject = new JSONObject(json);
            users = jsonObject.getJSONArray(JSON_ARRAY);

            // The arrays are sized before the loop. If the second of two rows lacks "costo", row 0
            // is complete and row 1 is filled up to body, with costo, luogo and image left null.
            ids = new String[users.length()];
            names = new String[users.length()];
            url = new String[users.length()];
            data = new String[users.length()];
            ora = new String[users.length()];
            body = new String[users.length()];
            costo = new String[users.length()];
            luogo = new String[users.length()];
            image = new String[users.length()];

            for (int i = 0; i < users.length(); i++) {
                JSONObject jo = users.getJSONObject(i);

                ids[i] = jo.getString(KEY_ID);
                names[i] = jo.getString(KEY_NAME);
                url[i] = jo.getString(KEY_URL);
                data[i] = jo.getString(KEY_DATA);
                ora[i] = jo.getString(KEY_ORA);
                body[i] = jo.getString(KEY_BODY);
                costo[i] = jo.getString(KEY_COSTO);
                luogo[i] = jo.getString(KEY_LUOGO);
                image[i] = jo.getString(KEY_IMAGE);

            }
        } catch (JSONException e) {
            // The exception is only printed, so a missing "result" array leaves the arrays of the
            // previous parse in place.
            e.printStackTrace();
        }
    }
}
