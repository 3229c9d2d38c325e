package com.evlerio.resource;

import com.evlerio.R;

/**
 * Drawable ids of the audio player page.
 */
public final class Drawables {
    public static final int audio__audio_player_view__cover_shadow = R.drawable.audio__audio_player_view__cover_shadow;
    public static final int audio__audio_background__placeholder = R.drawable.audio__audio_background__placeholder;

    private Drawables() {
    }
}
