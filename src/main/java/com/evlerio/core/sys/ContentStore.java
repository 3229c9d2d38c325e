package com.evlerio.core.sys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A book's downloaded content, by key, in a folder: each key's bytes in a file, with the length it
 * is expected to reach and a tag in small files beside it. A key is held once its bytes are
 * there and, when a length was set, reach that length.
 */
public class ContentStore {
    private final File mDir;

    public ContentStore(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public synchronized boolean contains(String key) {
        File data = file(key, "");
        if (!data.isFile()) {
            return false;
        }
        String length = read(key, ".len");
        return length == null || data.length() == Long.parseLong(length);
    }

    public synchronized void setLength(String key, int length) {
        write(key, ".len", String.valueOf(length));
    }

    public synchronized void setTag(String key, String tag) {
        write(key, ".tag", tag == null ? "" : tag);
    }

    public OutputStream openOutputStream(String key) throws IOException {
        return new FileOutputStream(file(key, ""));
    }

    public InputStream openInputStream(String key) throws IOException {
        return new FileInputStream(file(key, ""));
    }

    private File file(String key, String suffix) {
        try {
            return new File(mDir, URLEncoder.encode(key, "UTF-8") + suffix);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private String read(String key, String suffix) {
        File file = file(key, suffix);
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private void write(String key, String suffix, String value) {
        try {
            Files.write(file(key, suffix).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + key + suffix, e);
        }
    }
}
