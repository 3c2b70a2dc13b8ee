// Stand-in for glide-transformations for Glide 3 (jp.wasabeef.glide.transformations, not served by any registry): BlurTransformation, written from GlideUtil's calls.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs the picture with a box blur of radius pixels, across and then down.
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] across = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        blur(pixels, across, width, height, 1, width);
        blur(across, pixels, height, width, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Sets each pixel of out to the mean of in over the window of radius pixels either side, along
     * lines lines of length pixels; pixels of a line are step apart, lines lineStep apart.
     */
    private void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            long[] sum = new long[4];
            for (int i = 0; i < Math.min(radius, length); i++) {
                add(sum, in[start + i * step], 1);
            }
            for (int i = 0; i < length; i++) {
                if (i + radius < length) {
                    add(sum, in[start + (i + radius) * step], 1);
                }
                if (i - radius - 1 >= 0) {
                    add(sum, in[start + (i - radius - 1) * step], -1);
                }
                long count = Math.min(length - 1, i + radius) - Math.max(0, i - radius) + 1;
                out[start + i * step] = (int) (sum[0] / count << 24 | sum[1] / count << 16 | sum[2] / count << 8 | sum[3] / count);
            }
        }
    }

    private static void add(long[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xff);
        sum[2] += sign * (color >> 8 & 0xff);
        sum[3] += sign * (color & 0xff);
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
