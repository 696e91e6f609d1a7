package unnamed;

import org.json.JSONObject;

/**
 * What NotificationAdapter's listener must also be for album notifications: the tapped entry
 * and its row position.
 */
public interface AlbumClickHandler {
    void onAlbumClick(JSONObject notification, int position);
}
