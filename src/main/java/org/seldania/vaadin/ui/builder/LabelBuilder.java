/*
 * Prototype-scoped Spring builder for a Label with size, style and text mixins; build puts the
 * builder's label into the Label's text, not into a separate label property.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.html.Label;

import java.util.Optional;

import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.seldania.vaadin.builder.base.HasTextBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class LabelBuilder extends SeldaniaComponentBuilder<Label, LabelBuilder>
		implements HasSizeBuilder<LabelBuilder, Label>,
		HasStyleBuilder<LabelBuilder, Label>,
		HasTextBuilder<LabelBuilder, Label> {

	@Override
	public void afterPropertiesSet() throws Exception {
		// Created after injection so the mixin setters have a label to act on.
		this.instance = new Label();
	}

	@Override
	public Label build() {
		// A null label keeps text set earlier; for example, setLabel("Note") makes getText()
		// return "Note".
		Optional.ofNullable(this.label).ifPresent(o -> this.instance.setText(o));
		return this.instance;
	}
}
