// Stand-in for the app's native archive library (libdkarch), which can't be had here: it unpacks a
// zip archive with java.util.zip instead of the native format.
package com.evlerio.lib.archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class DkarchLib {
    private DkarchLib() {
    }

    /**
     * Unpacks every entry of the archive at src under the folder dstDir; an entry that would land
     * outside dstDir is refused.
     */
    public static void extract(String src, String dstDir) throws IOException {
        File root = new File(dstDir).getCanonicalFile();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(src))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(root, entry.getName()).getCanonicalFile();
                if (!file.getPath().startsWith(root.getPath() + File.separator)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(zip, out, buffer);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
