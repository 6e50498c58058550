/*
 * Builds a JmgLocalizedTextField with HTML captions; language loading, display mode and build come
 * from the localized-field base.
 */
package org.seldania.vaadin.ui.builder;

import org.seldania.vaadin.ui.JmgLocalizedTextField;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class SeldaniaLocalizedTextFieldBuilder extends SeldaniaLocalizedFieldBuilder<JmgLocalizedTextField> {

	public SeldaniaLocalizedTextFieldBuilder() {
		this.instance = new JmgLocalizedTextField();
		instance.setCaptionAsHtml(true);
	}

}
