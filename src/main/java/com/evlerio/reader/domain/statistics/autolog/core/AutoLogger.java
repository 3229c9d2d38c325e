/*
 * Collects statistics events for the reader into one buffer and hands that buffer to daily
 * statistics on each activity pause. Views carry two tags, a layout id and a JSON string of extra
 * info, which the put and set methods write and the log methods read when building events. Every
 * log path ends in enqueueEvent, which adds the current book and chapter when a reading feature is
 * present. Clicks arrive through onViewClicked from the accessibility delegates that the view
 * tracker installs. install creates the shared instance that getInstance returns and registers it
 * for activity callbacks, where resume clears the buffer and pause reports it.
 */
package com.evlerio.reader.domain.statistics.autolog.core;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evlerio.common.TagIds;
import com.evlerio.core.app.ActivityLifecycleListener;
import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedSingleton;
import com.evlerio.core.app.SingletonHolder;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.document.Document;
import com.evlerio.reader.domain.document.epub.EpubDocument;
import com.evlerio.reader.domain.statistics.autolog.delegate.AccessibilityDelegateFactory;
import com.evlerio.reader.domain.statistics.event.Event;
import com.evlerio.reader.domain.statistics.event.EventBatch;
import com.evlerio.reader.domain.statistics.event.EventBuilder;
import com.evlerio.reader.domain.statistics.event.SimpleEvent;
import com.evlerio.reader.domain.statistics.event.StatEvent;
import com.evlerio.reader.domain.statistics.event.WrappedEvent;
import com.evlerio.reader.domain.statistics.serializer.ValueSerializerRegistry;
import com.evlerio.reader.domain.statistics.viewlog.ViewEventBuilder;
import com.evlerio.reader.ui.reading.ReadingFeature;

import java.util.HashMap;

import org.json.JSONObject;

public class AutoLogger implements ActivityLifecycleListener, ManagedSingleton, ViewClickListener {

    /**
     * Holds the logger stored by install; getInstance reads it back.
     */
    private static final SingletonHolder<AutoLogger> instanceHolder =
            new SingletonHolder<>();
    /**
     * Gathers every enqueued event; it is cleared on each activity resume and sent as a string on
     * each pause.
     */
    private final EventBatch eventBuffer;
    private final ViewContext appContext;
    /**
     * Built with a factory that holds this logger, so clicks on tracked views come back to
     * onViewClicked.
     */
    private com.evlerio.core.tracking.ViewTracker viewTracker;
    /**
     * Turns arbitrary objects into JSON strings for putExtraObject and logOperation.
     */
    private final ValueSerializerRegistry extraEncoder;

    public AutoLogger(ViewContext appContext) {
        this.eventBuffer = new EventBatch();
        this.appContext = appContext;
        this.viewTracker = new ViewTreeTracker(new AccessibilityDelegateFactory(this));
        this.extraEncoder = new ValueSerializerRegistry();
    }

    /**
     * Creates a new logger, replaces the stored instance, and registers it with the app's activity
     * lifecycle monitor so that pause and resume drive reporting.
     */
    public static void install(ViewContext appContext) {
        AutoLogger autoLogger = new AutoLogger(appContext);
        instanceHolder.set(autoLogger);
        DkApp.get().addActivityLifecycleMonitor(autoLogger);
    }

    public static AutoLogger getInstance() {
        return instanceHolder.get();
    }

    /**
     * 写入一个 key-value 到指定 view 中
     * @param key tag key
     * @param value value
     * @param view view
     */
    public void putExtraInfo(String key, String value, View view) {
        // An empty key or value leaves the view's tag unchanged.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            // The tag stores JSON as a string, so it is parsed, updated and written back; for
            // example a tag of {"a":"1"} with key b and value 2 becomes {"a":"1","b":"2"}, and an
            // existing key is overwritten.
            JSONObject extraObj = getExtraInfo(view);
            extraObj.put(key, value);
            view.setTag(TagIds.tag_auto_log__extra_info, extraObj.toString());
        } catch (Throwable ignored) {
        }
    }

    /**
     * Serializes value and merges it into the view's extra-info tag, and keys already on the tag
     * win: encoded {"a":1} merged into the tag {"a":2,"b":3} keeps a=2 and b=3. An empty
     * serialization or any parse failure leaves the tag as it was.
     */
    public void putExtraObject(Object value, View view) {
        try {
            String extraObjJson = encode(value);
            if (!TextUtils.isEmpty(extraObjJson)) {
                JSONObject extraObj = new JSONObject(extraObjJson);
                JSONObject newExteaObj = EventJsonMerger.merge(extraObj, getExtraInfo(view));
                view.setTag(TagIds.tag_auto_log__extra_info, newExteaObj.toString());
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 为 view 添加 layout id
     * @param layoutId 布局id
     * @param view 对应的 view
     */
    public void setLayoutIdWithExtra(String layoutId, Object value, View view) {
        // The layout id tag is what logViewWithExtras looks for when it decides which views to
        // log.
        view.setTag(TagIds.tag_auto_log__layout_id, layoutId);
        putExtraObject(value, view);
    }

    /**
     * Returns a fresh object parsed from the tag, or an empty one when the view is null or the tag
     * is missing, empty, not a string or not parsable. Callers may change it without touching the
     * tag.
     */
    private JSONObject getExtraInfo(View view) {
        JSONObject extraObj = new JSONObject();
        try {
            if (view != null) {
                String jsonStr = (String) view.getTag(TagIds.tag_auto_log__extra_info);
                if (!TextUtils.isEmpty(jsonStr)) {
                    extraObj = new JSONObject(jsonStr);
                }
            }
        } catch (Throwable ignored) {
        }
        return extraObj;
    }

    private String encode(Object object) {
        return extraEncoder.serialize(object);
    }

    /**
     * A null page or a null content view logs nothing.
     */
    public void logPageView(Controller basePage) {
        if (basePage != null && basePage.getContentView() != null) {
            logView(basePage.getContentView());
        }
    }

    /**
     * 记录 view 所在的 page_name
     * @param view view
     */
    public void logView(View view) {
        logViewWithExtras(view, new HashMap<String, String>());
    }

    /**
     * 记录 view 所在的 view_name；key-value 添加到 extraInfo
     * @param view view
     */
    public void logViewWithKeyValue(View view, String key, String value) {
        // Only a pair with both parts non-empty is passed on; otherwise the view is logged with no
        // extras.
        HashMap<String, String> extras = new HashMap<>();
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            extras.put(key, value);
        }
        logViewWithExtras(view, extras);
    }

    /**
     * 记录 view 所在的 view_name；key-value 添加到 extraInfo
     * @param view view
     * @param extras extras
     */
    public void logViewWithExtras(View view, HashMap<String, String> extras) {
        try {
            if (view != null) {
                // 记录当前 view
                String id = (String) view.getTag(TagIds.tag_auto_log__layout_id);
                // A view with its own layout id is logged once; otherwise only its direct children
                // are checked, not deeper descendants.
                if (!TextUtils.isEmpty(id)) {
                    logLayout(view, id, extras);
                    // 若当前是 viewGroup，则记录带有 layout id 的子 view
                } else if (view instanceof ViewGroup){
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i=0; i<viewGroup.getChildCount(); i++) {
                        // Each child with a layout id has that id copied onto the group's tag and
                        // logged as an event built from the group, so the group ends up tagged
                        // with the last such child's id.
                        String childId = (String) viewGroup.getChildAt(i).getTag(TagIds.tag_auto_log__layout_id);
                        if (!TextUtils.isEmpty(childId)) {
                            viewGroup.setTag(TagIds.tag_auto_log__layout_id, childId);
                            logLayout(view, childId, extras);
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    private void logLayout(View view, String layoutId, HashMap<String, String> extras) {
        if (!TextUtils.isEmpty(layoutId)) {
            // The event starts from the view's own data and is renamed to the layout id.
            StatEvent builder = new ViewEventBuilder().build(view);
            StatEvent event = new EventBuilder(builder).setName(layoutId).build();
            // extraInfo
            JSONObject extraObj = getExtraInfo(view);
            try {
                for (String key : extras.keySet()) {
                    String value = extras.get(key);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        extraObj.put(key, value);
                    }
                }
                // The result of mergeExtra is cast back to StatEvent before wrapping; any failure
                // here drops the event.
                WrappedEvent wrappedEvent = new WrappedEvent((StatEvent) event.mergeExtra(extraObj.toString()));
                enqueueEvent(wrappedEvent);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Empty names are ignored.
     */
    public void logEvent(String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            enqueueEvent(new SimpleEvent(eventName));
        }
    }

    public void logEventWithValue(String eventName, String value) {
        enqueueEvent(new SimpleEvent(eventName, value));
    }

    public void logTag(String tag) {
        EventBuilder builder = new EventBuilder();
        enqueueEvent(builder.setName(tag).build());
    }

    /**
     * Logs the serialized operation with tag added under "op"; if the serialized string is not a
     * JSON object, the exception is caught and nothing is logged.
     */
    public void logOperation(Object operation, String tag) {
        try {
            String targetJson = encode(operation);
            JSONObject targetObj = new JSONObject(targetJson);
            targetObj.put("op", tag);
            EventBuilder builder = new EventBuilder();
            enqueueEvent(builder.setExtra(targetObj.toString()).build());
        } catch (Throwable e) {
        }
    }

    /**
     * Called through the accessibility delegates when a tracked view is clicked; events that
     * report themselves empty are not queued.
     */
    @Override
    public void onViewClicked(View view) {
        StatEvent event = new ViewEventBuilder().build(view);
        if (!event.isEmpty()) {
            enqueueEvent(event);
        }
    }

    /**
     * Records the view's current selected state under "op", "s" when selected and "us" otherwise,
     * merged into the event built from the view.
     */
    public void logSelection(View view) {
        try {
            StatEvent event = new ViewEventBuilder().build(view);
            JSONObject extraObj = new JSONObject();
            extraObj.put("op", view.isSelected() ? "s" : "us");
            enqueueEvent(event.mergeExtra(extraObj.toString()));
        } catch (Throwable e) {
        }
    }

    // 记录键盘输入输出
    public void logKeyEvent(EditText view, String key) {
        // The key is added under "ke" to the view's stored extras. The event name is the resource
        // entry name of the view's id, so a view with no id makes that lookup throw and no event
        // is logged.
        JSONObject extraObj = getExtraInfo(view);
        try {
            extraObj.put("ke", key);
            EventBuilder builder = new EventBuilder();
            enqueueEvent(
                builder
                    .setName(view.getResources().getResourceEntryName(view.getId()))
                    .setText(view.getText().toString())
                    .setExtra(extraObj.toString())
                    .build());
        } catch (Throwable ignored) {
        }
    }

    public void enqueueEvent(Event e) {
        try {
            // When a reading feature is available, the event gets the book id under "bi" and, for
            // EPUB documents, the chapter id under "ci"; putOpt skips a null chapter id.
            ReadingFeature readerRef = appContext.queryFeature(ReadingFeature.class);
            if (readerRef != null) {
                JSONObject jsonObject = new JSONObject();
                Document document = readerRef.getReadingView().getDocument();
                if (document instanceof EpubDocument) {
                    jsonObject.putOpt("ci", ((EpubDocument) document).getChapterId());
                }
                jsonObject.put("bi", readerRef.getBook().getBookId());
                e = e.mergeExtra(jsonObject.toString());
            }
            // Buffering sits inside the same try, so any exception while adding reader data drops
            // the event instead of queuing it without that data.
            eventBuffer.addEvent(e);
        } catch (Throwable ignored) {
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Reports the whole buffer as a string without clearing it; clearing happens on the next
        // resume.
        com.evlerio.reader.domain.statistics.dailystats.DailyStatistics.get().report(eventBuffer.toString());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resumed activity starts with an empty buffer.
        eventBuffer.clear();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Callers pass view trees to this tracker to attach click logging to them.
     */
    public com.evlerio.core.tracking.ViewTracker getViewTracker() {
        return viewTracker;
    }
}
