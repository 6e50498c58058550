/*
 * Base for builders of localized fields. After injection it loads every Language through
 * DatasourceServices. build hands that list to the field and selects the language that matches the
 * message source's locale. Subclasses create the instance in their constructor.
 */
package org.seldania.vaadin.ui.builder;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;

import org.seldania.model.entity.Language;
import org.seldania.model.exception.RepositoryForClassNotDefinedException;
import org.seldania.services.DatasourceServices;
import org.seldania.vaadin.ui.JmgLocalizedField;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class SeldaniaLocalizedFieldBuilder<T extends JmgLocalizedField<?>> extends SeldaniaComponentBuilder<T, SeldaniaLocalizedFieldBuilder<?>> {

	private static final Logger logger = Logger.getLogger(SeldaniaLocalizedFieldBuilder.class.getName());
	@Autowired
	private DatasourceServices dataSourceServices;
	protected List<Language> languages;

	@PostConstruct
	public void init() {
		try {
			languages = this.dataSourceServices.getAll(Language.class);
		} catch (RepositoryForClassNotDefinedException e) {
			logger.info(e.getMessage());
		}
	}

	public SeldaniaLocalizedFieldBuilder<T> setDisplayMode(JmgLocalizedField.DisplayMode displayMode) {
		this.instance.setDisplayMode(displayMode);
		return this;
	}

	protected Language getLanguage(Locale locale) {
		// Matching uses the language code only, so locale fr_CA picks the first Language whose
		// code is "fr". With no match, Optional.get throws NoSuchElementException.
		return this.languages.stream().filter(each -> each.getLanguageCode().equals(locale.getLanguage())).findFirst().get();
	}

	@Override
	public T build() {
		instance.setLanguages(languages);
		instance.setCurrentLanguage(getLanguage(this.messageSource.getLocale()));
		return instance;
	}

}
