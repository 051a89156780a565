// Stand-in for the Play Billing library's purchase record: parsed from its JSON.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    /** Parses the purchase JSON; bad JSON throws IllegalArgumentException. */
    public Purchase(String json) {
        // Takes no signature and wraps bad JSON in IllegalArgumentException; the library's
        // constructor also takes a signature and throws JSONException.
        try {
            this.c = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad purchase JSON: " + json, e);
        }
    }

    /** Product ids: the "productIds" array, or else the single "productId". */
    public List<String> a() {
        List<String> ids = new ArrayList<String>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }
}
