// Small replacement for the JcPlayer library's audio item, which no registry serves here.
// Written from the app's callers: they build items from a title and a URL or file path,
// and read the title of the item that plays.
package com.example.jean.jcplayer.model;

public class JcAudio {
    public final String title;
    public final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    /** An item played from the given URL or local file path. */
    public static JcAudio create(String title, String path) {
        return new JcAudio(title, path);
    }
}
