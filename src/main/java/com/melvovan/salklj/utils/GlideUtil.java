/*
 * Static helpers that load an image into an ImageView through Glide, from a path string, a File, a
 * resource id or a Bitmap. Most share one option set: the error image as placeholder and error
 * drawable, high priority and full disk caching, with centerCrop or fitCenter and a
 * GlideRoundTransform built from the round value. loadFile is the only one without a rounding
 * transform. The two WorkReport variants set no placeholder, error image or priority and skip the
 * disk cache.
 */
package com.melvovan.salklj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melvovan.salklj.R;
import com.yingyongduoduo.ad.interfaces.GlideRoundTransform;

import java.io.File;

public class GlideUtil {


    /**
     * Delegates to the path overload with a round value of 10.
     */
    public static void loadItem(Context mContext, String imgPath, ImageView imageView) {
        loadItem(mContext, imgPath, imageView, 10);
    }

    public static void loadItem(Context mContext, String imgPath, ImageView imageView, int round) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ad_prefix_ic_error)
                .error(R.mipmap.ad_prefix_ic_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(round));
        Glide.with(mContext).load(imgPath).apply(options).into(imageView);
    }

    /**
     * fitCenter keeps the whole image visible inside the view, and no rounding transform is
     * applied.
     */
    public static void loadFile(Context mContext, File file, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.ad_prefix_ic_error)
                .error(R.mipmap.ad_prefix_ic_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(file).apply(options).into(imageView);
    }

    //APP内图片
    public static void loadItem(Context mContext, int resId, ImageView imageView, int round) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ad_prefix_ic_error)
                .error(R.mipmap.ad_prefix_ic_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(round));
        Glide.with(mContext).load(resId).apply(options).into(imageView);
    }

    public static void loadItem(Context mContext, Bitmap bitmap, ImageView imageView, int round) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ad_prefix_ic_error)
                .error(R.mipmap.ad_prefix_ic_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(round));
        // dontAnimate disables any transition animation when the bitmap is set.
        Glide.with(mContext).load(bitmap).apply(options).dontAnimate().into(imageView);
    }

    public static void loadItemWorkReport(Context mContext, String imgPath, ImageView imageView, int round) {
        // DiskCacheStrategy.NONE neither writes to nor reads from the disk cache, so a load that
        // misses the memory cache goes back to the source; with no placeholder or error drawable
        // set, nothing is shown in the meantime or on failure.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(round));
        Glide.with(mContext).load(imgPath).apply(options).into(imageView);
    }

    public static void loadItemFixCenter(Context mContext, int resId, ImageView imageView, int round) {
        // fitCenter counterpart of the resource-id loadItem, keeping its placeholder, priority and
        // rounding.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.ad_prefix_ic_error)
                .error(R.mipmap.ad_prefix_ic_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(round));
        Glide.with(mContext).load(resId).apply(options).into(imageView);
    }

    public static void loadItemWorkReport2(Context mContext, String imgPath, ImageView imageView, int round) {
        // Same as loadItemWorkReport except that it scales with fitCenter instead of centerCrop.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(round));
        Glide.with(mContext).load(imgPath).apply(options).into(imageView);
    }
}
