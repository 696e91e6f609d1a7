// Small replacement for the tommykw TagView library's tag model, which no registry serves here.
// Its only caller, the app's copy of the library's tag click listener (unnamed.TagClickListener),
// takes one in its constructor and reads nothing from it, so it has no members.
package com.github.tommykw.tagview;

public class TagModel {
}
