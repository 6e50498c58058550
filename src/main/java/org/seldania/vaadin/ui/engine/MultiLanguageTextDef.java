/*
 * Describes where a caption comes from: a message key with arguments, a literal string or a
 * LocalizedString. It also holds the formatting: upper case, bold and surrounding HTML. Instances
 * are made through the nested Builder. MultiLanguageEngine resolves the source and calls
 * format(String) to apply the formatting.
 */
package org.seldania.vaadin.ui.engine;

import org.seldania.model.entity.Language;
import org.seldania.model.entity.LocalizedString;

public class MultiLanguageTextDef {

	private LocalizedString localizedString;
	private String key;
	private String[] keyArgs;
	private String text;
	private boolean bold;
	private boolean upperCase;
	private String startHtml = "";
	private String endHtml = "";

	public static Builder builder() {
		return new Builder();
	}

	public String getKey() {
		return key;
	}

	public String[] getKeyArgs() {
		return keyArgs;
	}

	public String getText() {
		return text;
	}

	public LocalizedString getLocalizedString() {
		return localizedString;
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isUpperCase() {
		return upperCase;
	}

	/**
	 * Formats only the literal text; a key or a localized string is not looked up here.
	 */
	public String format() {
		return format(text);
	}

	/**
	 * Returns null when the def has no LocalizedString.
	 */
	public String format(Language language) {
		if (localizedString != null) {
			return format(localizedString.get(language.getLanguageCode()));
		}

		return null;
	}

	public String format(String text) {
		if (text == null) {
			return null;
		}

		String formattedText = text;

		// The order is upper case, then bold, then outer HTML: "save" with upperCase, bold, html
		// "<i>" and endHtml "</i>" gives "<i><b>SAVE</b></i>".
		if (upperCase) {
			formattedText = formattedText.toUpperCase();
		}
		if (bold) {
			formattedText = "<b>" + formattedText + "</b>";
		}

		formattedText = startHtml.concat(formattedText).concat(endHtml);

		return formattedText;
	}

	public String getStartHtml() {
		return startHtml;
	}

	public String getEndHtml() {
		return endHtml;
	}

	/**
	 * Every setter changes the single instance that build returns, so builder calls made after
	 * build still alter the returned def.
	 */
	public static class Builder {

		private MultiLanguageTextDef instance = new MultiLanguageTextDef();

		public Builder bold() {
			instance.bold = true;
			return this;
		}

		public Builder upperCase() {
			instance.upperCase = true;
			return this;
		}

		public Builder text(LocalizedString text) {
			this.instance.localizedString = text;
			return this;
		}

		public Builder text(String text) {
			this.instance.text = text;
			return this;
		}

		public Builder key(String key) {
			this.instance.key = key;
			return this;
		}

		public Builder key(String key, String[] args) {
			this.instance.key = key;
			this.instance.keyArgs = args;
			return this;
		}

		public Builder html(String html) {
			this.instance.startHtml = html;
			return this;
		}

		public Builder endHtml(String html) {
			this.instance.endHtml = html;
			return this;
		}

		public MultiLanguageTextDef build() {
			return this.instance;
		}

	}
}
