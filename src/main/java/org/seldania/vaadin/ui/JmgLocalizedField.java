/*
 * Every setter that changes the languages, the current language, the display mode or the value
 * rebuilds all inner fields from scratch through layoutFields. Edits in an inner field write
 * straight into the held LocalizedString under that field's language code, creating one on the
 * first edit. Subclasses choose the inner field type through createField, which is called once per
 * shown language on each rebuild.
 */
package org.seldania.vaadin.ui;

import com.vaadin.ui.AbstractTextField;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomField;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.seldania.model.entity.Language;
import org.seldania.model.entity.LocalizedString;

/**
 * Edits a LocalizedString, a text per language: one inner field for the current language, or one
 * per language, each captioned with its language code.
 */
public abstract class JmgLocalizedField<F extends AbstractTextField> extends CustomField<LocalizedString> {

	private static final long serialVersionUID = 1L;

	public enum DisplayMode {
		CURRENT_LANGUAGE, ALL_LANGUAGES
	}

	protected VerticalLayout layout = new VerticalLayout();
	/**
	 * Starts empty, so ALL_LANGUAGES mode shows no field until setLanguages is called.
	 */
	protected List<Language> languages = new ArrayList<>();
	/**
	 * While null, CURRENT_LANGUAGE mode shows no field at all.
	 */
	protected Language currentLanguage;
	protected DisplayMode displayMode = DisplayMode.CURRENT_LANGUAGE;
	/**
	 * The object passed to setValue is stored and later mutated by edits, so the caller's
	 * LocalizedString changes as well.
	 */
	protected LocalizedString value;

	protected abstract F createField();

	public void setLanguages(List<Language> languages) {
		this.languages = languages;
		this.layoutFields();
	}

	public void setCurrentLanguage(Language currentLanguage) {
		this.currentLanguage = currentLanguage;
		this.layoutFields();
	}

	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
		this.layoutFields();
	}

	@Override
	public LocalizedString getValue() {
		return this.value;
	}

	@Override
	protected void doSetValue(LocalizedString value) {
		this.value = value;
		this.layoutFields();
	}

	@Override
	protected Component initContent() {
		this.layout.setMargin(false);
		return this.layout;
	}

	protected void layoutFields() {
		// Clears the old inner fields first so repeated rebuilds do not pile fields up.
		this.layout.removeAllComponents();
		// For example, ALL_LANGUAGES with en and es gives two fields captioned "en" and "es";
		// CURRENT_LANGUAGE with es current gives one field without caption.
		List<Language> shown = this.displayMode == DisplayMode.ALL_LANGUAGES ? this.languages
				: Optional.ofNullable(this.currentLanguage).map(Collections::singletonList).orElse(Collections.emptyList());
		for (Language language : shown) {
			String languageCode = language.getLanguageCode();
			F field = this.createField();
			if (this.displayMode == DisplayMode.ALL_LANGUAGES) {
				field.setCaption(languageCode);
			}
			// A null value or a language with no text shows as an empty string.
			field.setValue(Optional.ofNullable(this.value).map(o -> o.get(languageCode)).orElse(""));
			// Added after the initial setValue so that filling the field does not fire it;
			// otherwise each rebuild would write "" entries, or create a LocalizedString, for
			// languages nobody edited.
			field.addValueChangeListener(event -> {
				if (this.value == null) {
					this.value = new LocalizedString();
				}
				this.value.put(languageCode, event.getValue());
			});
			this.layout.addComponent(field);
		}
	}
}
