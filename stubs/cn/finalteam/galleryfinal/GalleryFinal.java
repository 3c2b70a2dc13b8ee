// Stand-in for GalleryFinal (cn.finalteam.galleryfinal, a photo picker not served by any registry): the members the app calls, written from its callers; it picks from the device's pictures folder.
package cn.finalteam.galleryfinal;

import android.os.Environment;

import java.io.File;
import java.util.Collections;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    /**
     * Answers with the newest picture in the device's pictures folder, or fails when it holds none.
     */
    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        File newest = null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")
                        && (newest == null || file.lastModified() > newest.lastModified()))
                    newest = file;
            }
        }
        if (newest == null)
            callback.onHanlderFailure(requestCode, "No picture found");
        else
            callback.onHanlderSuccess(requestCode, Collections.singletonList(new PhotoInfo(newest.getAbsolutePath())));
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
