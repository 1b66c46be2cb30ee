/*
 * Streams a response body into a file on the background thread and posts each progress fraction to
 * onProgress on the main thread as it goes. It returns the finished file for onResponse.
 */
package com.obsavia.mycheagent.framework.http.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Writes the body to directory/fileName and reports the progress on the main thread.
 */
public class FileDownloadCallback extends Callback<File> {
    private final String directory;
    private final String fileName;

    public FileDownloadCallback(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException {
        Handler handler = new Handler(Looper.getMainLooper());
        File dir = new File(directory);
        // Creates any missing folders on the path; an existing folder is left as it is.
        dir.mkdirs();
        File file = new File(dir, fileName);
        // OkHttp gives -1 when the length is unknown.
        final long total = response.body().contentLength();
        // An existing file of that name is overwritten. Both streams are closed even when a read
        // or write fails, and the IOException goes on to RequestCall, which reports it through
        // onError.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long sum = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                // Progress is only known when the server gives the length.
                if (total > 0) {
                    // The fraction of bytes written so far: 4096 of 16384 gives 0.25.
                    final float progress = sum * 1.0f / total;
                    // One post per chunk read, each chunk up to 8192 bytes.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onProgress(progress, total, id);
                        }
                    });
                }
            }
        }
        return file;
    }
}
