/*
 * Wraps Glide image requests for the app behind a lazily created singleton whose instance methods
 * each build one request chain and hand it to an ImageView or a target. Static methods serve data
 * binding: they tag the ImageView with its url before loading, and their custom targets only write
 * to the view while that tag still matches. This keeps recycled views from showing a result from
 * an earlier binding. For single images, the size is read from the url's w and h query parameters
 * and clamped by convertImageViewSize into a box. That box drives both the Glide override and the
 * view's layout params.
 */
package com.norretra.work91_guangzhou.glide;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.WorkApplication;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载类，通过该类实现项目用到的各种图片加载
 *
 * 注：Priority.NORMAL代表默认图片加载优先级相同，遵循加入队列的顺序
 *
 */

public class GlideUtil {

    /**
     * Shared tuning values read by the transformation, blur and thumbnail methods below.
     */
    static class Contants{
        /**
         * Passed as both the radius and the margin arguments of RoundedCornersTransformation in
         * the two corner methods.
         */
        public static final int CORNER_RADIUS = 20;//圆角半径
        /**
         * Blur radius given to BlurTransformation by the blur and blur-plus-shape loaders.
         */
        public static final int BLUR_VALUE = 20;//模糊值
        /**
         * Multiplier passed to thumbnail(float), so a copy at half the target size is requested
         * alongside the full image.
         */
        public static final float THUMB_SIZE = 0.5f;//缩略图大小
    }

    /**
     * 单例初始化glide工具类
     */
    private static GlideUtil mInstance;

    /**
     * Private so instances are only obtained through getInstance.
     */
    private GlideUtil(){
    }

    /**
     * The first check skips locking once the instance exists. The second check, inside the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static GlideUtil getInstance() {
        if (mInstance == null) {
            synchronized (GlideUtil.class) {
                if (mInstance == null) {
                    mInstance = new GlideUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 首页广告图加载，不对图片进行裁剪
     *
     * @param imageView 目标ImageView
     * @param url       图片路径
     */
    public void loadAdviseImage(Context context, ImageView imageView, String url, boolean isCrossFade) {
        // With cross-fade, the original source data is kept in the disk cache (SOURCE). The result
        // goes to a no-argument SimpleTarget, which asks Glide for the original size rather than
        // the view's size, and it is set on the view directly.
        if (isCrossFade) {
            Glide.with(context)
                    .load(url)
                    .crossFade()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The drawable is set by hand, so the glideAnimation passed in is not
                            // run here.
                            imageView.setImageDrawable(resource);
                        }
                    });
        } else {
            // Without cross-fade, Glide's defaults apply and the request is bound to the view, so
            // it is sized to the view and cancelled if the view is reused.
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * 首页广告图加载，不对图片进行裁剪
     *
     * @param context   上下文
     * @param imageView 目标ImageView
     * @param url
     * @param isCrossFade
     */
    public void loadImage(Context context, final ImageView imageView, String url, boolean isCrossFade) {
        // Same split as loadAdviseImage, except both branches load straight into the view, and the
        // cross-fade branch caches both the source and the transformed result (ALL).
        if (isCrossFade) {
            Glide.with(context)
                    .load(url)
                    .crossFade()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * 有默认图的加载
     *
     * @param context
     * @param imageView
     * @param url
     */
    public void loadImage(Context context, final ImageView imageView, String url, boolean isCrossFade, int defaultImg) {
        // defaultImg is used both as the placeholder while loading and as the error image. Both
        // branches deliver to a SimpleTarget, so the image is decoded at its original size and not
        // bound to the view for cancellation.
        if (isCrossFade) {
            Glide.with(context)
                    .load(url)
                    .error(defaultImg)
                    .crossFade()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(defaultImg)
                    .into(new SimpleTarget<GlideDrawable>() {
                        // Only a successful load reaches this method. The placeholder and error
                        // drawables are shown by the base target's handling, not set here.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            imageView.setImageDrawable(resource);
                        }
                    });
        } else {
            // Same as the cross-fade branch, but with default priority, cache strategy and no
            // fade.
            Glide.with(context)
                    .load(url)
                    .error(defaultImg)
                    .placeholder(defaultImg)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            imageView.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * 加载本地图片
     *
     * @param content 上下文
     * @param resId   本地图片id
     * @param imView  目标ImageView
     */
    public void loadLocalImage(Context content, ImageView imView, int resId) {
        // resId is an Android drawable or mipmap resource id. It goes through Glide's default
        // pipeline straight into the view.
        Glide.with(content)
                .load(resId)
                .into(imView);
    }

    /**
     * 加载缩略图
     *
     * @param content 上下文
     * @param url     原图路径
     * @param imView  目标ImageView
     */
    public void loadThumbnailImage(Context content, ImageView imView, String url) {
        // The view first receives the reduced copy from thumbnail and then the full image when it
        // arrives. Whichever finishes first is shown until the full-size result replaces it.
        Glide.with(content)
                .load(url)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//同时存储原始尺寸和转换后剪裁过的图片
                .thumbnail(Contants.THUMB_SIZE)//缩小图片显示，默认0.5
                .into(imView);
    }

    /**
     * 加载固定宽高的图片
     *
     * @param content 上下文
     * @param url     原图路径
     * @param imView  目标View
     * @param width   图片宽
     * @param height  图片高
     */
    public void loadOverrideImage(Context content, ImageView imView, String url, int width, int height) {
        // override fixes the decode size at width by height pixels instead of measuring the view.
        // Both the source and this resized result are cached.
        Glide.with(content)
                .load(url)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .into(imView);
    }

    /**
     * 加载高斯模糊图片
     *
     * @param content 上下文
     * @param imView  目标ImageView
     * @param url     图片路径
     */
    public void loadBlurImage(Context content, ImageView imView, String url) {
        // The blur runs on the bitmap before display and replaces Glide's default fit or crop
        // transformation. The blurred result is what the disk cache stores alongside the source.
        Glide.with(content)
                .load(url)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//同时存储原始尺寸和转换后剪裁过的图片
                .bitmapTransform(new BlurTransformation(content, Contants.BLUR_VALUE))//高斯模糊
                .into(imView);
    }

    /**
     * 加载圆形图片
     *
     * @param content 上下文
     * @param imView  目标ImageView
     * @param url     图片路径
     */
    public void loadCircleImage(Context content, ImageView imView, String url) {
        // CropCircleTransformation takes a centered square from the image and masks it to a
        // circle. Without an error image, a failed load leaves whatever the view showed.
        Glide.with(content)
                .load(url)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//同时存储原始尺寸和转换后剪裁过的图片
                //居中裁剪
                .bitmapTransform(new CropCircleTransformation(content))
                .into(imView);
    }

    /**
     * Same circular load, with defImg shown only when the load fails; no placeholder is set, so
     * nothing new appears while loading.
     */
    public void loadCircleImage(Context content, ImageView imView, String url,int defImg) {
        Glide.with(content)
                .load(url)
                .error(defImg)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//同时存储原始尺寸和转换后剪裁过的图片
                //居中裁剪
                .bitmapTransform(new CropCircleTransformation(content))
                .into(imView);
    }

    /**
     * 加载模糊圆形图片
     *
     * @param content 上下文
     * @param imView  目标ImageView
     * @param url     图片路径
     */
    public void loadBlurCircleImage(Context content, ImageView imView, String url) {
        // Transformations run in the order given, so the image is blurred first and the blurred
        // bitmap is then cropped to a circle.
        Glide.with(content)
                .load(url)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//同时存储原始尺寸和转换后剪裁过的图片
                //居中裁剪
                .bitmapTransform(new BlurTransformation(content, Contants.BLUR_VALUE), new CropCircleTransformation(content))
                .into(imView);
    }

    /**
     * 加载圆角图片
     *
     * @param content 上下文
     * @param imView  目标ImageView
     * @param url     图片路径
     */
    public void loadCornerImage(Context content, ImageView imView, String url) {
        // Corners are rounded with CORNER_RADIUS as the radius and also as the margin argument of
        // RoundedCornersTransformation.
        Glide.with(content)
                .load(url)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//同时存储原始尺寸和转换后剪裁过的图片
                //圆角处理
                .bitmapTransform(new RoundedCornersTransformation(content, Contants.CORNER_RADIUS,
                        Contants.CORNER_RADIUS))
                .into(imView);
    }

    /**
     * 加载模糊圆角图片
     *
     * @param content 上下文
     * @param imView  目标ImageView
     * @param url     图片路径
     */
    public void loadBlurCornerImage(Context content, ImageView imView, String url) {
        // The blur is applied before rounding, so the rounded corners cut a blurred bitmap and the
        // corner edges stay sharp.
        Glide.with(content)
                .load(url)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//同时存储原始尺寸和转换后剪裁过的图片
                //圆角处理
                .bitmapTransform(new BlurTransformation(content, Contants.BLUR_VALUE),
                        new RoundedCornersTransformation(content,
                                Contants.CORNER_RADIUS,
                                Contants.CORNER_RADIUS))
                .into(imView);
    }

    /**
     * 图片文件获取
     *
     * @param content 上下文
     * @param url     原图路径
     */
    public void loadBitmapSync(Context content, String url, SimpleTarget<Bitmap> mTarget) {
        // Despite the name, this is asynchronous: asBitmap makes the request decode to a Bitmap,
        // which is delivered later to mTarget's onResourceReady. No transformation is added, and
        // the target decides the requested size.
        Glide.with(content)
                .load(url)
                .asBitmap()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mTarget);
    }

    /**
     * 加载Gif图片
     *
     * @param content 上下文
     * @param imView  目标View
     * @param url     原图路径
     */
    public void loadGifImage(Context content, ImageView imView, String url) {
        // asGif makes the request fail instead of showing a still image when the data is not a
        // GIF. A GIF result keeps its animation in the view.
        Glide.with(content)
                .load(url)
                .asGif()
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imView);
    }

    /**
     * 加载GIF缩略图
     *
     * @param content 上下文
     * @param imView  目标View
     * @param url     原图路径
     */
    public void loadGifThumbnailImage(Context content, ImageView imView, String url) {
        // Same GIF load, with a half-size GIF requested in parallel and shown until the full one
        // arrives.
        Glide.with(content)
                .load(url)
                .asGif()
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(Contants.THUMB_SIZE)//缩小图片显示，默认0.5
                .into(imView);
    }

    /**
     * 恢复Request，用于在recyclerView上下滑动时，避免图片加载过多，造成卡顿
     *
     * @param content 上下文
     */
    public void resumeRequests(Context content) {
        // Restarts the requests that pauseRequests stopped for the request manager tied to this
        // context. Meant to be called once scrolling stops.
        Glide.with(content)
                .resumeRequests();
    }

    /**
     * 暂停Request，用于在recyclerView上下滑动时，避免图片加载过多，造成卡顿
     *
     * @param content 上下文
     */
    public void pauseRequests(Context content) {
        // Stops in-flight and queued requests for this context's request manager until
        // resumeRequests is called. Already-loaded images stay on screen.
        Glide.with(content)
                .pauseRequests();
    }

    /**
     * 清除磁盘缓存
     *
     * @param content 上下文
     */
    public void clearDiskCache(final Context content) {
        //清理磁盘缓存，需要在子线程中执行
        new Thread(new Runnable() {
            // A new thread is started on each call, and the caller is not told when clearing ends.
            @Override
            public void run() {
                // Glide.get returns the app-wide Glide instance, so the cache is cleared for all
                // contexts, not just this one.
                Glide.get(content)
                        .clearDiskCache();
            }
        }).start();
    }

    /**
     * 清除内存缓存
     *
     * @param content 上下文
     */
    public void clearMemory(Context content) {
        //清理内存缓存，需要在主线程中执行
        Glide.get(content)
                .clearMemory();
    }


    /*******************************************************************************DataBinding******************************************************************************************************************************/


    /**
     * 圆形头像专用<br>
     */
    @BindingAdapter("android:showRoundHeadImg")
    public static void showRoundHeadImg(final ImageView imageView, final String url) {
        // The url is stored under R.id.glide_pic before loading. Each callback below compares
        // against it, so a view rebound to another url ignores this request's late results.
        imageView.setTag(R.id.glide_pic, url);
        // RESULT caches only the circle-cropped output on disk. R.mipmap.defaults_big is shown on
        // failure; there is no placeholder, so onLoadStarted receives null and clears the image.
        Glide.with(imageView.getContext())
                .load(url)
                .error(R.mipmap.defaults_big)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .into(new SimpleTarget<GlideDrawable>() {

                    // TextUtils.equals also treats two null values as equal, so a null url tag
                    // still matches a null url.
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (TextUtils.equals((CharSequence) imageView.getTag(R.id.glide_pic), url)) {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                    // Calling super keeps the base target's handling, and the error drawable Glide
                    // passes in is then set if the tag still matches.
                    @Override
                    public void onLoadFailed(Exception e, Drawable drawable) {
                        super.onLoadFailed(e, drawable);
                        if (TextUtils.equals((CharSequence) imageView.getTag(R.id.glide_pic), url)) {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                    // Clears or sets the start drawable only for the current binding, so a newer
                    // image on a reused view is not wiped.
                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        super.onLoadStarted(drawable);
                        if (TextUtils.equals((CharSequence) imageView.getTag(R.id.glide_pic), url)) {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                });
    }

    /**
     * DataBinding<br>
     */
    @BindingAdapter("android:showImg")
    public static void showImg(final ImageView imageView, final String url) {
        // Same tag-guarded pattern as showRoundHeadImg, without the circle crop, with separate
        // placeholder and error images.
        imageView.setTag(R.id.glide_pic, url);
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .placeholder(R.mipmap.comment_default)
                .error(R.mipmap.comment_fail)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new SimpleTarget<GlideDrawable>() {

                    // Only writes the drawable if the view is still bound to this url.
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (TextUtils.equals((CharSequence) imageView.getTag(R.id.glide_pic), url)) {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                    // Shows R.mipmap.comment_fail, passed in as drawable, only for the current
                    // binding.
                    @Override
                    public void onLoadFailed(Exception e, Drawable drawable) {
                        super.onLoadFailed(e, drawable);
                        if (TextUtils.equals((CharSequence) imageView.getTag(R.id.glide_pic), url)) {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                    // Shows R.mipmap.comment_default while loading, only for the current binding.
                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        super.onLoadStarted(drawable);
                        if (TextUtils.equals((CharSequence) imageView.getTag(R.id.glide_pic), url)) {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                });
    }

    /**
     * 根据url获取图片宽高
     *
     * @return int[0]为宽，int[1]为高
     */
    private static int[] getSizeByUrl(String url) {
        // Both entries start at Integer.MIN_VALUE, and only an empty or null url returns them
        // unchanged.
        int[] values = new int[]{Integer.MIN_VALUE, Integer.MIN_VALUE};
        if (TextUtils.isEmpty(url)) {
            return values;
        }
        // A missing w or h parameter gives null from getQueryParameter. getSizeInt then turns it
        // into the fallback size, so each entry is either a parsed number or that fallback.
        Uri uri = Uri.parse(url);
        String w = uri.getQueryParameter("w");
        String h = uri.getQueryParameter("h");
        values[0] = getSizeInt(w);
        values[1] = getSizeInt(h);
        return values;
    }

    /**
     * 字符串转int
     *
     * @return 默认300dp
     */
    private static int getSizeInt(String str) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text. The
        // catch turns any such failure into the pixel size of R.dimen.dp300, which is also the
        // maximum used by convertImageViewSize.
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            // getDimension returns pixels as a float, and the cast truncates it.
            return (int) WorkApplication.getInstance().getResources().getDimension(R.dimen.dp300);
        }
    }

    /**
     * Scales a picture size into a box whose sides stay within [minSize, maxSize], usually keeping
     * the aspect ratio and clamping one side when the ratio is too extreme. Sizes of 0 or 1 on
     * either side skip scaling and give a fixed minSize by 1.5×minSize box.
     */
    private static int[] convertImageViewSize(int[] picSize) {
        int width = picSize[0];
        int height = picSize[1];
        // Both limits are pixel values from dimension resources, truncated to int.
        int minSize = (int) WorkApplication.getInstance().getResources().getDimension(R.dimen.dp66);
        int maxSize = (int) WorkApplication.getInstance().getResources().getDimension(R.dimen.dp300);
        // Guards against 0 and 1 as sizes, which would divide by zero or stand for no real size.
        // Such input falls through to the fixed box at the end.
        if (width != 0 && width != 1 && height != 0 && height != 1) {
            if (width < minSize) {//宽小于最小值
                // Compound assignment truncates back to int. Example with minSize 100 and maxSize
                // 400: 50×200 scales height by 100/50 to 400. That fits, so the width becomes 100,
                // giving 100×400.
                height *= ((float) minSize / width);
                if (height <= maxSize) {//高小于最大值
                    if (height >= minSize) {//高大于最小值
                        width = minSize;
                    } else { //高小于最小值
                        // The height is too short, so it is pinned to minSize and the width is
                        // scaled by the same factor. Example with minSize 100 and maxSize 400:
                        // 50×20 becomes height 40, then width 100/(40/100)=250, and the result is
                        // 250×100, keeping the 5:2 ratio.
                        width = (int) ((float) minSize / ((float) height / minSize));
                        if (width > maxSize) {
                            width = maxSize;
                            height = minSize;
                        } else if (width < minSize) {
                            width = height = minSize;
                        } else {
                            height = minSize;
                        }
                    }
                } else { //高大于最大值
                    // Scaling the width up made the height exceed maxSize, so the height is pinned
                    // to maxSize and the width is rescaled from minSize by the same factor, then
                    // clamped into range.
                    width = (int) ((float) minSize / ((float) height / maxSize));
                    height = maxSize;
                    if (width > maxSize) {
                        width = maxSize;
                    } else if (width < minSize) {
                        width = minSize;
                    }
                }
            } else if (width > maxSize) {//宽大于最大值
                // Shrinks the height by the same factor that brings the width down to maxSize.
                // Example with minSize 100 and maxSize 400: 800×600 gives height 300, which is in
                // range, so the width becomes 400 and the result is 400×300.
                height *= ((float) maxSize / width);
                if (height <= maxSize) {//高小于最大值
                    if (height >= minSize) {//高大于最小值
                        width = maxSize;
                    } else { //高小于最小值
                        // After shrinking, the height dropped below minSize, so it is pinned to
                        // minSize and the width is stretched by the same factor from maxSize. If
                        // the width then leaves the range, it is clamped and the ratio is lost.
                        width = (int) ((float) maxSize / ((float) height / minSize));
                        if (width > maxSize) {
                            width = maxSize;
                            height = minSize;
                        } else if (width < minSize) {
                            width = minSize;
                            height = minSize;
                        } else {
                            height = minSize;
                        }
                    }
                } else { //高大于最大值
                    // Reached only if the scaled height still exceeds maxSize; it is pinned there
                    // and the width is rescaled accordingly, then clamped.
                    width = (int) ((float) maxSize / ((float) height / maxSize));
                    height = maxSize;
                    if (width > maxSize) {
                        width = maxSize;
                    } else if (width < minSize) {
                        width = minSize;
                    }
                }
            } else {//宽小于最大值大于最小值
                // The width is already in range, so only the height can push the box out. Example
                // with minSize 100 and maxSize 400: 200×800 divides the width by 800/400=2, giving
                // 100×400.
                if (height > maxSize) {
                    width /= ((float) height / maxSize);
                    height = maxSize;
                    if (width > maxSize) {
                        width = maxSize;
                    } else if (width < minSize) {
                        width = minSize;
                    }
                } else if (height < minSize) {
                    // The height is below minSize, so it is raised to minSize and the width grows
                    // by the same factor. Example with minSize 100 and maxSize 400: 150×50 gives
                    // width 300 and height 100.
                    width /= ((float) height / minSize);
                    height = minSize;
                    if (width > maxSize) {
                        width = maxSize;
                        height = minSize;
                    } else if (width < minSize) {
                        width = height = minSize;
                    } else {
                        height = minSize;
                    }
                } else {//高小于最大值大于最小值
                    //不需要操作
                }
            }
            // Every branch above leaves both sides within [minSize, maxSize].
            return new int[]{width, height};
        }
        // Fallback box for unusable sizes: minSize wide and 1.5 times minSize tall, truncated.
        return new int[]{minSize,(int)(minSize * 1.5)};

    }

    /**
     * 单张图片适配
     *
     * @param imageView
     * @param url
     */
    @BindingAdapter("android:showSingleImg")
    public static void showSingleImg(final ImageView imageView, final String url) {
        // The tag is set before any work, so the callbacks can tell whether the view was rebound
        // while this load ran.
        imageView.setTag(R.id.glide_pic, url);
        int[] picSize = getSizeByUrl(url);
        // The size parsed from the url's query parameters is clamped into the display box. The
        // same array is used for override and later for the layout params, so the decoded bitmap
        // and the view agree.
        final int[] viewSize = convertImageViewSize(picSize);
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .override(viewSize[0], viewSize[1])
                .placeholder(R.mipmap.comment_default)
                .error(R.mipmap.comment_fail)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The layout is resized to the same size passed to override, so the view
                        // matches the decoded image. A view since rebound to another url is left.
                        if (TextUtils.equals((CharSequence) imageView.getTag(R.id.glide_pic), url)) {
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = viewSize[0];
                            layoutParams.height = viewSize[1];
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageDrawable(drawable);
                        }
                    }

                    // Error drawable shown only for the current binding, and the layout size is
                    // left as it was.
                    @Override
                    public void onLoadFailed(Exception e, Drawable drawable) {
                        super.onLoadFailed(e, drawable);
                        if (TextUtils.equals((CharSequence) imageView.getTag(R.id.glide_pic), url)) {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                    // Placeholder shown only for the current binding, before the view is resized
                    // on success.
                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        super.onLoadStarted(drawable);
                        if (TextUtils.equals((CharSequence) imageView.getTag(R.id.glide_pic), url)) {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                });
    }

    /**
     * picSize must hold at least two entries, width then height; it goes through the same clamping
     * as showSingleImg. Unlike the bound adapters, no url tag is checked, so every callback writes
     * to the view.
     */
    public static void showVideoThumbNail(final ImageView imageView, int[] picSize, File file) {
        final int[] viewSize = convertImageViewSize(picSize);
        // Logs the raw and clamped sizes at error level under the FLJ tag on each call.
        Log.e("FLJ", "picSize[0]->" + picSize[0] + ",picSize[1]->" + picSize[1]
                + ",viewSize[0]->" + viewSize[0] + ",viewSize[1]->" + viewSize[1]);
        // Loads from a local File rather than a url string, decoded at the clamped size and cached
        // only as that resized result.
        Glide.with(imageView.getContext())
                .load(file)
                .crossFade()
                .override(viewSize[0], viewSize[1])
                .placeholder(R.mipmap.comment_default)
                .error(R.mipmap.comment_fail)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // Keeps the current layout height's proportion to the clamped box, in
                        // integer math with the multiplication done first. Example: height 300
                        // with a 250×100 box gives 300*100/250=120. The width is not changed.
                        layoutParams.height = layoutParams.height * viewSize[1] / viewSize[0];
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable drawable) {
                        super.onLoadFailed(e, drawable);
                        // Error drawable is set on the view unconditionally.
                        imageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        super.onLoadStarted(drawable);
                        // Placeholder is set on the view unconditionally.
                        imageView.setImageDrawable(drawable);
                    }

                });
    }

    /**
     * 显示图片简单加载
     * @param content
     * @param imView
     * @param url
     * @param url1
     */
    public void loadImage(Context content, ImageView imView, String url,String url1){
        // This request for url is built but not started on its own. It runs only as the thumbnail
        // of the url1 request below and is shown until url1's image is ready.
        DrawableTypeRequest<String> mRequest = Glide.with(content).load(url);
        // The main image comes from url1 with placeholder and error images. When the main load
        // finishes, it replaces the thumbnail from url.
        Glide.with(content)
                .load(url1)
                .thumbnail(mRequest)
                .placeholder(R.mipmap.comment_default)
                .error(R.mipmap.comment_fail)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imView);
    }
}
