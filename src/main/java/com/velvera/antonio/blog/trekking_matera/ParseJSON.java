/*
 * Parses a JSON object whose "result" array holds hiking entries into parallel static arrays, one
 * per field, where index i of every array comes from the i-th array element. Each call to
 * parseJSON reallocates all arrays, so it replaces the previous parse for every reader of these
 * static fields. A JSONException is printed and stops the parse where it occurs. Arrays that were
 * already allocated keep the rows not yet reached unset.
 */
package com.velvera.antonio.blog.trekking_matera;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJSON {

    // Declaration
    public static final String JSON_ARRAY = "result";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_LATI = "lati";
    public static final String KEY_LONGI = "longi";
    public static final String KEY_TIME = "time";
    public static final String KEY_DIFF = "diff";
    public static final String KEY_URL = "url";
    public static final String KEY_DIST = "dist";
    public static final String KEY_BODY = "body";
    public static final String KEY_MAPPA = "mappa";
    public static final String KEY_LUOGO = "luogo";
    public static final String KEY_ACQUA = "acqua";
    public static final String KEY_ALT_1 = "iniziale";
    public static final String KEY_ALT_2 = "minima";
    public static final String KEY_ALT_3 = "finale";
    public static final String KEY_LIKES = "likes";
    public static final String KEY_WEB = "web";
    public static final String KEY_START = "start";
    public static final String KEY_IMG1 = "img1";
    public static final String KEY_IMG2 = "img2";
    public static final String KEY_IMG3 = "img3";
    public static final String KEY_IMG4 = "img4";
    public static final String KEY_IMG5 = "img5";

    /**
     * These are static and public, so callers read them as ParseJSON.ids and so on, whichever
     * instance did the parsing. All of them have the same length once a parse reaches allocation.
     */
    public static String[] ids;
    public static String[] names;
    public static double[] lati;
    public static double[] longi;
    public static String[] time;
    public static String[] diff;
    public static String[] url;
    public static String[] dist;
    public static String[] body;
    public static String[] mappa;
    public static String[] luogo;
    public static String[] acqua;
    public static String[] alt_1;
    public static String[] alt_2;
    public static String[] alt_3;
    public static Integer[] likes;
    public static String[] web;
    public static String[] start;
    public static String[] img1;
    public static String[] img2;
    public static String[] img3;
    public static String[] img4;
    public static String[] img5;

    private JSONArray users;
    private JSONObject jsonObject = null;
    private String json;

    public ParseJSON(String json) {
        this.json = json;
    }

    protected void parseJSON() {

        try {

            // Removes raw newline and tab characters everywhere, including inside string values,
            // so a value containing a raw tab loses it. Two-character escape sequences such as
            // backslash-n are left alone.
            json = json.replace("\n", "").replace("\t", "");

            jsonObject = new JSONObject(json);
            // A missing or non-array "result" throws here, before any allocation, so all arrays
            // keep the previous parse's contents or stay null.
            users = jsonObject.getJSONArray(JSON_ARRAY);

            // All arrays are sized before the loop. If row 1 of 3 lacks "url", the exception
            // leaves row 0 complete, row 1 filled through diff, and row 2 null, with 0.0 in lati
            // and longi.
            ids = new String[users.length()];
            names = new String[users.length()];
            lati = new double[users.length()];
            longi = new double[users.length()];
            time = new String[users.length()];
            diff = new String[users.length()];
            url = new String[users.length()];
            dist = new String[users.length()];
            body = new String[users.length()];
            mappa = new String[users.length()];
            luogo = new String[users.length()];
            acqua = new String[users.length()];
            alt_1 = new String[users.length()];
            alt_2 = new String[users.length()];
            alt_3 = new String[users.length()];
            likes = new Integer[users.length()];
            web = new String[users.length()];
            start = new String[users.length()];
            img1 = new String[users.length()];
            img2 = new String[users.length()];
            img3 = new String[users.length()];
            img4 = new String[users.length()];
            img5 = new String[users.length()];

            for (int i = 0; i < users.length(); i++) {
                JSONObject jo = users.getJSONObject(i);

                ids[i] = jo.getString(KEY_ID);
                names[i] = jo.getString(KEY_NAME);
                // A lati or longi text that is not a number throws NumberFormatException. The
                // catch below does not cover it, so it leaves this method.
                lati[i] = Double.parseDouble(jo.getString(KEY_LATI));
                longi[i] = Double.parseDouble(jo.getString(KEY_LONGI));
                time[i] = jo.getString(KEY_TIME);
                diff[i] = jo.getString(KEY_DIFF);

                // The numeric code is replaced by a label: "3" becomes "E", "4" becomes "EE", "5"
                // becomes "EEA", and anything else, such as "1" or "2", becomes "T".
                switch (diff[i]) {
                    case "3":
                        diff[i] = "E";
                        break;
                    case "4":
                        diff[i] = "EE";
                        break;
                    case "5":
                        diff[i] = "EEA";
                        break;
                    default:
                        diff[i] = "T";
                        break;
                }

                url[i] = jo.getString(KEY_URL);
                dist[i] = jo.getString(KEY_DIST);
                body[i] = jo.getString(KEY_BODY);
                mappa[i] = jo.getString(KEY_MAPPA);
                luogo[i] = jo.getString(KEY_LUOGO);
                acqua[i] = jo.getString(KEY_ACQUA);
                alt_1[i] = jo.getString(KEY_ALT_1);
                alt_2[i] = jo.getString(KEY_ALT_2);
                alt_3[i] = jo.getString(KEY_ALT_3);
                // likes must be an integer in text form: "12" gives 12, while "12.0" throws
                // NumberFormatException out of this method.
                likes[i] = Integer.parseInt(jo.getString(KEY_LIKES));
                web[i] = jo.getString(KEY_WEB);
                start[i] = jo.getString(KEY_START);

                img1[i] = jo.getString(KEY_IMG1);
                img2[i] = jo.getString(KEY_IMG2);
                img3[i] = jo.getString(KEY_IMG3);
                img4[i] = jo.getString(KEY_IMG4);
                img5[i] = jo.getString(KEY_IMG5);

            }
        } catch (JSONException e) {
            // The error is only printed, so the caller learns of it only through the state of the
            // static arrays.
            e.printStackTrace();
        }
    }
}
