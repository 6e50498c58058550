/*
 * Holds, for each user session, the current Language and a registry of UI parts whose captions
 * must follow it: components, labels, tabs, grid column headers and radio button groups. Callers
 * register each part through an add overload. setLanguage then loads the language, updates the
 * session locale and rewrites every registered caption. getFormattedText turns a
 * MultiLanguageTextDef into text; it serves both that refresh and the builders that set initial
 * captions. The registries are HashMaps keyed by UI object, so registering the same object again
 * replaces its definition.
 */
package org.seldania.vaadin.ui.engine;

import com.vaadin.ui.Button;
import com.vaadin.ui.Grid;
import com.vaadin.ui.ItemCaptionGenerator;
import com.vaadin.ui.Label;
import com.vaadin.ui.RadioButtonGroup;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.Upload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.seldania.model.entity.Language;
import org.seldania.services.LanguageServices;
import org.seldania.services.message.LocalizedMessageService;
import org.seldania.services.session.SessionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * The target-class proxy lets singleton or prototype beans inject this session bean and reach the
 * instance that belongs to the current session.
 */
@Component
@Scope(value = "session", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class MultiLanguageEngine {

	protected Map<Object, Object> labelMap = new HashMap<Object, Object>();

	@Autowired
	protected LanguageServices languageServices;

	@Autowired
	protected LocalizedMessageService messageService;

	@Autowired
	protected SessionContext sessionContext;

	/**
	 * Stays null until setLanguage first runs; getFormattedText dereferences it for
	 * LocalizedString definitions.
	 */
	protected Language language;

	private Map<Label, MultiLanguageTextDef> labelDefKeys = new HashMap<>();

	private Map<TabSheet.Tab, MultiLanguageTextDef> tabDefKeys = new HashMap<>();

	private Map<com.vaadin.ui.Component, MultiLanguageTextDef> componentLabelDefs = new HashMap<>();

	private Map<Grid<?>, Map<String, String>> gridLabelsMap = new HashMap<Grid<?>, Map<String, String>>();

	private List<RadioButtonGroup<?>> radioButtons = new ArrayList<RadioButtonGroup<?>>();

	public Language setLanguage(long id) {
		this.language = this.languageServices.get(id);

		// Update the session locale
		this.sessionContext.setCurrentLocale(new Locale(this.language.getLanguageCode(), this.language.getCountryCode()));

		// Refresh captions in components, grids, labels, tabs and radio buttons
		try {
			// All refresh steps share one try, so a missing message key silently skips the
			// remaining steps, and the language is still returned.
			this.setComponentLabels();
			this.setGridLabels();
			this.setLabels();
			this.setTabLabels();
			this.setRadioButtonLabels();
		} catch (NoSuchMessageException exception) {
		}

		return this.language;
	}

	public Language getLanguage() {
		return this.language;
	}

	/**
	 * Values map a column id to a message key; those keys are resolved without any formatting.
	 */
	public void add(Grid<?> grid, Map<String, String> columnHeaderLabelKeys) {
		this.gridLabelsMap.put(grid, columnHeaderLabelKeys);
	}

	public void add(TabSheet.Tab tab, MultiLanguageTextDef def) {
		this.tabDefKeys.put(tab, def);
	}

	public void add(com.vaadin.ui.Component component, MultiLanguageTextDef def) {
		this.componentLabelDefs.put(component, def);
	}

	public void add(Label label, MultiLanguageTextDef def) {
		this.labelDefKeys.put(label, def);
	}

	public void add(RadioButtonGroup radioButton) {
		this.radioButtons.add(radioButton);
	}

	private void setGridLabels() {
		Iterator<Grid<?>> itGrid = gridLabelsMap.keySet().iterator();

		while (itGrid.hasNext()) {
			Grid<?> grid = itGrid.next();
			Map<String, String> columnHeaderLabelKeys = gridLabelsMap.get(grid);

			Iterator<String> colIdIterator = columnHeaderLabelKeys.keySet().iterator();

			while (colIdIterator.hasNext()) {
				String colId = colIdIterator.next();
				String key = columnHeaderLabelKeys.get(colId);

				// Columns that the grid no longer has are skipped.
				if (grid.getColumn(colId) != null) {
					grid.getColumn(colId).setCaption(this.messageService.getMessage(key));
				}
			}
		}
	}

	private void setLabels() {
		Iterator<Label> it = labelDefKeys.keySet().iterator();

		while (it.hasNext()) {
			Label label = it.next();
			MultiLanguageTextDef def = labelDefKeys.get(label);
			String text = getFormattedText(def);

			label.setValue(text);
		}

	}

	private void setRadioButtonLabels() {
		this.radioButtons.stream().forEach(radioButton -> {
			// Setting the same generator again makes the group ask it for every item caption anew,
			// so captions built from the session locale update.
			ItemCaptionGenerator generator = (ItemCaptionGenerator) radioButton.getItemCaptionGenerator();
			radioButton.setItemCaptionGenerator(generator);
		});
	}

	private void setComponentLabels() {
		Iterator<com.vaadin.ui.Component> it = componentLabelDefs.keySet().iterator();

		while (it.hasNext()) {
			com.vaadin.ui.Component component = it.next();
			MultiLanguageTextDef def = componentLabelDefs.get(component);
			String text = getFormattedText(def);

			// An Upload gets the text as its button caption instead of its component caption.
			if (component instanceof Upload) {
				((Upload) component).setButtonCaption(text);
				continue;
			} else if (component instanceof Button) {
				// A Button whose style name contains "link", for example "link small", and whose
				// caption is HTML keeps its caption and gets the text as its description.
				if (((Button) component).getStyleName().contains("link") && ((Button) component).isCaptionAsHtml()) {
					((Button) component).setDescription(text);
					continue;
				}
			}

			component.setCaption(text);

		}
	}

	private void setTabLabels() {
		Iterator<TabSheet.Tab> it = tabDefKeys.keySet().iterator();

		while (it.hasNext()) {
			TabSheet.Tab tab = it.next();
			MultiLanguageTextDef def = tabDefKeys.get(tab);
			String text = getFormattedText(def);

			tab.setCaption(text);
		}
	}

	/**
	 * Sources are tried in the order key, plain text, localized string: a def with key "save" and
	 * text "Save" uses the message for "save". With all three null, format returns null.
	 */
	public String getFormattedText(MultiLanguageTextDef def) {
		String text = null;

		if (def.getKey() != null) {
			text = messageService.getMessage(def.getKey(), def.getKeyArgs());
		} else if (def.getText() != null) {
			text = def.getText();
		} else if (def.getLocalizedString() != null) {
			text = def.getLocalizedString().get(language.getLanguageCode());
		}
		return def.format(text);
	}

}
