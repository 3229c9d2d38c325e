package com.evlerio.reader.domain.cloud.push;

/**
 * Marker interface without methods.
 */
public interface PushEventObserver {
}
