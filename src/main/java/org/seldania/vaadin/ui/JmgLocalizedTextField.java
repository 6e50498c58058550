/*
 * Localized field whose inner editors are single-line TextField instances, one per shown language.
 */
package org.seldania.vaadin.ui;

import com.vaadin.ui.TextField;

public class JmgLocalizedTextField extends JmgLocalizedField<TextField> {

	private static final long serialVersionUID = 1L;

	@Override
	protected TextField createField() {
		return new TextField();
	}
}
