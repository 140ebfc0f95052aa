/*
 * Copies one file to a given path with a buffered read-write loop. It first creates any missing
 * parent directories, and try-with-resources closes both streams even when the copy fails.
 */
package com.chiyang.baselib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File storage helpers.
 */
public final class StorageUtil {
    private StorageUtil() {
    }

    /**
     * Copies src to the file path destPath, making its directories, and returns destPath's absolute path.
     */
    public static String copyFileToDir(String destPath, File src) throws IOException {
        File dest = new File(destPath);
        File dir = dest.getParentFile();
        // Throws only when the directory is absent and mkdirs fails; an existing directory, or a
        // path with no parent, skips creation.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the file, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return dest.getAbsolutePath();
    }
}
