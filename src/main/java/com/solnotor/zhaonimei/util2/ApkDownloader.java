/*
 * Starts an update download through the system DownloadManager and returns at once: the transfer
 * runs in the system service, and the caller follows it by the returned id. The application
 * context is kept so that a short-lived screen passed in is not held.
 */
package com.solnotor.zhaonimei.util2;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Hands an update package to Android's download service, which saves it under the public
 * Downloads folder and shows its progress in the notification bar.
 */
public class ApkDownloader {
    private final Context context;

    public ApkDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Queues url to be saved as fileName (e.g. znm_1.2.apk); returns the download's id. */
    public long download(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays up after the download completes, so the user can open the file
        // from it.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
