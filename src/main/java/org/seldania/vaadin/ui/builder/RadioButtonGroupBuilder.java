/*
 * Prototype-scoped Spring builder for a RadioButtonGroup: each getBean yields a new builder owning
 * a new group. The group is created in Spring's initialization callback and configured through the
 * size, style, value, validation and helper mixins via the shared instance field. build applies
 * the label only when one was set and returns the same group each call.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.radiobutton.RadioButtonGroup;

import java.util.Optional;

import org.seldania.vaadin.builder.base.HasHelperBuilder;
import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.seldania.vaadin.builder.base.HasValidationBuilder;
import org.seldania.vaadin.builder.base.HasValueBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class RadioButtonGroupBuilder<T> extends SeldaniaComponentBuilder<RadioButtonGroup<T>, RadioButtonGroupBuilder<T>>
		implements HasSizeBuilder<RadioButtonGroupBuilder<T>, RadioButtonGroup<T>>,
		HasStyleBuilder<RadioButtonGroupBuilder<T>, RadioButtonGroup<T>>,
		HasValueBuilder<RadioButtonGroupBuilder<T>, RadioButtonGroup<T>>,
		HasValidationBuilder<RadioButtonGroupBuilder<T>, RadioButtonGroup<T>>,
		HasHelperBuilder<RadioButtonGroupBuilder<T>, RadioButtonGroup<T>> {

	@Override
	public void afterPropertiesSet() throws Exception {
		// Created after injection so every mixin setter finds a group.
		this.instance = new RadioButtonGroup<>();
	}

	@Override
	public RadioButtonGroup<T> build() {
		// A null label leaves the group's label as it was.
		Optional.ofNullable(this.label).ifPresent(o -> this.instance.setLabel(o));
		return this.instance;
	}
}
