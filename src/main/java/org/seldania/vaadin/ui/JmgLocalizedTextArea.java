/*
 * Localized field whose inner editors are multi-line TextArea instances, one per shown language.
 */
package org.seldania.vaadin.ui;

import com.vaadin.ui.TextArea;

public class JmgLocalizedTextArea extends JmgLocalizedField<TextArea> {

	private static final long serialVersionUID = 1L;

	@Override
	protected TextArea createField() {
		return new TextArea();
	}
}
