/*
 * Prototype-scoped Spring builder for a TextArea: each getBean yields a new builder with its own
 * area. The area is created in Spring's initialization callback; the size, style, value,
 * value-change-mode, validation, helper, prefix and suffix, autocomplete, autocapitalize,
 * autocorrect, theme-variant and focus mixins then act on that same instance field. Theme variants
 * are restricted to TextAreaVariant by the third type argument. Setters may come in any order
 * before build, which applies the label only when one was set and returns the configured area.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.textfield.TextArea;
import com.vaadin.flow.component.textfield.TextAreaVariant;

import java.util.Optional;

import org.seldania.vaadin.builder.base.FocusableBuilder;
import org.seldania.vaadin.builder.base.HasAutocapitalizeBuilder;
import org.seldania.vaadin.builder.base.HasAutocompleteBuilder;
import org.seldania.vaadin.builder.base.HasAutocorrectBuilder;
import org.seldania.vaadin.builder.base.HasHelperBuilder;
import org.seldania.vaadin.builder.base.HasPrefixAndSuffixBuilder;
import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.seldania.vaadin.builder.base.HasThemeVariantBuilder;
import org.seldania.vaadin.builder.base.HasValidationBuilder;
import org.seldania.vaadin.builder.base.HasValueBuilder;
import org.seldania.vaadin.builder.base.HasValueChangeModeBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class TextAreaBuilder extends SeldaniaComponentBuilder<TextArea, TextAreaBuilder>
		implements HasSizeBuilder<TextAreaBuilder, TextArea>,
		HasStyleBuilder<TextAreaBuilder, TextArea>,
		HasValueBuilder<TextAreaBuilder, TextArea>,
		HasValueChangeModeBuilder<TextAreaBuilder, TextArea>,
		HasValidationBuilder<TextAreaBuilder, TextArea>,
		HasHelperBuilder<TextAreaBuilder, TextArea>,
		HasPrefixAndSuffixBuilder<TextAreaBuilder, TextArea>,
		HasAutocompleteBuilder<TextAreaBuilder, TextArea>,
		HasAutocapitalizeBuilder<TextAreaBuilder, TextArea>,
		HasAutocorrectBuilder<TextAreaBuilder, TextArea>,
		HasThemeVariantBuilder<TextAreaBuilder, TextArea, TextAreaVariant>,
		FocusableBuilder<TextAreaBuilder, TextArea, TextArea> {

	@Override
	public void afterPropertiesSet() throws Exception {
		// Created after injection, so every mixin setter called on the builder reaches an area.
		this.instance = new TextArea();
	}

	@Override
	public TextArea build() {
		// A null label keeps the area's existing label instead of clearing it.
		Optional.ofNullable(this.label).ifPresent(o -> this.instance.setLabel(o));
		return this.instance;
	}
}
