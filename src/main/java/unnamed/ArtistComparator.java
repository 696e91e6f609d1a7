package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Orders artist objects by the value under the given key, ascending. Values compare as strings,
 * and a missing key reads as "" and sorts first.
 */
public class ArtistComparator implements Comparator<JSONObject> {
    public final ArtistListFragment fragment;
    public final String key;

    public ArtistComparator(ArtistListFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public int compare(JSONObject first, JSONObject second) {
        return first.optString(key).compareTo(second.optString(key));
    }
}
