/*
 * Adds a chainable setter that replaces the wrapped component's text content.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.HasText;

public interface HasTextBuilder<T extends HasTextBuilder, S extends HasText> extends BaseComponentBuilder<T, S> {

    default T setText(String text) {
        this.getComponent().setText(text);
        return (T) this;
    }

}
