/*
 * Tests localized text fields and areas built from the factory. In the default mode a single inner
 * editor edits the language of the current locale. In ALL_LANGUAGES mode there is one editor per
 * stored language, captioned with its code. Edits write back into the LocalizedString value, and
 * building under a locale with no stored language throws.
 */
package org.seldania.vaadin.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vaadin.ui.AbstractTextField;
import com.vaadin.ui.TextArea;
import com.vaadin.ui.TextField;

import java.util.Locale;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;
import org.seldania.model.entity.LocalizedString;
import org.seldania.vaadin.ContextTest;
import org.seldania.vaadin.example.Example;

public class LocalizedFieldTest extends ContextTest {

	/**
	 * Reads the inner editor at the given position in the field's layout.
	 */
	private static AbstractTextField inner(JmgLocalizedField<?> field, int index) {
		return (AbstractTextField) field.layout.getComponent(index);
	}

	@Test
	public void theBuiltFieldEditsTheCurrentLanguage() {
		// The es_ES locale selects the stored language whose code is "es".
		this.setLocale(new Locale("es", "ES"));
		JmgLocalizedTextField field = this.factory.createLocalizedTextFieldBuilder().build();
		assertTrue(field.isCaptionAsHtml());
		assertEquals(Example.LANGUAGES, field.languages);
		assertEquals("es", field.currentLanguage.getLanguageCode());
		LocalizedString value = new LocalizedString();
		value.put("en", "Hello");
		value.put("es", "Hola");
		field.setValue(value);
		assertEquals(1, field.layout.getComponentCount());
		assertInstanceOf(TextField.class, inner(field, 0));
		assertEquals("Hola", inner(field, 0).getValue());
		inner(field, 0).setValue("Buenas");
		assertEquals("Buenas", field.getValue().get("es"));
		// Editing one language leaves the other entries of the value untouched.
		assertEquals("Hello", field.getValue().get("en"));
	}

	@Test
	public void allLanguagesShowsAFieldPerLanguage() {
		JmgLocalizedTextArea field = this.factory.createLocalizedTextAreaBuilder().setDisplayMode(JmgLocalizedField.DisplayMode.ALL_LANGUAGES).build();
		// One editor per language in Example.LANGUAGES, here two, with the Spanish one second.
		assertEquals(2, field.layout.getComponentCount());
		assertInstanceOf(TextArea.class, inner(field, 1));
		assertEquals("es", inner(field, 1).getCaption());
		// With no value set, the Spanish editor starts from an empty string.
		assertEquals("", inner(field, 1).getValue());
		inner(field, 1).setValue("Hola");
		assertEquals("Hola", field.getValue().get("es"));
	}

	@Test
	public void aLocaleWithNoStoredLanguageThrows() {
		// French has no stored language, so build throws NoSuchElementException.
		this.setLocale(Locale.FRENCH);
		assertThrows(NoSuchElementException.class, () -> this.factory.createLocalizedTextFieldBuilder().build());
	}
}
