/*
 * Opens the system share chooser when the view is tapped, with a plain-text message naming the
 * fragment's current album followed by the app's store link.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {

        public final AlbumDescriptionFragment fragment;


        public ShareClickListener(AlbumDescriptionFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public void onClick(View view) {
            // Any exception while building or starting the chooser is caught and dropped, so a
            // failed share leaves the screen unchanged.
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "\nCheck out the devotional album " +
                        fragment.albumJson.optString("Album") +
                        " only on SSD. Download now!\n\n";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "SSD");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=com.renlenia.ssd\n\n");
                fragment.startActivity(Intent.createChooser(sharingIntent, "choose one"));
            } catch (Exception e) {
            }


        }
    }
