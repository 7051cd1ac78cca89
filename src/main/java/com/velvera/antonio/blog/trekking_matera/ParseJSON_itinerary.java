/*
 * Parses the "itinerari" array of a JSON object into parallel static arrays, one per itinerary
 * field, with index i of every array taken from the i-th element. It follows the same steps as
 * ParseJSON: strip raw newlines and tabs, allocate every array at the JSON array's length, then
 * fill row by row. Along the way it converts the difficulty code to a label and the coordinates to
 * doubles. Each call replaces the arrays seen by all readers, and a JSONException stops filling at
 * the failing row.
 */
package com.velvera.antonio.blog.trekking_matera;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJSON_itinerary {

    // Declaration
    public static final String JSON_ARRAY = "itinerari";
    public static final String KEY_ID_IT = "id_it";
    public static final String KEY_ID_UT = "id_ut";
    public static final String KEY_DESCR = "descr";
    public static final String KEY_MAPPA = "mappa";
    public static final String KEY_PART = "partenza";
    public static final String KEY_Q_P = "quota_p";
    public static final String KEY_ARRIVO = "arrivo";
    public static final String KEY_Q_A = "quota_a";
    public static final String KEY_DISL = "disl";
    public static final String KEY_LUN = "lun";
    public static final String KEY_TEMPO = "tempo";
    public static final String KEY_DIFF = "diff";
    public static final String KEY_PUNTI = "punti";
    public static final String KEY_ACQUA = "acqua";
    public static final String KEY_NOME = "nome";
    public static final String KEY_PREZZO = "prezzo";
    public static final String KEY_SCONTO = "sconto";
    public static final String KEY_TYPE = "tipo";
    public static final String KEY_SEDE = "sede";
    public static final String KEY_TEL = "telefono";
    public static final String KEY_SEGN = "segn";
    public static final String KEY_START = "start";
    public static final String KEY_MIN = "min";
    public static final String KEY_MAX = "max";
    public static final String KEY_LATI = "lati";
    public static final String KEY_LONGI = "longi";

    /**
     * Every field is kept as text except lati and longi; quota_p, quota_a, disl, lun, min, max and
     * prezzo are not converted to numbers.
     */
    public static String[] id_it;
    public static String[] id_ut;
    public static String[] descr;
    public static String[] mappa;
    public static String[] partenza;
    public static String[] quota_p;
    public static String[] arrivo;
    public static String[] quota_a;
    public static String[] disl;
    public static String[] lun;
    public static String[] tempo;
    public static String[] diff;
    public static String[] punti;
    public static String[] acqua;
    public static String[] nome;
    public static String[] prezzo;
    public static String[] sconto;
    public static String[] tipo;
    /**
     * Holds the values of the "sede" key, although the field is named addr.
     */
    public static String[] addr;
    public static String[] tel;
    public static String[] segn;
    public static String[] start;
    public static String[] min;
    public static String[] max;
    public static double[] lati;
    public static double[] longi;

    private JSONArray users;
    private JSONObject jsonObject = null;
    private String json;

    public ParseJSON_itinerary(String json) {
        this.json = json;
    }

    protected void parseJSON_itinerary() {

        try {

            // Raw newline and tab characters are removed everywhere, also inside string values;
            // escaped sequences written with a backslash are untouched.
            json = json.replace("\n", "").replace("\t", "");

            jsonObject = new JSONObject(json);
            // Without an "itinerari" array this throws before allocation, leaving every array as
            // the previous parse left it.
            users = jsonObject.getJSONArray(JSON_ARRAY);

            // Arrays are sized first, so a failure in the loop leaves later rows null, with 0.0
            // for lati and longi. For instance, if row 0 of 2 lacks "tel", row 0 is filled through
            // addr and row 1 stays empty.
            id_it = new String[users.length()];
            id_ut = new String[users.length()];
            descr = new String[users.length()];
            mappa = new String[users.length()];
            partenza = new String[users.length()];
            quota_p = new String[users.length()];
            arrivo = new String[users.length()];
            quota_a = new String[users.length()];
            disl = new String[users.length()];
            lun = new String[users.length()];
            tempo = new String[users.length()];
            diff = new String[users.length()];
            punti = new String[users.length()];
            acqua = new String[users.length()];
            nome = new String[users.length()];
            prezzo = new String[users.length()];
            sconto = new String[users.length()];
            tipo = new String[users.length()];
            addr = new String[users.length()];
            tel = new String[users.length()];
            segn = new String[users.length()];
            start = new String[users.length()];
            min = new String[users.length()];
            max = new String[users.length()];
            lati = new double[users.length()];
            longi = new double[users.length()];

            for (int i = 0; i < users.length(); i++) {
                JSONObject jo = users.getJSONObject(i);

                id_it[i] = jo.getString(KEY_ID_IT);
                id_ut[i] = jo.getString(KEY_ID_UT);
                descr[i] = jo.getString(KEY_DESCR);
                mappa[i] = jo.getString(KEY_MAPPA);
                partenza[i] = jo.getString(KEY_PART);
                quota_p[i] = jo.getString(KEY_Q_P);
                arrivo[i] = jo.getString(KEY_ARRIVO);
                quota_a[i] = jo.getString(KEY_Q_A);
                disl[i] = jo.getString(KEY_DISL);
                lun[i] = jo.getString(KEY_LUN);
                tempo[i] = jo.getString(KEY_TEMPO);
                diff[i] = jo.getString(KEY_DIFF);

                // Same mapping as ParseJSON: "3" to "E", "4" to "EE", "5" to "EEA", and any other
                // code to "T".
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

                punti[i] = jo.getString(KEY_PUNTI);
                acqua[i] = jo.getString(KEY_ACQUA);
                nome[i] = jo.getString(KEY_NOME);
                prezzo[i] = jo.getString(KEY_PREZZO);
                sconto[i] = jo.getString(KEY_SCONTO);
                tipo[i] = jo.getString(KEY_TYPE);
                addr[i] = jo.getString(KEY_SEDE);
                tel[i] = jo.getString(KEY_TEL);
                segn[i] = jo.getString(KEY_SEGN);
                start[i] = jo.getString(KEY_START);
                min[i] = jo.getString(KEY_MIN);
                max[i] = jo.getString(KEY_MAX);
                // The coordinates are read last, so a non-numeric value throws
                // NumberFormatException after the rest of the row is stored. That exception is not
                // a JSONException, so it leaves the method.
                lati[i] = Double.parseDouble(jo.getString(KEY_LATI));
                longi[i] = Double.parseDouble(jo.getString(KEY_LONGI));
            }
        } catch (JSONException e) {
            // The exception is only printed; callers see the result solely through the static
            // arrays.
            e.printStackTrace();
        }
    }
}
