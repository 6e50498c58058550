/*
 * A Spring prototype builder that creates an empty Vaadin HorizontalLayout on initialization. The
 * size and style setters come from the builder interfaces.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.orderedlayout.HorizontalLayout;

import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class HorizontalLayoutBuilder extends SeldaniaComponentBuilder<HorizontalLayout, HorizontalLayoutBuilder> implements HasSizeBuilder<HorizontalLayoutBuilder, HorizontalLayout>, HasStyleBuilder<HorizontalLayoutBuilder, HorizontalLayout> {

	@Override
	public void afterPropertiesSet() throws Exception {
		this.instance = new HorizontalLayout();
	}

	/**
	 * Returns the layout as configured, and any label set on the builder is not applied.
	 */
	@Override
	public HorizontalLayout build() {
		return this.instance;
	}
}
