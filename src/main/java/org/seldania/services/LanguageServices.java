package org.seldania.services;

import org.seldania.model.entity.Language;

/**
 * Handed in by the application, which owns the languages.
 */
public interface LanguageServices {

	Language get(long id);
}
