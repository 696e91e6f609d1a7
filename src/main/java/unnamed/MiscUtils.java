/*
 * Static helpers that collapse repeated one-liners: building text with StringBuilder or
 * concatenation, logging a built message with Log.d or Log.e, filling Gson JsonObject,
 * ContentValues and collections, reading org.json values, and setting up Android views, dialogs,
 * fragments, preferences and Glide requests. The class has no fields, so calls share no state.
 * Methods that take a caller's StringBuilder append to it in place, so the builder keeps the added
 * text after the call.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class MiscUtils {
    /**
     * For example ("page ", 3, "/") returns a builder holding "page 3/".
     */
    public static StringBuilder concatStringIntString(String str1,int num1,String str2){
        return new StringBuilder().append(str1).append(num1).append(str2);
    }

    public static StringBuilder concatTwoStrings(String str1,String str2){
        return new StringBuilder().append(str1)
                .append(str2);
    }

    /**
     * These return the builder rather than a String so callers can keep appending; a null argument
     * is appended as the text "null".
     */
    public static  StringBuilder concatThreeStrings(String str1,String str2,String str3) {
        return new StringBuilder()
                .append(str1)
                .append(str2)
                .append(str3);
    }
    public static  StringBuilder concatFiveStrings(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str1)
                .append(str2)
                .append(str3)
                .append(str4)
                .append(str5);
    }
    /**
     * Copies jsonObject's optString(key) into jObjValues7 under the property name value, then
     * returns a new builder that starts with title.
     */
    public static  StringBuilder putOptStringProperty(JSONObject jsonObject,String key,  JsonObject jObjValues7,String value,  String title) {

        jObjValues7.addProperty(value, jsonObject.optString(key));
        return new StringBuilder().append(title);
    }
    /**
     * Stores lables1 in lables under the boxed position, replacing any earlier entry, then returns
     * a new list already holding str; size is only an initial capacity, and a negative one throws
     * IllegalArgumentException.
     */
    public static  ArrayList putListAndCreateList(int position,HashMap lables, ArrayList lables1, int size,String str) {
        lables.put(position, lables1);
        ArrayList lables2 = new ArrayList<>(size);
        lables2.add(str);
        return lables2;
    }
    /**
     * Adds url to details, maps position to details2 in data, and returns a new empty list with
     * initial capacity size.
     */
    public static  ArrayList addAndPutCreateList(ArrayList details,String url, int position, HashMap data,
                                                 ArrayList details2, int size) {
        details.add(url);
        data.put(position, details2);
        return new ArrayList<>(size);
    }

    /**
     * Copies every attribute of the dialog's window into params, so a caller can change a few
     * fields and apply them through applyDialogParamsAndFindView without losing the rest.
     */
    public static  void copyDialogWindowAttributes(Dialog progress, WindowManager.LayoutParams params) {
        params.copyFrom(progress.getWindow().getAttributes());
    }
    /**
     * The attributes are applied before the lookup; findViewById returns null when layout is not
     * an id in the dialog's content.
     */
    public static  View applyDialogParamsAndFindView(Dialog progress, WindowManager.LayoutParams params, int layout) {
        progress.getWindow().setAttributes(params);
        return progress.findViewById(layout);
    }

    public static  void setTextColorFromResource(Context context, int color,TextView textName) {
        textName.setTextColor(context.getResources().getColor(color));
    }
    /**
     * commit() writes synchronously and blocks the calling thread until the value is stored,
     * unlike apply().
     */
    public static void putStringPreference(Context context,String key,String userID) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, userID);
        editor.commit();
    }
    /**
     * Appends PrefsHelper.getCurrentBhajanId(context) to the caller's builder before logging, so
     * the builder keeps that text.
     */
    public static void logAppendContext(Context context, StringBuilder append, String tag) {
        append.append(PrefsHelper.getCurrentBhajanId(context));
        Log.d(tag,append.toString());
    }

    /**
     * Replaces whatever fragment is in containerId, records the transaction on the back stack
     * under the class's simple name, and commits; commit throws IllegalStateException once the
     * host has saved its state.
     */
    public static void reportFragmentView(FragmentTransaction transaction, int containerId, Fragment fragment, Class clazz) {
        transaction.replace(containerId, fragment);
        transaction.addToBackStack(clazz.getSimpleName());
        transaction.commit();
    }
    public static void logJsonObject(JsonObject obj, StringBuilder builder, String tag) {
        builder.append(obj.toString());
        Log.d(tag, builder.toString());
    }

    /**
     * Same body as setImageFromHomeResource: resolves resId to a Drawable and sets it on the view.
     */
    public static void setImageFromFeedbackResource(Context activity, int resId, ImageView img2) {
        img2.setImageDrawable(activity.getResources().getDrawable(resId));
    }
    public static void setImageFromHomeResource(Context activity, int resId, ImageView img2) {
        img2.setImageDrawable(activity.getResources().getDrawable(resId));
    }
    public static void setTextColorFromHomeResource(Context activity, int colorId, TextView headerUser) {
        headerUser.setTextColor(activity.getResources().getColor(colorId));
    }
    /**
     * For example ("count=", 4, tag) logs "count=4".
     */
    public static void logConcatInt(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }
    /**
     * Replaces any earlier arguments with a new Bundle holding only this key and value.
     */
    public static void putArgumentsInFragment(String key, String value, Fragment fragment) {
        Bundle args = new Bundle();
        args.putString(key, value);
        fragment.setArguments(args);
    }

    /**
     * The inflater uses parent's context but inflates into root; with attachToParent true, inflate
     * returns root rather than the new view.
     */
    public static View inflateView(ViewGroup parent, int layoutResID, ViewGroup root, boolean attachToParent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutResID, root, attachToParent);
    }
    public static void logConcatStrings(String prefix1, String prefix2, String tag) {
        Log.d(tag, prefix1 + prefix2);
    }

    public static void logConcatBoolean(String prefix, boolean value, String tag) {
        Log.d(tag, prefix + value);
    }
    /**
     * The logAppend methods grow the caller's builder, so reusing one builder accumulates text:
     * starting from "n=", appending 1 then 2 logs "n=1" and then "n=12".
     */
    public static void logAppendInt(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    public static void logAppendFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    public static void logAppendString(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }
    public static void logAppendBoolean(StringBuilder builder, boolean value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    /**
     * Linear mapping: (10 - 4) * 2 + 1 = 13 for v 10, value_max 4, v2 2, pad 1.
     */
    public static float scaleAndOffset(float v, float value_max, float v2, float pad) {
        return (v - value_max) * v2 + pad;
    }
    /**
     * Logs at error level with the throwable's toString, that is its class name and message, and
     * no stack trace.
     */
    public static void logThrowable(Throwable t, StringBuilder builder, String tag) {
        builder.append(t.toString());
        Log.e(tag, builder.toString());
    }

    /**
     * Copies element j into jsonArray3 and returns total + addedAmount, a sum that does not
     * involve the copied element; get(j) throws IndexOutOfBoundsException for an index out of
     * range.
     */
    public static int addArrayItemAndSum(ArrayList ft_jsonArray, int j, JSONArray jsonArray3, int total, int addedAmount) {
        jsonArray3.put(ft_jsonArray.get(j));
        return total + addedAmount;
    }

    public static void logListSize(ArrayList list, StringBuilder builder, String tag) {
        builder.append(list.size());
        Log.d(tag, builder.toString());
    }
    /**
     * Gson stores a null value as JsonNull, so the key is still present.
     */
    public static JsonObject newJsonObjectWithProperty(String key, String value) {
        JsonObject jObjValues = new JsonObject();
        jObjValues.addProperty(key, value);
        return jObjValues;
    }

    /**
     * Equal strings collapse in the set, so it grows by at most four entries.
     */
    public static void addAllToSet(HashSet hashSet, String first, String last, String email, String phone) {
        hashSet.add(first);
        hashSet.add(last);
        hashSet.add(email);
        hashSet.add(phone);
    }

    /**
     * When key2 equals key1, the second addProperty overwrites the first, leaving only value2.
     */
    public static JsonObject newJsonObjectWithTwoProperties(String key1, String value1, String key2, String value2) {
        JsonObject jObjValues5 = new JsonObject();
        jObjValues5.addProperty(key1, value1);
        jObjValues5.addProperty(key2, value2);
        return jObjValues5;
    }

    public static void logArrayLength(JSONArray createjArray, StringBuilder builder, String tag) {
        builder.append(createjArray.length());
        Log.d(tag, builder.toString());
    }

    /**
     * Starts the shimmer animation, then returns an implementation of the clazz interface made by
     * ApiClient2's Retrofit instance.
     */
    public static Object stopShimmerAndResolve(ShimmerFrameLayout shimmerFrameLayout, Class clazz) {
        shimmerFrameLayout.startShimmer();
        return ApiClient2.getRetrofit().create(clazz);
    }
    /**
     * Returns fresh default LayoutParams that copyDialogWindowAttributes can then fill from the
     * window.
     */
    public static WindowManager.LayoutParams configureDialog(Dialog dialog, int layoutRes, boolean cancelable) {
        dialog.setContentView(layoutRes);
        dialog.setCancelable(cancelable);
        return new WindowManager.LayoutParams();
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }
    public static void appendOptStringAndSuffix(JSONObject json, String key, StringBuilder builder, String suffix) {
        builder.append(json.optString(key));
        builder.append(suffix);
    }

    /**
     * Puts both pairs into cv; the returned string comes from PrefsHelper.currentValue(), not from
     * cv.
     */
    public static String putValuesAndGetString(ContentValues cv, String key1, String value1, String key2, String value2) {
        cv.put(key1, value1);
        cv.put(key2, value2);
        return PrefsHelper.currentValue();
    }
    public static void logJsonObjectToString(JSONObject json, StringBuilder builder, String tag) {
        builder.append(json.toString());
        Log.d(tag, builder.toString());
    }

    public static String appendRecyclerDescription(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.toString());
        return builder.toString();
    }

    /**
     * For example {"a":1}, " items=", 2 logs {"a":1} items=2.
     */
    public static void logJsonWithIntAndSuffix(JSONObject json, StringBuilder builder, String middle, int count, String tag) {
        builder.append(json.toString());
        builder.append(middle);
        builder.append(count);
        Log.d(tag, builder.toString());
    }

    /**
     * The simple name is written twice around middle: String.class with " vs " and "!" adds
     * "String vs String!".
     */
    public static String appendClassNames(Class clazz, StringBuilder builder, String middle, String suffix) {
        builder.append(clazz.getSimpleName());
        builder.append(middle);
        builder.append(clazz.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Lowercases only the field value, in the default locale, and searches it for substring
     * exactly as passed: "Hello World" with "world" gives true. optJSONObject returns null for a
     * missing or non-object entry, which throws NullPointerException here.
     */
    public static boolean arrayItemContainsIgnoreCase(JSONArray jsonArray, int index, String field, String substring) {
        String s = jsonArray.optJSONObject(index).optString(field).toLowerCase();
        return s.contains(substring);
    }

    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }
    /**
     * Logs the value under key1 but compares the value under key2 with compareWith, ignoring case.
     */
    public static boolean logAndCompareIgnoreCase(JSONObject json, String key1, StringBuilder builder, String tag, String key2, String compareWith) {
        builder.append(json.optString(key1));
        Log.d(tag, builder.toString());
        return json.optString(key2).equalsIgnoreCase(compareWith);
    }

    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }
    /**
     * The result of thumbnail is not used; the builder returned by load is handed back, and
     * nothing loads until the caller calls into() or a similar method.
     */
    public static RequestBuilder<Drawable> loadImageAndSetSize(Context context, String url, float scale) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.thumbnail(scale);
        return requestBuilder;
    }

    public static String concatWithUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * centerCrop scales the image to fill the target and crops what overflows.
     */
    public static BaseRequestOptions createDefaultOptions() {
        return new RequestOptions().centerCrop();
    }

    /**
     * Adds the object at index to list, or null when that entry is missing or not an object, and
     * returns total + addedValue.
     */
    public static int addArrayItemToListAndSum(JSONArray jsonArray, int index, ArrayList list, int total, int addedValue) {
        list.add(jsonArray.optJSONObject(index));
        return total + addedValue;
    }

    /**
     * placeholder(int) takes a drawable resource id to show while loading, so size is used as that
     * id.
     */
    public static BaseRequestOptions createOptionsWithSize(int size) {
        return new RequestOptions().placeholder(size);
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwoStringsPlain(String a, String b) {
        return a + b;
    }
    public static String concatThreeStringsPlain(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Returns the whole builder content, including any text it held before the call.
     */
    public static String appendThreeStrings(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
    public static String buildUriFromArrayItem(JSONArray jsonArray, int index, String type, StringBuilder builder) {
        builder.append(jsonArray.optJSONObject(index).optString(type));
        return Uri.parse(builder.toString()).buildUpon().build().toString();
    }

    public static String buildStringFromJson(JSONObject json, String key, StringBuilder builder) {
        builder.append(json.optString(key));
        return builder.toString();
    }

    public static String buildUriFromJson(JSONObject json, String key, StringBuilder builder) {
        builder.append(json.optString(key));
        return Uri.parse(builder.toString()).buildUpon().build().toString();
    }

    /**
     * replaceAll reads regex as a regular expression, and $ and backslash in replacement are
     * special.
     */
    public static String buildUriFromJsonReplaced(JSONObject json, String key, StringBuilder builder, String regex, String replacement) {
        builder.append(json.optString(key));
        String s = Uri.parse(builder.toString()).buildUpon().build().toString();
        return s.replaceAll(regex, replacement);
    }
    /**
     * first and email act as column names: ("title", "A", "body", "B") gives {title=A, body=B}.
     */
    public static ContentValues newContentValues(String first, String last, String email, String phone) {
        ContentValues cValues = new ContentValues();
        cValues.put(first, last);
        cValues.put(email, phone);
        return cValues;
    }
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String name) {
        return new StringBuilder().append(name);
    }

}
