/*
 * Base for platform-specific typeface creation. Subclasses supply font-info and resource loading,
 * while this class provides shared helpers: a style-matching selector over any font type reached
 * through a FontStyleAccessor, and loaders that copy font data into a temp file so
 * Typeface.createFromFile can read it from a path.
 */
package unnamed;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypefaceCompatBase {
    public ConcurrentHashMap<Long, FontResourcesParserCompat.FontFamilyFilesResourceEntry> typefaceCache = new ConcurrentHashMap<>();

    /**
     * Lets selectBestMatch read weight and italic from any font type without depending on that
     * type.
     */
    public interface FontStyleAccessor<T> {
        int getWeight(T obj);

        boolean isItalic(T obj);
    }

    public abstract Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fonts, int style);

    public abstract Typeface createFromResource(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry fontFamilyEntry, Resources resources, int style);

    // Picks the entry whose weight and italic flag are closest to the requested style.
    public static <T> T selectBestMatch(T[] fonts, int style, FontStyleAccessor<T> accessor) {
        // Style bit 1 asks for bold (weight 700, otherwise 400) and bit 2 for italic.
        int intendedWeight = (style & 1) == 0 ? 400 : 700;
        boolean isItalic = (style & 2) != 0;
        T best = null;
        int bestScore = Integer.MAX_VALUE;
        for (T font : fonts) {
            // The weight gap is doubled and an italic mismatch adds 1, so any weight difference
            // outweighs the italic flag. For style 3 (weight 700, italic), a 400 italic font
            // scores 600 and a 700 upright font scores 1, so the upright bold one wins.
            int score = (Math.abs(accessor.getWeight(font) - intendedWeight) * 2) + (accessor.isItalic(font) == isItalic ? 0 : 1);
            // Because the comparison is strict, the earliest font wins a tie. An empty array
            // returns null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public Typeface createFromInputStream(Context context, InputStream is) {
        Typeface typeface;
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        // Returns null if no temp file can be created.
        if (tmpFile == null) {
            return null;
        }
        try {
            // A failed copy, or a RuntimeException thrown while copying or loading, also gives
            // null.
            if (TypefaceCompatUtil.copyToFile(tmpFile, is)) {
                typeface = Typeface.createFromFile(tmpFile.getPath());
                return typeface;
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temp file is deleted on every path once it exists, including after the typeface
            // has been loaded from it.
            tmpFile.delete();
        }
    }

    public Typeface createFromResourceFile(Context context, Resources res, int id, String path, int style) {
        Typeface typeface;
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            // Same flow as createFromInputStream, but the bytes come from the resource id.
            if (TypefaceCompatUtil.copyToFile(tmpFile, res, id)) {
                typeface = Typeface.createFromFile(tmpFile.getPath());
                return typeface;
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Applies selectBestMatch to FontInfo entries by reading their own weight and italic flag.
     */
    public FontsContractCompat.FontInfo findBestFont(FontsContractCompat.FontInfo[] fonts, int style) {
        return (FontsContractCompat.FontInfo) selectBestMatch(fonts, style, new FontStyleAccessor<FontsContractCompat.FontInfo>() {
            @Override // unnamed.TypefaceCompatBase.FontStyleAccessor
            public int getWeight(FontsContractCompat.FontInfo font) {
                return font.getWeight();
            }

            @Override // unnamed.TypefaceCompatBase.FontStyleAccessor
            public boolean isItalic(FontsContractCompat.FontInfo font) {
                return font.isItalic();
            }
        });
    }
}
