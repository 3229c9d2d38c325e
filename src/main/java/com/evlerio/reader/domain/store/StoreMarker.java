/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.evlerio.reader.domain.store;

public interface StoreMarker {
}
