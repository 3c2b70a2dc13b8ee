/*
 * Streams a response body into a file chunk by chunk on the calling thread; after the copy, only
 * one of the error or success callbacks fires.
 */
package com.norretra.retrofit.utils;

import com.norretra.retrofit.interfaces.Error;
import com.norretra.retrofit.interfaces.Progress;
import com.norretra.retrofit.interfaces.Success;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to the file at path, telling progress, then Success with the path.
 */
public class WriteFileUtil {

    public static void writeFile(ResponseBody body, String path, Progress progress, Success success, Error error) {
        File file = new File(path);
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // contentLength is -1 when the length is unknown, so progress is skipped then;
                // 4096 of 8192 bytes reports 0.5.
                if (total > 0)
                    progress.progress((float) done / total);
            }
        } catch (Exception e) {
            // Any failure ends here, including a missing parent folder; the partly written file
            // stays on disk.
            error.Error(e);
            return;
        }
        success.Success(path);
    }
}
