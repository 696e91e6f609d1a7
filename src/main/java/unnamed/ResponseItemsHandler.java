/*
 * Carries an AlbumDescriptionFragment and two JSONArrays as an item-action listener for
 * AlbumDescriptionBhajansAdapter; the constructor only stores the three references.
 */
package unnamed;

import org.json.JSONArray;

public class ResponseItemsHandler implements AlbumDescriptionBhajansAdapter.ItemActionListener {
    public final AlbumDescriptionFragment owner;
    public final JSONArray items ;
    public final JSONArray extraItems  ;

    public ResponseItemsHandler(AlbumDescriptionFragment owner, JSONArray items ,JSONArray extraItems) {
        this.owner = owner;
        this.items = items;
        this.extraItems = extraItems;
    }


}
