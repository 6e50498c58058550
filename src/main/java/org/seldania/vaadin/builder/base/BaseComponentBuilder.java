/*
 * Base of the fluent builders: setters act on the object from getComponent() and return this cast
 * to T, so calls can be chained.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.Component;

public interface BaseComponentBuilder<T extends BaseComponentBuilder, S> {

    public S getComponent();

    default T setVisible(boolean visible) {
        ((Component) this.getComponent()).setVisible(visible);
        return (T) this;
    }
}
