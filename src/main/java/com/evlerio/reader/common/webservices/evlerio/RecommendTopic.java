package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A store topic shown on a book's end page: its banner, the store page it links to and its books.
 */
public class RecommendTopic {
    public String id = "";
    public String title = "";
    public String link = "";
    public String banner = "";
    public final List<CommentBook> books = new ArrayList<>();

    static RecommendTopic fromJson(JSONObject json) {
        RecommendTopic topic = new RecommendTopic();
        topic.id = json.optString("id");
        topic.title = json.optString("title");
        topic.link = json.optString("link");
        topic.banner = json.optString("banner");
        JSONArray books = json.optJSONArray("books");
        for (int i = 0; books != null && i < books.length(); i++) {
            topic.books.add(CommentBook.fromJson(books.optJSONObject(i)));
        }
        return topic;
    }
}
