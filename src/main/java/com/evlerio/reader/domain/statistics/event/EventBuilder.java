package com.evlerio.reader.domain.statistics.event;

/**
 * Builds a StatEvent field by field. A name (a layout id or an action) gives the event's location.
 */
public class EventBuilder {
    private String mId;
    private String mText;
    private String mDescription;
    private String mLocation;
    private String mPosition;
    private String mExtra;

    public EventBuilder() {
    }

    public EventBuilder(StatEvent event) {
        mId = event.id;
        mText = event.text;
        mDescription = event.description;
        mLocation = event.location;
        mPosition = event.position;
        mExtra = event.extra;
    }

    public EventBuilder setId(String id) {
        mId = id;
        return this;
    }

    public EventBuilder setText(String text) {
        mText = text;
        return this;
    }

    public EventBuilder setDescription(String description) {
        mDescription = description;
        return this;
    }

    public EventBuilder setName(String name) {
        mLocation = name;
        return this;
    }

    public EventBuilder setItemIndex(String index) {
        mPosition = index;
        return this;
    }

    public EventBuilder setExtra(String extra) {
        mExtra = extra;
        return this;
    }

    public StatEvent build() {
        return new StatEvent(mId, mText, mDescription, mLocation, mPosition, mExtra);
    }
}
