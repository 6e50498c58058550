/*
 * Builds a ListSelect of any item type with HTML captions enabled; everything else comes from the
 * shared builder base.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.ui.ListSelect;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class ListSelectBuilder<T> extends SeldaniaComponentBuilder<ListSelect<T>, ListSelectBuilder<T>> {

	public ListSelectBuilder() {
		this.instance = new ListSelect<T>();
		this.instance.setCaptionAsHtml(true);
	}

}
