/*
 * Provides a Spring-managed builder for a Vaadin MultipleSelect, mixing in the size, value,
 * helper, style and focus builder interfaces with this builder as the self type.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.componentfactory.MultipleSelect;

import org.seldania.vaadin.builder.base.FocusableBuilder;
import org.seldania.vaadin.builder.base.HasHelperBuilder;
import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.seldania.vaadin.builder.base.HasValueBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope makes the container create a new builder on each request, so callers never
 * configure a shared component.
 */
@Component
@Scope("prototype")
public class MultipleSelectBuilder<T> extends SeldaniaComponentBuilder<MultipleSelect<T>, MultipleSelectBuilder<T>>
		implements HasSizeBuilder<MultipleSelectBuilder<T>, MultipleSelect<T>>,
		HasValueBuilder<MultipleSelectBuilder<T>, MultipleSelect<T>>,
		HasHelperBuilder<MultipleSelectBuilder<T>, MultipleSelect<T>>,
		HasStyleBuilder<MultipleSelectBuilder<T>, MultipleSelect<T>>,
		FocusableBuilder<MultipleSelectBuilder<T>, MultipleSelect<T>, MultipleSelect<T>> {

	@Override
	public void afterPropertiesSet() throws Exception {
		// Creates the fresh, empty MultipleSelect this builder configures, with its item type
		// inferred from T.
		this.instance = new MultipleSelect<>();
	}

}
