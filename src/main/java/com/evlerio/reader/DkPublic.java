package com.evlerio.reader;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers shared across the app.
 */
public final class DkPublic {
    private DkPublic() {
    }

    /**
     * Copies a raw resource into the stream; the caller closes the stream.
     */
    public static void extractRawResource(Context context, OutputStream out, int resId) throws IOException {
        InputStream in = context.getResources().openRawResource(resId);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
    }

    /**
     * A Xiaomi account id is all digits.
     */
    public static boolean isXiaomiId(String userId) {
        return !TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId);
    }

    /**
     * Puts the book files under the folder (and its sub-folders) into books, path to book type
     * (0 a text book, 1 an EPUB, 2 a PDF); false when it holds none.
     */
    public static boolean getBookListFromStorage(java.io.File dir, java.util.LinkedHashMap<String, Integer> books) {
        java.io.File[] files = dir.listFiles();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (java.io.File file : files) {
                String name = file.getName().toLowerCase(java.util.Locale.ROOT);
                if (file.isDirectory()) {
                    getBookListFromStorage(file, books);
                } else if (name.endsWith(".txt") || name.endsWith(".epub") || name.endsWith(".pdf")) {
                    books.put(file.getAbsolutePath(), name.endsWith(".txt") ? 0 : name.endsWith(".epub") ? 1 : 2);
                }
            }
        }
        return !books.isEmpty();
    }

    /**
     * Runs then with the store's current id of the book: newId itself when it is known already, else
     * the id the store answers for bookId; onFailed (if any) runs when the store can't be asked.
     */
    public static void exchangeNewIdThenDo(String bookId, String newId, com.evlerio.core.sys.ResultCallback<String> then, Runnable onFailed) {
        if (!android.text.TextUtils.isEmpty(newId)) {
            then.run(newId);
            return;
        }
        new NewIdSession(bookId, then, onFailed).open();
    }

    /** Asks the store for a book's current id. */
    static class NewIdSession extends com.evlerio.reader.common.webservices.WebSession {
        final String bookId;
        final com.evlerio.core.sys.ResultCallback<String> then;
        final Runnable onFailed;
        String newId = null;

        NewIdSession(String bookId, com.evlerio.core.sys.ResultCallback<String> then, Runnable onFailed) {
            this.bookId = bookId;
            this.then = then;
            this.onFailed = onFailed;
        }

        @Override
        protected void onSessionTry() throws Exception {
            newId = new com.evlerio.reader.common.webservices.evlerio.BookUploadApi(this, (com.evlerio.reader.domain.account.AccountHandle) null)
                    .queryNewBookId(bookId).value;
        }

        @Override
        protected void onSessionSucceeded() {
            then.run(newId);
        }

        @Override
        protected void onSessionFailed() {
            if (onFailed != null) {
                onFailed.run();
            }
        }
    }
}
