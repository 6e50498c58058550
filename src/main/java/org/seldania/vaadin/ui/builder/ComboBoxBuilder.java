/*
 * Prototype-scoped Spring builder for a ComboBox: each getBean yields a new builder owning a new
 * box. The box is created in Spring's initialization callback, then configured through the size,
 * style, value, validation, helper, theme-variant and focus mixins, which all act on the shared
 * instance field. Theme variants are restricted to ComboBoxVariant by the third type argument.
 * build applies the label only when one was set and returns the same box each time.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.combobox.ComboBox;
import com.vaadin.flow.component.combobox.ComboBoxVariant;

import java.util.Optional;

import org.seldania.vaadin.builder.base.FocusableBuilder;
import org.seldania.vaadin.builder.base.HasHelperBuilder;
import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.seldania.vaadin.builder.base.HasThemeVariantBuilder;
import org.seldania.vaadin.builder.base.HasValidationBuilder;
import org.seldania.vaadin.builder.base.HasValueBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class ComboBoxBuilder<T> extends SeldaniaComponentBuilder<ComboBox<T>, ComboBoxBuilder<T>>
		implements HasSizeBuilder<ComboBoxBuilder<T>, ComboBox<T>>,
		HasStyleBuilder<ComboBoxBuilder<T>, ComboBox<T>>,
		HasValueBuilder<ComboBoxBuilder<T>, ComboBox<T>>,
		HasValidationBuilder<ComboBoxBuilder<T>, ComboBox<T>>,
		HasHelperBuilder<ComboBoxBuilder<T>, ComboBox<T>>,
		HasThemeVariantBuilder<ComboBoxBuilder<T>, ComboBox<T>, ComboBoxVariant>,
		FocusableBuilder<ComboBoxBuilder<T>, ComboBox<T>, ComboBox<T>> {

	@Override
	public void afterPropertiesSet() throws Exception {
		// Created after injection so every mixin setter finds a box to act on.
		this.instance = new ComboBox<>();
	}

	@Override
	public ComboBox<T> build() {
		// A null label leaves the box's own label as it was.
		Optional.ofNullable(this.label).ifPresent(o -> this.instance.setLabel(o));
		return this.instance;
	}
}
