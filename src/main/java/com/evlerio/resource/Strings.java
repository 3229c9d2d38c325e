package com.evlerio.resource;

import com.evlerio.R;

/**
 * String ids of the audio player page.
 */
public final class Strings {
    public static final int audio__audio_player_view__serial_status_complete = R.string.audio__audio_player_view__serial_status_complete;
    public static final int audio__audio_player_view__serial_status_in_progress = R.string.audio__audio_player_view__serial_status_in_progress;
    public static final int audio__audio_player_view__continue = R.string.audio__audio_player_view__continue;
    public static final int audio__audio_player_view__listen_prompt = R.string.audio__audio_player_view__listen_prompt;
    public static final int get_book_detail_fail = R.string.get_book_detail_fail;
    public static final int reading__shared__fail_to_open_book = R.string.reading__shared__fail_to_open_book;
    public static final int report_no_network_error = R.string.report_no_network_error;
    public static final int abk__get_book_resource_uri__fail = R.string.abk__get_book_resource_uri__fail;
    public static final int general__shared__continue = R.string.general__shared__continue;
    public static final int general__shared__cancel = R.string.general__shared__cancel;

    private Strings() {
    }
}
