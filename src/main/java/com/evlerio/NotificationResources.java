package com.evlerio;

/**
 * The audio notification's view ids under the names its binder reads them by.
 */
public final class NotificationResources {
    private NotificationResources() {
    }

    public static final class id {
        public static final int reading__abk_notification_view__icon = R.id.reading__abk_notification_view__icon;
        public static final int reading__abk_notification_view__pause = R.id.reading__abk_notification_view__pause;
        public static final int reading__abk_notification_view__resume = R.id.reading__abk_notification_view__resume;
    }
}
