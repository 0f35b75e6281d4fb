// Stand-in for Fresco 1.13 com.facebook.drawee.backends.pipeline.Fresco (its native image
// pipeline does not run in this host): initialize does nothing, SimpleDraweeView shows images
// through ImageView.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }
}
