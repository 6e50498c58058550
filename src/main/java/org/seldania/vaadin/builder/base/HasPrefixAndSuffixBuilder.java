/*
 * Adds chainable setters for components shown before and after a field's input, each passed
 * straight to the wrapped component and returning the builder as T.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.textfield.HasPrefixAndSuffix;

public interface HasPrefixAndSuffixBuilder<T extends HasPrefixAndSuffixBuilder, S extends HasPrefixAndSuffix> extends BaseComponentBuilder<T, S> {

    default T setPrefixComponent(Component component) {
        this.getComponent().setPrefixComponent(component);
        return (T) this;
    }

    default T setSuffixComponent(Component component) {
        this.getComponent().setSuffixComponent(component);
        return (T) this;
    }

}
