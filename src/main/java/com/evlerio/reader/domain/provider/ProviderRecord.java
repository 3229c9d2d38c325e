/*
 * Plain data holder pairing a string key with a list of long ids and an updatedAt value.
 */
package com.evlerio.reader.domain.provider;

import java.util.List;

class ProviderRecord {
	String key;
	List<Long> ids;
	long updatedAt;
}
