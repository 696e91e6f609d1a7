/*
 * Binds an array of lyrics entries to slider cards. Each card shows the entry's download count and
 * language, then either a PDF icon or a poster image chosen from the file location, plus its
 * download and like state. Every click is passed on to a listener object built with this adapter,
 * the entry and its position. The like state lives in a fresh one-element array per bind, which
 * the like listener can flip.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import org.json.JSONArray;
import org.json.JSONObject;

public class LyricsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Zero keeps the width from the row layout; any other value is forced onto each card's
     * parentView when it is bound.
     */
    public int itemWidth = 0;

    public Context context;
    public JSONArray lyricsArray = new JSONArray();
    public LyricsItemListener listener;
    public TextView headerText;
    public PreferenceHelper helper;

    public LyricsAdapter(Context context,JSONArray array, int itemWidth,LyricsItemListener listener) {
        this.context = context;
        this.lyricsArray = array;
        this.itemWidth = itemWidth;
        this.headerText = headerText;
        this.listener = listener;
        helper=new PreferenceHelper(context);

    }



    @Override
    public int getItemViewType(int position)
    {
        // Every row uses the same view type, so one layout serves all entries.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = MiscUtils.inflateView(parent,R.layout.single_row_lyrics_slider,parent,false);
        return new LyricsAdapter.LyricsViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        LyricsViewHolder lvh = (LyricsViewHolder) holder;


        // This holder is never reused for another position, so the listeners and image bound here
        // stay with this entry.
        lvh.setIsRecyclable(false);
        final JSONObject object = lyricsArray.optJSONObject(position);


        // An array and not a plain boolean, so the like listener created below can change it after
        // this method returns.
        final boolean[] liked = {false};


        Log.d("Test", "Width-" + itemWidth + "\tobject-" + object.toString());

        if (itemWidth != 0) {
            lvh.parentView.getLayoutParams().width = itemWidth;
        }

        lvh.downloadText.setText(MiscUtils.buildStringFromJson(object,"Downloads", MiscUtils.newStringBuilder("Downloads- ")));

        String language_txt=object.optString("Lyrics");
        lvh.languageText.setText(language_txt);

        // The check is on the whole address, in lower or upper case, so a location such as
        // "files/song.pdf" shows the PDF icon and loads no image.
        String uri= MiscUtils.buildUriFromJson(object, "Location", new StringBuilder().append(ApiClient2.host("https://www.lyrics-host.example/")));
        if(uri.contains("pdf")|| uri.contains("PDF"))
        {
            lvh.pdfIcon.setVisibility(View.VISIBLE);
            lvh.posterImage.setVisibility(View.GONE);
        }
        else {
            lvh.pdfIcon.setVisibility(View.GONE);
            lvh.posterImage.setVisibility(View.VISIBLE);
            // Only the image branch escapes spaces: "My Song.jpg" becomes "My%20Song.jpg" before
            // it is loaded.
            uri=uri.replaceAll(" ", "%20");

            // The app icon is shown when the poster fails to load.
            MiscUtils.loadImageAndSetSize(context,uri,0.5f).apply(MiscUtils.createOptionsWithSize(R.drawable.app_icon).error(R.drawable.app_icon)).into(lvh.posterImage);
        }

        // Poster and PDF icon get separate listeners with the same entry and position, so
        // whichever is visible opens the entry.
        lvh.posterImage.setOnClickListener(new LyricsCardImageClickListener(this,object,position));
        lvh.pdfIcon.setOnClickListener(new LyricsCardImageClickListener(this,object,position));
        if(MiscUtils.logAndCompareIgnoreCase(object,"isDownload"

                , MiscUtils.newStringBuilder("isDownload-"),"Test","isDownload","true") &&object.optString("from").equalsIgnoreCase("notify"))
        {
            lvh.downloadedIcon.setVisibility(View.VISIBLE);
            lvh.downloadIcon.setVisibility(View.GONE);
        }
        //*****************Download functionality************************

        if(object.optString("isDownload").equalsIgnoreCase("true"))
        {
            // isDownload is compared without case, so "TRUE" counts; a missing or other value
            // shows the download button instead.
            lvh.downloadedIcon.setVisibility(View.VISIBLE);
            lvh.downloadIcon.setVisibility(View.GONE);
        }
        else
        {
            lvh.downloadedIcon.setVisibility(View.GONE);
            lvh.downloadIcon.setVisibility(View.VISIBLE);
        }

        // The whole frame, not only the icon, takes download taps.
        lvh.downloadFrame.setOnClickListener(new LyricsCardDownloadClickListener(this,object,position));


        if(object.optString("liked").equalsIgnoreCase("1"))
        {
            // Only "liked" equal to "1", in any case, starts the card as liked; any other value
            // starts it unliked.
            liked[0] = true;
            lvh.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));

        }
        else {
            lvh.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
        }

        if (liked[0])
        {
            lvh.likeIcon.setImageDrawable(context.getDrawable( R.drawable.ic_favorite_svg_red));
        } else {
            lvh.likeIcon.setImageDrawable(context.getDrawable( R.drawable.ic_favorite_svg));
        }

        // The listener gets the holder as well, so it can change this card's icon when the state
        // flips.
        lvh.likeIcon.setOnClickListener(new LyricsCardLikeClickListener(this,liked,object,lvh,position));

    }




    @Override
    public int getItemCount() {
        // The caller's array is kept without copying, so its current length is read on every call.
        return lyricsArray.length();
    }



    /**
     * Views are looked up once when the holder is created and reused on every bind of it.
     */
    public class LyricsViewHolder extends RecyclerView.ViewHolder {

        public ImageView pdfIcon,downloadIcon,downloadedIcon,likeIcon;
        public RoundRectCornerImageView posterImage;
        public TextView downloadText,languageText;
        public LinearLayout rowLayout,parentView;
        public FrameLayout downloadFrame;


        public LyricsViewHolder(View itemView) {

            super(itemView);
            posterImage = (RoundRectCornerImageView) itemView.findViewById(R.id.ivImage);
            pdfIcon=(ImageView)itemView.findViewById(R.id.tvPDF);
            rowLayout=(LinearLayout) itemView.findViewById(R.id.linearView);
            languageText=(TextView)itemView.findViewById(R.id.txtLanguage);
            downloadText=(TextView)itemView.findViewById(R.id.txtDownload);
            downloadFrame=(FrameLayout)itemView.findViewById(R.id.frameLayout_download);
            parentView=(LinearLayout)itemView.findViewById(R.id.parentView);
            downloadIcon=(ImageView)itemView.findViewById(R.id.imageview_download);
            downloadedIcon=(ImageView)itemView.findViewById(R.id.imageview_downloaded1);
            likeIcon=(ImageView)itemView.findViewById(R.id.imageview_like);
        }
    }


    /**
     * onNoInternetConnection has an empty default, so an implementer needs only the two click
     * methods.
     */
    public interface LyricsItemListener {
        void onImageItemClicked(JSONObject item, int position);

        void onDownloadItemClicked(JSONObject item, int position);

        default void onNoInternetConnection() {
        }
    }


}
