/*
 * Stand-in for the vcf-multi-select add-on of the Vaadin Directory, which Maven Central does not
 * serve. It holds only what this library calls: a field whose value is the set of selected items,
 * with size, style, helper and focus.
 */
package com.vaadin.componentfactory;

import com.vaadin.flow.component.AbstractField;
import com.vaadin.flow.component.Focusable;
import com.vaadin.flow.component.HasHelper;
import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.HasStyle;
import com.vaadin.flow.component.Tag;

import java.util.Collections;
import java.util.Set;

@Tag("vcf-multi-select")
public class MultipleSelect<T> extends AbstractField<MultipleSelect<T>, Set<T>> implements HasSize, HasStyle, HasHelper, Focusable<MultipleSelect<T>> {

	private static final long serialVersionUID = 1L;

	public MultipleSelect() {
		super(Collections.emptySet());
	}

	@Override
	protected void setPresentationValue(Set<T> newPresentationValue) {
		// The items have no client-side keys in this stand-in, so only the count is shown.
		this.getElement().setProperty("selectedCount", newPresentationValue.size());
	}
}
