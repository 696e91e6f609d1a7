package unnamed;

/**
 * One row of the Lyrics table: a lyrics album with the paths of its downloaded lyric files
 * (zipPath, joined by commas) and the album JSON whose "array" lists the saved lyrics.
 */
public class LyricsRecord {
    public String albumLyricsId, zipPath, jsonObject;
}
