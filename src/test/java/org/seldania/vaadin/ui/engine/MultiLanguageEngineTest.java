/*
 * Tests MultiLanguageEngine from the context. Components, a tab, a grid with a column-id-to-key
 * map and a caption-generator component are registered, then re-captioned when setLanguage
 * switches the language, which also sets the session locale. Other tests cover the order in which
 * getFormattedText picks its source text and the order in which format applies its steps.
 */
package org.seldania.vaadin.ui.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.vaadin.ui.Button;
import com.vaadin.ui.Grid;
import com.vaadin.ui.ItemCaptionGenerator;
import com.vaadin.ui.Label;
import com.vaadin.ui.RadioButtonGroup;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.TextField;
import com.vaadin.ui.Upload;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.seldania.model.entity.LocalizedString;
import org.seldania.services.session.SessionContext;
import org.seldania.vaadin.ContextTest;
import org.seldania.vaadin.example.Example;

public class MultiLanguageEngineTest extends ContextTest {

	/**
	 * This key reads "No file" in English and "Sin archivo" in Spanish.
	 */
	private static final String EMPTY = "fileTransfer.emptyFile";

	private MultiLanguageEngine engine;

	@BeforeEach
	public void getEngine() {
		this.engine = this.context.getBean(MultiLanguageEngine.class);
	}

	private static MultiLanguageTextDef key(String key) {
		return MultiLanguageTextDef.builder().key(key).build();
	}

	@Test
	public void setLanguageRecaptionsWhatIsRegistered() {
		TextField field = new TextField();
		this.engine.add(field, key(EMPTY));
		Upload upload = new Upload();
		this.engine.add(upload, key(EMPTY));
		Button link = new Button();
		link.setStyleName("link");
		link.setCaptionAsHtml(true);
		// A link-styled button with an HTML caption receives the text as its description, and its
		// caption stays null.
		this.engine.add(link, key(EMPTY));
		Label label = new Label();
		this.engine.add(label, key("fileTransfer.errorMessage"));
		TabSheet.Tab tab = new TabSheet().addTab(new Label(), "tab");
		this.engine.add(tab, key("fileTransfer.uploadingMessage"));
		Grid<String> grid = new Grid<>();
		grid.addColumn(item -> item).setId("name");
		// The "removed" id has no column in the grid, yet the "name" column is still captioned.
		this.engine.add(grid, Map.of("name", EMPTY, "removed", EMPTY));
		List<ItemCaptionGenerator<?>> regenerated = new ArrayList<>();
		// The subclass records each call to setItemCaptionGenerator so the test can count
		// regenerations; it is registered with no key.
		this.engine.add(new RadioButtonGroup<String>() {
			@Override
			public void setItemCaptionGenerator(ItemCaptionGenerator<String> generator) {
				regenerated.add(generator);
				super.setItemCaptionGenerator(generator);
			}
		});

		// setLanguage returns the Example.LANGUAGES entry at that index and moves the session
		// locale to es_ES.
		assertSame(Example.LANGUAGES.get(1), this.engine.setLanguage(1));
		assertEquals(new Locale("es", "ES"), this.context.getBean(SessionContext.class).getCurrentLocale());
		assertEquals("Sin archivo", field.getCaption());
		assertEquals("Sin archivo", upload.getButtonCaption());
		assertEquals("Sin archivo", link.getDescription());
		assertNull(link.getCaption());
		assertEquals("No se pudo subir el archivo", label.getValue());
		assertEquals("Subiendo...", tab.getCaption());
		assertEquals("Sin archivo", grid.getColumn("name").getCaption());
		// One generator call is seen across the registration and the language change.
		assertEquals(1, regenerated.size());
	}

	@Test
	public void aMissingKeyStopsTheRefreshQuietly() {
		TextField field = new TextField();
		// The field with the unknown key and the label are both registered before the switch.
		this.engine.add(field, key("missing.key"));
		Label label = new Label("before");
		this.engine.add(label, key(EMPTY));
		assertSame(Example.LANGUAGES.get(1), this.engine.setLanguage(1));
		// The missing key raises nothing out of setLanguage, and the label keeps its old text.
		assertEquals("before", label.getValue());
	}

	@Test
	public void formattedTextTakesTheKeyThenTheTextThenTheLocalizedString() {
		LocalizedString localized = new LocalizedString();
		localized.put("en", "localized");
		this.engine.setLanguage(0);
		// A key wins over plain text and a localized string.
		assertEquals("No file", this.engine.getFormattedText(MultiLanguageTextDef.builder().key(EMPTY).text("plain").text(localized).build()));
		// Without a key, plain text wins over the localized string.
		assertEquals("plain", this.engine.getFormattedText(MultiLanguageTextDef.builder().text("plain").text(localized).build()));
		// The localized string gives the English entry, since language 0 is current, and it is
		// upper-cased.
		assertEquals("LOCALIZED", this.engine.getFormattedText(MultiLanguageTextDef.builder().text(localized).upperCase().build()));
		// A definition with no source formats to null.
		assertNull(this.engine.getFormattedText(MultiLanguageTextDef.builder().build()));
	}

	@Test
	public void formatUpperCasesThenBoldsThenWraps() {
		MultiLanguageTextDef def = MultiLanguageTextDef.builder().text("hi").upperCase().bold().html("<p>").endHtml("</p>").build();
		// Upper-casing comes first, then bold, then the opening and closing HTML wrap everything.
		assertEquals("<p><b>HI</b></p>", def.format());
		assertNull(def.format((String) null));
		// An empty definition returns the given text unchanged.
		assertEquals("hi", MultiLanguageTextDef.builder().build().format("hi"));
		LocalizedString localized = new LocalizedString();
		localized.put("es", "hola");
		assertEquals("<p><b>HOLA</b></p>", MultiLanguageTextDef.builder().text(localized).upperCase().bold().html("<p>").endHtml("</p>").build()
				.format(Example.LANGUAGES.get(1)));
		// Given a language, format reads only the localized string, so a definition holding just
		// plain text yields null.
		assertNull(def.format(Example.LANGUAGES.get(1)));
	}
}
