/*
 * Prototype-scoped Spring builder for a TextField: each getBean yields a new builder with its own
 * field. The field is created in Spring's initialization callback; the size, style, value,
 * value-change-mode, validation, helper, prefix and suffix, autocomplete, autocapitalize,
 * autocorrect, theme-variant and focus mixins then act on that same instance field. Theme variants
 * are restricted to TextFieldVariant by the third type argument. Setters may be chained in any
 * order before build, which applies the label only when one was set and returns the configured
 * field.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.textfield.TextField;
import com.vaadin.flow.component.textfield.TextFieldVariant;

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
public class TextFieldBuilder extends SeldaniaComponentBuilder<TextField, TextFieldBuilder>
		implements HasSizeBuilder<TextFieldBuilder, TextField>,
		HasStyleBuilder<TextFieldBuilder, TextField>,
		HasValueBuilder<TextFieldBuilder, TextField>,
		HasValueChangeModeBuilder<TextFieldBuilder, TextField>,
		HasValidationBuilder<TextFieldBuilder, TextField>,
		HasHelperBuilder<TextFieldBuilder, TextField>,
		HasPrefixAndSuffixBuilder<TextFieldBuilder, TextField>,
		HasAutocompleteBuilder<TextFieldBuilder, TextField>,
		HasAutocapitalizeBuilder<TextFieldBuilder, TextField>,
		HasAutocorrectBuilder<TextFieldBuilder, TextField>,
		HasThemeVariantBuilder<TextFieldBuilder, TextField, TextFieldVariant>,
		FocusableBuilder<TextFieldBuilder, TextField, TextField> {

	@Override
	public void afterPropertiesSet() throws Exception {
		// Created after injection, so every mixin setter called on the builder reaches a field.
		this.instance = new TextField();
	}

	@Override
	public TextField build() {
		// A null label keeps the field's existing label instead of clearing it.
		Optional.ofNullable(this.label).ifPresent(o -> this.instance.setLabel(o));
		return this.instance;
	}
}
