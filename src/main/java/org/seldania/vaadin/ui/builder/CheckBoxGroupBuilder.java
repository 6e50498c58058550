/*
 * Prototype-scoped Spring builder for a CheckboxGroup: each getBean yields a new builder with its
 * own group. The group is created in Spring's initialization callback and configured through the
 * size, style, value, validation and helper mixins, which reach it through the shared instance
 * field. build copies the label, when one was set, and returns that same instance on every call.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.checkbox.CheckboxGroup;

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
public class CheckBoxGroupBuilder<T> extends SeldaniaComponentBuilder<CheckboxGroup<T>, CheckBoxGroupBuilder<T>>
		implements HasSizeBuilder<CheckBoxGroupBuilder<T>, CheckboxGroup<T>>,
		HasStyleBuilder<CheckBoxGroupBuilder<T>, CheckboxGroup<T>>,
		HasValueBuilder<CheckBoxGroupBuilder<T>, CheckboxGroup<T>>,
		HasValidationBuilder<CheckBoxGroupBuilder<T>, CheckboxGroup<T>>,
		HasHelperBuilder<CheckBoxGroupBuilder<T>, CheckboxGroup<T>> {

	@Override
	public void afterPropertiesSet() throws Exception {
		// Created here, after injection, so the group exists before any mixin setter reaches it.
		this.instance = new CheckboxGroup<>();
	}

	@Override
	public CheckboxGroup<T> build() {
		// A null label leaves the group's label untouched, so a label set by other means survives
		// build.
		Optional.ofNullable(this.label).ifPresent(o -> this.instance.setLabel(o));
		return this.instance;
	}
}
