/*
 * Prototype-scoped Spring builder for a Grid, with only the size, style and focus mixins; it has
 * no build of its own and relies on the inherited one.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.grid.Grid;

import org.seldania.vaadin.builder.base.FocusableBuilder;
import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class GridBuilder<T> extends SeldaniaComponentBuilder<Grid<T>, GridBuilder<T>>
		implements HasSizeBuilder<GridBuilder<T>, Grid<T>>,
		HasStyleBuilder<GridBuilder<T>, Grid<T>>,
		FocusableBuilder<GridBuilder<T>, Grid<T>, Grid<T>> {

	@Override
	public void afterPropertiesSet() throws Exception {
		// Created after injection so the mixin setters have a grid to act on.
		this.instance = new Grid<>();
	}
}
