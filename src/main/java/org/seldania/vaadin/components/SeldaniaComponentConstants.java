/*
 * Shared component constants; FULL_WIDTH is the only colspan value.
 */
package org.seldania.vaadin.components;

public class SeldaniaComponentConstants {

	public enum ComponentColspan {
		FULL_WIDTH
	}
}
