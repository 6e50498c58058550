/*
 * Prototype-scoped Spring builder for a DateTimePicker: each getBean yields a new builder with a
 * new picker. The picker is created in Spring's initialization callback and configured through the
 * size, style, value, validation, helper and focus mixins via the shared instance field. build
 * applies the label only when one was set and returns the same picker each call.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.datetimepicker.DateTimePicker;

import java.util.Optional;

import org.seldania.vaadin.builder.base.FocusableBuilder;
import org.seldania.vaadin.builder.base.HasHelperBuilder;
import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.seldania.vaadin.builder.base.HasValidationBuilder;
import org.seldania.vaadin.builder.base.HasValueBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class DateTimeFieldBuilder extends SeldaniaComponentBuilder<DateTimePicker, DateTimeFieldBuilder>
		implements HasSizeBuilder<DateTimeFieldBuilder, DateTimePicker>,
		HasStyleBuilder<DateTimeFieldBuilder, DateTimePicker>,
		HasValueBuilder<DateTimeFieldBuilder, DateTimePicker>,
		HasValidationBuilder<DateTimeFieldBuilder, DateTimePicker>,
		HasHelperBuilder<DateTimeFieldBuilder, DateTimePicker>,
		FocusableBuilder<DateTimeFieldBuilder, DateTimePicker, DateTimePicker> {

	@Override
	public void afterPropertiesSet() throws Exception {
		// Created after injection so the mixin setters always find a picker.
		this.instance = new DateTimePicker();
	}

	@Override
	public DateTimePicker build() {
		// A null label keeps whatever label the picker already has.
		Optional.ofNullable(this.label).ifPresent(o -> this.instance.setLabel(o));
		return this.instance;
	}
}
