/*
 * Turns a message's JSON into a MessageItem and picks display text for it. parseMessage delegates
 * to MessageItem.fromJson with the shared ParseContext. getMessageText maps item.messageType to a
 * string resource. For types 14, 17 and 18 it switches again on a field of item.extra, which is
 * cast to FeedExtra, ReplyExtra or VoteExtra respectively. Type 19 yields an empty string and any
 * unlisted type throws.
 */
package com.evlerio.reader.domain.social.message;

import android.content.Context;

import com.evlerio.resources.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageTexts {
	public static MessageItem parseMessage(JSONObject jsonObject)
			throws JSONException {
		return MessageItem.fromJson(jsonObject, ParseContext.get());
	}

	public static String getMessageText(Context context, MessageItem item) {
		int resId;

		// Each listed type resolves to a resource id that is looked up through context at the end.
		// Type 19 returns before that lookup, and anything else throws IllegalArgumentException.
		switch (item.messageType) {
		case 5:
			resId = Strings.personal__comment_message_item_view__reply_type_text;
			break;
		case 6:
			resId = Strings.personal__comment_message_item_view__like_type_text;
			break;
		case 10:
			resId = Strings.personal__comment_message_item_view__reply_of_reply_type_text;
			break;
		case 14:
			FeedExtra feedExtra = (FeedExtra) item.extra;
			// Feed types 0 to 2 get their own resources; any other value, such as 3, uses the
			// generic feed reply text.
			switch (feedExtra.feedType) {
			case 0:
				resId = Strings.personal__comment_feed_message_item_view__reply_type_text;
				break;
			case 1:
				resId = Strings.personal__note_feed_message_item_view__reply_type_text;
				break;
			case 2:
				resId = Strings.personal__book_feed_message_item_view__reply_type_text;
				break;
			default:
				resId = Strings.personal__feed_message_item_view__reply_type_text;
				break;
			}
			break;
		case 15:
			resId = Strings.personal__feed_message_item_view__reply_of_reply_type_text;
			break;
		case 17:
			ReplyExtra replyExtra = (ReplyExtra) item.extra;
			// Reply types 1, 2 and 4 have their own resources; replyType 3 falls to the default
			// comment reply text.
			switch (replyExtra.reply.replyType) {
			case 1:
				resId = Strings.personal__feed_message_item_view__reply_type_text_v4;
				break;
			case 2:
				resId = Strings.personal__comment_feed_message_item_view__reply_type_text;
				break;
			case 4:
				resId = Strings.personal__comment_message_item_view__reply_of_reply_type_text;
				break;
			default:
				resId = Strings.personal__comment_message_item_view__reply_type_text;
				break;
			}
			break;
		case 18:
			VoteExtra voteExtra = (VoteExtra) item.extra;
			// Vote types other than 0 and 1 fall to the tip text.
			switch (voteExtra.vote.voteType) {
			case 0:
				resId = Strings.personal__comment_message_item_view__vote_type_text;
				break;
			case 1:
				resId = Strings.personal__feed_message_item_view__vote_type_text;
				break;
			default:
				resId = Strings.personal__comment_message_item_view__tip_type_text;
				break;
			}
			break;

		case 19:
			return "";

		default:
			throw new IllegalArgumentException();
		}

		return context.getString(resId);
	}
}
