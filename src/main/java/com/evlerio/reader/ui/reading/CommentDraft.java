/*
 * Mutable per-book comment state shared by the loading sessions, the publish callbacks and the
 * edit listener, which all read and overwrite its public fields in place.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.common.webservices.evlerio.BookRecommendation;
import com.evlerio.reader.common.webservices.evlerio.CommentSummary;
import com.evlerio.reader.common.webservices.evlerio.UserComment;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;

import java.util.LinkedList;

public class CommentDraft {
    public Account account = null;
    public boolean enabled = true;
    public BookshelfBook book = null;
    public UserComment comment = new UserComment();
    /**
     * -1 means the score is not loaded yet; LoadCommentDataSession writes 0 when there is no
     * account.
     */
    public int score = -1;
    public LinkedList<BookRecommendation> replies = null;
    public CommentSummary detail = new CommentSummary();
}
