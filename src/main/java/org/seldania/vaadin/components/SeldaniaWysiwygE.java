/*
 * The library's own subclass of the WysiwygE editor, adding nothing to it.
 */
package org.seldania.vaadin.components;

import org.vaadin.pekka.WysiwygE;

public class SeldaniaWysiwygE extends WysiwygE {

	private static final long serialVersionUID = 1L;
}
