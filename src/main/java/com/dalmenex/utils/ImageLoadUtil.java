/*
 * Loads a URL into an ImageView with Glide, tied to the given context. One overload uses a single
 * drawable resource both while loading and when the load fails.
 */
package com.dalmenex.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadUtil {
    /** placeholder shows while the image loads and stays if it fails. */
    public static void GlideLoad(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public static void GlideLoad(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
