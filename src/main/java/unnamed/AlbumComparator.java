package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Orders LyricsFragment's entries by the text under key, A before Z and case-sensitive; entries
 * with equal text are ordered by the second key. A missing key reads as "".
 */
public class AlbumComparator implements Comparator<Object> {
    public final LyricsFragment fragment;
    public final String key;
    public final String secondKey;

    public AlbumComparator(LyricsFragment fragment, String key, String secondKey) {
        this.fragment = fragment;
        this.key = key;
        this.secondKey = secondKey;
    }

    @Override
    public int compare(Object a, Object b) {
        JSONObject first = (JSONObject) a;
        JSONObject second = (JSONObject) b;
        int result = first.optString(key).compareTo(second.optString(key));
        return result != 0 ? result : first.optString(secondKey).compareTo(second.optString(secondKey));
    }
}
