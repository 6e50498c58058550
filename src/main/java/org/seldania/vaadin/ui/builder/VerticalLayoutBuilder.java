/*
 * A Spring prototype builder that creates an empty Vaadin VerticalLayout on initialization. The
 * size and style setters come from the builder interfaces.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.orderedlayout.VerticalLayout;

import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class VerticalLayoutBuilder extends SeldaniaComponentBuilder<VerticalLayout, VerticalLayoutBuilder> implements HasSizeBuilder<VerticalLayoutBuilder, VerticalLayout>, HasStyleBuilder<VerticalLayoutBuilder, VerticalLayout> {

	@Override
	public void afterPropertiesSet() throws Exception {
		this.instance = new VerticalLayout();
	}

	/**
	 * Returns the layout as configured, and any label set on the builder is not applied.
	 */
	@Override
	public VerticalLayout build() {
		return this.instance;
	}
}
