package com.evlerio;

/**
 * The reader's resource ids under the names the audio pages read them by.
 */
public final class ReaderResources {
    private ReaderResources() {
    }

    public static final class layout {
        public static final int audio__audio_float_view = R.layout.audio__audio_float_view;
        public static final int audio__audio_timer_view = R.layout.audio__audio_timer_view;
        public static final int reading__chapter_not_purchased_view_audio = R.layout.reading__chapter_not_purchased_view_audio;
    }

    public static final class id {
        public static final int audio__audio_float_view__pic = R.id.audio__audio_float_view__pic;
        public static final int audio__audio_player_view__timer_15 = R.id.audio__audio_player_view__timer_15;
        public static final int audio__audio_player_view__timer_30 = R.id.audio__audio_player_view__timer_30;
        public static final int audio__audio_player_view__timer_45 = R.id.audio__audio_player_view__timer_45;
        public static final int audio__audio_player_view__timer_60 = R.id.audio__audio_player_view__timer_60;
        public static final int audio__audio_player_view__timer_reset = R.id.audio__audio_player_view__timer_reset;
        public static final int audio__audio_player_view__timer_close = R.id.audio__audio_player_view__timer_close;
        public static final int reading__chapter_not_purchased_view__server_info = R.id.reading__chapter_not_purchased_view__server_info;
        public static final int reading__chapter_not_purchased_view__tip = R.id.reading__chapter_not_purchased_view__tip;
    }

    public static final class drawable {
        public static final int audio__audio_float_view__placeholder = R.drawable.audio__audio_float_view__placeholder;
        public static final int general__shared__round_btn_4_normal = R.drawable.general__shared__round_btn_4_normal;
        public static final int general__shared__dialog_button_background = R.drawable.general__shared__dialog_button_background;
        public static final int general__shared__rounded_button_orange = R.drawable.general__shared__rounded_button_orange;
        public static final int general__shared__rounded_hollow_button_orange = R.drawable.general__shared__rounded_hollow_button_orange;
        public static final int general__shared__small_checkbox = R.drawable.general__shared__small_checkbox;
    }

    public static final class string {
        public static final int audio__audio_player_view__pay_to_read = R.string.audio__audio_player_view__pay_to_read;
    }

    public static final class color {
        public static final int general__shared__ffffff = R.color.general__shared__ffffff;
        public static final int general__shared__orange = R.color.general__shared__orange;
    }

    public static final class dimen {
        public static final int general_font__shared__b = R.dimen.general_font__shared__b;
        public static final int general_font__shared__c = R.dimen.general_font__shared__c;
    }
}
