/*
 * Loads bundled font files from the app's assets as Typeface objects and applies them to text.
 * Each getter calls Typeface.createFromAsset again, so every call reads the asset anew. setFont
 * builds a Spannable whose prefix uses the regular face and whose remainder uses the light face.
 */
package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

public class TypefaceHelper {
    public static Typeface getLight(Activity activity){
        return Typeface.createFromAsset(activity.getAssets(),"fonts/OpenSans-Light.ttf");
    }

    /**
     * An Activity argument binds to the Activity overload above, which loads the same file.
     */
    public static Typeface getLight(Context context){
        return Typeface.createFromAsset(context.getAssets(),"fonts/OpenSans-Light.ttf");
    }

    public static Typeface getRegular(Activity activity){
        return Typeface.createFromAsset(activity.getAssets(),"fonts/OpenSans-Regular.ttf");
    }

    public static Typeface getRegular(Context context){
        return Typeface.createFromAsset(context.getAssets(),"fonts/OpenSans-Regular.ttf");
    }

    public static Typeface getBold(Activity activity){
        return Typeface.createFromAsset(activity.getAssets(),"fonts/OpenSans-Bold.ttf");
    }

    public static Spannable setFont(Activity activity, String metaContent, String fullText){

	Spannable span = new SpannableString(metaContent+fullText);
            // With metaContent "Tag: " (5 chars) and fullText "hello" (5), the text is "Tag:
            // hello". Characters 0–5 get the regular face and 5–10 the light face, and
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of each span.
            span.setSpan(new CustomTypefaceSpan("sans-serif", getRegular(activity)), 0, metaContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new CustomTypefaceSpan("sans-serif", getLight(activity)), metaContent.length(), metaContent.length()+fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return span;
    }

}
