/*
 * Compares two objects by reparsing their toString forms as JSON and comparing the key's string
 * values in reverse.
 */
package unnamed;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/** Orders JSON object strings by the value under the given key, descending. */
public final class FieldComparator implements Comparator {

    public final String key;

    public FieldComparator(String str) {
        this.key = str;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        String first = "";
        String second = "";
        JSONObject json;
        JSONObject json2;
        try {
            json = new JSONObject(obj.toString());
            json2 = new JSONObject(obj2.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // Both strings are still empty here, so this returns 0 and a pair that fails to parse
            // compares as equal.
            return second.compareTo(first);
        }
        try {
            first = json.optString(key);
            second = json2.optString(key);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The reversed arguments give descending order: for "a" and "b", "b".compareTo("a") is
        // positive, so "b" sorts first. optString yields "" for a missing key, which places such
        // objects last.
        return second.compareTo(first);
    }
}
