package com.evlerio.reader.ui.reading;

/**
 * How the slide show goes from one frame to the next.
 */
public enum SlideShowEffect {
    SIMPLE, SLIDE
}
