/*
 * Immutable pair of language and country code, such as en and GB; equality is Object identity.
 */
package org.seldania.model.entity;

public class Language {

	private String languageCode;

	private String countryCode;

	public Language(String languageCode, String countryCode) {
		this.languageCode = languageCode;
		this.countryCode = countryCode;
	}

	public String getLanguageCode() {
		return this.languageCode;
	}

	public String getCountryCode() {
		return this.countryCode;
	}
}
