package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The books the store recommends under one category beside a book.
 */
public class BookRecommendation {
    public String category = "";
    public final List<CommentBook> books = new ArrayList<>();

    static BookRecommendation fromJson(JSONObject json) {
        BookRecommendation item = new BookRecommendation();
        item.category = json.optString("category");
        JSONArray books = json.optJSONArray("books");
        for (int i = 0; books != null && i < books.length(); i++) {
            item.books.add(CommentBook.fromJson(books.optJSONObject(i)));
        }
        return item;
    }
}
