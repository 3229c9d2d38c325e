package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.sys.TaskRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The Wi-Fi transfer page's web server: a form for a computer's browser, and a POST of a book file,
 * which it saves in the folder and imports onto the shelf.
 */
class WifiTransferServer extends NanoHTTPD {
    private static final String FORM = "<html><body><form method=\"post\" enctype=\"multipart/form-data\">"
            + "<input type=\"file\" name=\"book\"><input type=\"submit\" value=\"Send\"></form></body></html>";
    final BookshelfController shelf;
    final File folder;

    WifiTransferServer(String address, BookshelfController shelf, File folder) {
        super(address, 0);
        this.shelf = shelf;
        this.folder = folder;
    }

    @Override
    public Response serve(IHTTPSession session) {
        if (session.getMethod() != Method.POST) {
            return newFixedLengthResponse(Response.Status.OK, MIME_HTML, FORM);
        }
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
        }
        String name = session.getParms().get("book");
        if (files.get("book") == null || name == null || name.isEmpty()) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "No book file");
        }
        File book = new File(folder, new File(name).getName());
        try {
            folder.mkdirs();
            Files.copy(new File(files.get("book")).toPath(), book.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
        }
        TaskRunner.post(new ImportSentRunnable(shelf, Collections.singletonList(book)));
        return newFixedLengthResponse(Response.Status.OK, MIME_HTML, FORM);
    }
}
