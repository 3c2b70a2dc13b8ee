// Stand-in for GalleryFinal (cn.finalteam.galleryfinal, a photo picker not served by any registry): the members the app calls, written from its callers; it picks from the device's pictures folder.
package cn.finalteam.galleryfinal;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    /**
     * Answers with the newest picture in the device's pictures folder, or fails when it holds none.
     */
    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        openGalleryMuti(requestCode, 1, callback);
    }

    /**
     * Answers with the newest pictures (at most maxSize) in the device's pictures folder, or fails
     * when it holds none.
     */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<File> pictures = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)"))
                    pictures.add(file);
            }
        }
        Collections.sort(pictures, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<PhotoInfo> result = new ArrayList<>();
        for (File file : pictures.subList(0, Math.min(maxSize, pictures.size())))
            result.add(new PhotoInfo(file.getAbsolutePath()));
        if (result.isEmpty())
            callback.onHanlderFailure(requestCode, "No picture found");
        else
            callback.onHanlderSuccess(requestCode, result);
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
