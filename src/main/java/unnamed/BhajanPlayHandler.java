package unnamed;

import org.json.JSONObject;

/** What a BhajanListAdapter row click starts: the host plays the chosen bhajan of its list. */
public interface BhajanPlayHandler {
    void onBhajanSelected(JSONObject bhajan, int position);
}
