/*
 * Prototype-scoped Spring builder for an EmailField: each getBean yields a new builder with its
 * own field. The field is created in Spring's initialization callback; afterwards the size, style,
 * value, value-change-mode, validation, helper, prefix and suffix, autocomplete, autocapitalize,
 * autocorrect, theme-variant and focus mixins all act on the same instance field. Theme variants
 * are restricted to TextFieldVariant by the third type argument. Calls may come in any order
 * before build, which sets the label only when one was given and returns the configured field.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.textfield.EmailField;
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
public class EmailFieldBuilder extends SeldaniaComponentBuilder<EmailField, EmailFieldBuilder>
		implements HasSizeBuilder<EmailFieldBuilder, EmailField>,
		HasStyleBuilder<EmailFieldBuilder, EmailField>,
		HasValueBuilder<EmailFieldBuilder, EmailField>,
		HasValueChangeModeBuilder<EmailFieldBuilder, EmailField>,
		HasValidationBuilder<EmailFieldBuilder, EmailField>,
		HasHelperBuilder<EmailFieldBuilder, EmailField>,
		HasPrefixAndSuffixBuilder<EmailFieldBuilder, EmailField>,
		HasAutocompleteBuilder<EmailFieldBuilder, EmailField>,
		HasAutocapitalizeBuilder<EmailFieldBuilder, EmailField>,
		HasAutocorrectBuilder<EmailFieldBuilder, EmailField>,
		HasThemeVariantBuilder<EmailFieldBuilder, EmailField, TextFieldVariant>,
		FocusableBuilder<EmailFieldBuilder, EmailField, EmailField> {

	@Override
	public void afterPropertiesSet() throws Exception {
		// Created after injection, so every mixin setter called on the builder reaches a field.
		this.instance = new EmailField();
	}

	@Override
	public EmailField build() {
		// A null label leaves the field's label untouched, so a builder that never received one
		// does not clear an earlier label.
		Optional.ofNullable(this.label).ifPresent(o -> this.instance.setLabel(o));
		return this.instance;
	}
}
