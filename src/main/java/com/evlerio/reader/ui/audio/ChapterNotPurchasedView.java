/*
 * Card shown for an audiobook chapter that has not been bought, built from a server JSON object.
 * The "preview" string becomes the tip text. Each entry of the "ui" array becomes a text line, a
 * button or an auto-pay checkbox, and entries marked with a "tab" divider share a horizontal row
 * with the entry before them. Every item sends its clicks to a ServerInfoClickListener, and
 * showPurchase queries the account before PurchaseAccountListener opens a store page for the given
 * URL.
 */
package com.evlerio.reader.ui.audio;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.ReaderResources;
import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.common.JsonUtils;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookChapter;
import com.evlerio.reader.ui.general.DkTextView;
import com.evlerio.reader.ui.general.RoundedDrawable;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

class ChapterNotPurchasedView extends Controller {
    /**
     * Its mAutoPayNextTime sets the starting checked state of auto-pay items and is later read by
     * AutoPayJsBridge when a purchase is confirmed.
     */
    final AbkController controller;
    final Book book;
    private final int chapterIndex;
    private final BookChapter chapter;

    private final LinearLayout serverInfoView;
    private final DkTextView tipView;

    public ChapterNotPurchasedView(AbkController controller, ViewContext context, Book book, int chapterIndex, JSONObject serverInfo) {
        super(context);

        this.controller = controller;
        this.book = book;
        this.chapterIndex = chapterIndex;
        // The lookup assumes chapterIndex is a valid position in the book's chapter list and that
        // the entry there is a BookChapter.
        chapter = (BookChapter) book.getChapters().get(this.chapterIndex);

        View contentView = LayoutInflater.from(getContext()).inflate(ReaderResources.layout.reading__chapter_not_purchased_view_audio, null);
        int radius = ViewUtils.dip2px(getContext(), 6);
        int backgroundColor = getContext().getResources().getColor(ReaderResources.color.general__shared__ffffff);
        // White card with corners rounded by 6 dp, spanning the full width and wrapping its
        // height.
        contentView.setBackgroundDrawable(new RoundedDrawable(new ColorDrawable(backgroundColor), radius));
        contentView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        setContentView(contentView);

        serverInfoView = contentView.findViewById(ReaderResources.id.reading__chapter_not_purchased_view__server_info);
        tipView = contentView.findViewById(ReaderResources.id.reading__chapter_not_purchased_view__tip);

        // Must run after serverInfoView and tipView are found, because it writes into both.
        buildContent(serverInfo);
    }

    public Book getBook() {
        return book;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    /**
     * Missing item fields default to type "text", an empty msg and click, divider "br" and an
     * empty style. Rows are gathered in lastViews and added to serverInfoView only at the end. An
     * item that throws, such as a non-object array entry, is skipped silently, and the remaining
     * items are still built.
     */
    private void buildContent(JSONObject serverInfo) {
        String preview = JsonUtils.optString(serverInfo, "preview");
        JSONArray uiList = JsonUtils.optJSONArray(serverInfo, "ui", new JSONArray());

        // A missing or empty preview falls back to the default pay-to-read string.
        tipView.setText(TextUtils.isEmpty(preview) ? getContext().getString(ReaderResources.string.audio__audio_player_view__pay_to_read) : preview);
        // Holds the top-level rows in display order. Its last entry may still be replaced when the
        // next item is tabbed onto it.
        LinkedList<View> lastViews = new LinkedList<>();
        for (int i = 0; i < uiList.length(); i++) {
            try {
                JSONObject ui = uiList.getJSONObject(i);
                String type = ui.optString("type", "text");
                String text = ui.optString("msg", "");
                String url = ui.optString("click", "");
                String divider = ui.optString("divider", "br");
                String style = ui.optString("style", "");

                TextView textView = new TextView(getContext());
                // 5 dp padding on the left, right and bottom, and none on top. Buttons reset this
                // to zero below.
                textView.setPadding(ViewUtils.dip2px(getContext(), 5), 0, ViewUtils.dip2px(getContext(), 5), ViewUtils.dip2px(getContext(), 5));
                // The msg text is rendered as HTML.
                textView.setText(Html.fromHtml(text));
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(ReaderResources.dimen.general_font__shared__c));
                LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                textView.setLayoutParams(textViewLayout);
                // The type tag lets a later item find earlier buttons through
                // findViewWithTag("button").
                textView.setTag(type);
                if (TextUtils.equals(type, "button")) {
                    textView.setPadding(0, 0, 0, 0);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(ReaderResources.dimen.general_font__shared__b));

                    int margin = ViewUtils.dip2px(getContext(), 10);
                    // Buttons get 10 dp margins on the left, right and bottom, and a fixed size of
                    // 207 × 36 dp.
                    textViewLayout.bottomMargin = textViewLayout.rightMargin = textViewLayout.leftMargin = margin;
                    textViewLayout.width = ViewUtils.dip2px(getContext(), 207);
                    textViewLayout.height = ViewUtils.dip2px(getContext(), 36);

                    if (TextUtils.equals(style, "hollow")) {
                        textView.setBackgroundResource(ReaderResources.drawable.general__shared__rounded_hollow_button_orange);
                        textView.setTextColor(getResources().getColor(ReaderResources.color.general__shared__orange));
                    } else {
                        textView.setBackgroundResource(ReaderResources.drawable.general__shared__rounded_button_orange);
                        textView.setTextColor(Color.WHITE);
                    }

                    // findViewWithTag matches the view itself or any child. So a button gets a 25
                    // dp top gap only when the previous row holds no button. Example: text
                    // followed by a button gets the gap, and a second button straight after gets
                    // none.
                    if (lastViews.size() > 0 && lastViews.getLast().findViewWithTag("button") == null) {
                        textViewLayout.topMargin = ViewUtils.dip2px(getContext(), 25);
                    }
                } else if (TextUtils.equals(type, "autopay")) {
                    // The checkbox drawable sits left of the text, and its selected state mirrors
                    // controller.mAutoPayNextTime.
                    textView.setCompoundDrawablesWithIntrinsicBounds(ReaderResources.drawable.general__shared__small_checkbox, 0, 0, 0);
                    textView.setCompoundDrawablePadding(ViewUtils.dip2px(getContext(), 5));
                    textView.setSelected(controller.mAutoPayNextTime);
                }

                final String bookTitle = book.getTitle();
                final String bookID = book.getBookId();
                final String chapterID = chapter.chapterId;
                final long chapterIndex = this.chapterIndex;
                final String chapterTitle = chapter.title;

                textView.setOnClickListener(new ServerInfoClickListener(this, type, url, bookTitle, bookID, chapterID, chapterIndex, chapterTitle));
                // Setting a click listener makes a TextView clickable, so this call must come
                // after it. Only auto-pay items and items with a click URL stay clickable.
                textView.setClickable(TextUtils.equals(type, "autopay") || !TextUtils.isEmpty(url));

                View view = textView;
                // Example: A (br), then B (tab), then C (tab). For B, A is a plain TextView, so A
                // is wrapped in a new horizontal row and B is added to it. For C, the last entry
                // is already that LinearLayout, so C is appended, giving one row [A B C]. A tab
                // item with nothing before it stays on its own.
                if (TextUtils.equals(divider, "tab")) {
                    if (lastViews.size() > 0) {
                        LinearLayout linearLayout;
                        if (lastViews.getLast() instanceof LinearLayout) {
                            linearLayout = (LinearLayout) lastViews.getLast();
                        } else {
                            linearLayout = new LinearLayout(getContext());
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                            linearLayout.addView(lastViews.getLast());
                        }
                        // Removing the last entry here, then adding view below, swaps the old
                        // single view for the row that now contains it.
                        lastViews.removeLast();

                        view = linearLayout;
                        linearLayout.addView(textView);
                    }
                }

                lastViews.add(view);
            } catch (Throwable ignored) {
            }
        }

        for (View view : lastViews) {
            serverInfoView.addView(view);
        }
    }

    /**
     * The store page opens only after the account query succeeds; on error PurchaseAccountListener
     * does nothing.
     */
    void showPurchase(String url) {
        AccountManager.get().queryAccount(new PurchaseAccountListener(this, url));
    }
}
