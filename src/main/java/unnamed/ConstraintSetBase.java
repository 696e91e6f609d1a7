/*
 * Abstract base carrying a name-keyed ConstraintAttribute map, a tag and two indices that start at
 * -1; subclasses define applying to AttributeSpline maps, key collection and loading from an
 * AttributeSet.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintAttribute;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintSetBase {
    public HashMap<String, ConstraintAttribute> attributeMap;
    public String tag = null;
    public int viewIndex = -1;
    public int keyIndex = -1;

    public abstract void applyAttributes(HashMap<String, AttributeSpline> attrList);

    public void applyIntAttributes(HashMap<String, Integer> attrList) {
    }

    public abstract void collectKeys(HashSet<String> attrList);

    public abstract void loadAttributes(Context context, AttributeSet attributeSet);
}
