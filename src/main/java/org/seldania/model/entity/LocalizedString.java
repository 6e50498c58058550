/*
 * get returns null for a code never put; a second put for the same code replaces the earlier text.
 */
package org.seldania.model.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * A text per language code.
 */
public class LocalizedString {

	private Map<String, String> texts = new HashMap<>();

	public String get(String languageCode) {
		return this.texts.get(languageCode);
	}

	public void put(String languageCode, String text) {
		this.texts.put(languageCode, text);
	}
}
