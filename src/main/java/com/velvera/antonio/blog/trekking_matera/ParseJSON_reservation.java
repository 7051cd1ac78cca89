/*
 * Reads the first element of the "prenotazione" array of a JSON object into five static strings
 * describing one reservation; any further elements are ignored.
 */
package com.velvera.antonio.blog.trekking_matera;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJSON_reservation {

    // Declaration
    public static final String JSON_ARRAY = "prenotazione";
    public static final String KEY_COSTO = "costo";
    public static final String KEY_NOME = "nome";
    public static final String KEY_DATA = "data";
    public static final String KEY_ORA = "ora";
    public static final String KEY_NP = "n_pers";

    public static String costo;
    public static String nome;
    public static String data;
    public static String ora;
    public static String n_pers;

    private JSONArray users;
    private JSONObject jsonObject = null;
    private String json;

    public ParseJSON_reservation(String json) {
        this.json = json;
    }

    protected void parseJSON_reservation() {

        try {

            json = json.replace("\n", "").replace("\t", "");
            
            jsonObject = new JSONObject(json);
            users = jsonObject.getJSONArray(JSON_ARRAY);

            // An empty array makes getJSONObject(0) throw JSONException, which is caught below.
            // All five fields then keep their earlier values, or stay null if never set.
            JSONObject jo = users.getJSONObject(0);

            // Fields are assigned in the order nome, data, ora, n_pers, costo, so a missing key
            // leaves that field and the ones after it unchanged.
            nome = jo.getString(KEY_NOME);
            data = jo.getString(KEY_DATA);
            ora = jo.getString(KEY_ORA);
            n_pers = jo.getString(KEY_NP);
            costo = jo.getString(KEY_COSTO);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
