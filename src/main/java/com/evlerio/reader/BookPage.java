package com.evlerio.reader;

import android.graphics.Color;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The page a book opens in until the reading and audio pages do: its title, author and, for a local
 * text book, the start of its text.
 */
class BookPage extends Controller {
    private static final int MAX_TEXT = 4096;

    BookPage(ViewContext context, BookshelfBook book) {
        super(context);
        TextView text = new TextView(context);
        int padding = ViewUtils.dip2px(context, 16);
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(Color.rgb(51, 51, 51));
        StringBuilder content = new StringBuilder(book.getTitle());
        if (!book.getAuthor().isEmpty()) {
            content.append("\n").append(book.getAuthor());
        }
        content.append("\n\n").append(readStart(book.getBookPath()));
        text.setText(content);
        ScrollView scroll = new ScrollView(context);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(text);
        setContentView(scroll);
    }

    private static String readStart(String path) {
        if (path.isEmpty() || !path.toLowerCase().endsWith(".txt")) {
            return "";
        }
        try (InputStream in = new FileInputStream(new File(path))) {
            byte[] bytes = new byte[MAX_TEXT];
            int count = Math.max(0, in.read(bytes));
            return new String(bytes, 0, count, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
