/*
 * Builds a JmgLocalizedTextArea with HTML captions and reuses the localized-field base for
 * language loading and build.
 */
package org.seldania.vaadin.ui.builder;

import org.seldania.vaadin.ui.JmgLocalizedField;
import org.seldania.vaadin.ui.JmgLocalizedTextArea;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class SeldaniaLocalizedTextAreaBuilder extends SeldaniaLocalizedFieldBuilder<JmgLocalizedTextArea> {

	public SeldaniaLocalizedTextAreaBuilder() {
		this.instance = new JmgLocalizedTextArea();
		instance.setCaptionAsHtml(true);
	}

	/**
	 * Narrows the return type so chained calls keep this builder's type rather than the base
	 * builder's.
	 */
	@Override
	public SeldaniaLocalizedTextAreaBuilder setDisplayMode(JmgLocalizedField.DisplayMode displayMode) {
		this.instance.setDisplayMode(displayMode);
		return this;
	}

}
