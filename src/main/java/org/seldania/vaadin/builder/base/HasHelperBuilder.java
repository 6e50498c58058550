/*
 * Adds chainable setters for a field's helper area, either as plain text or as a component, each
 * forwarded to the wrapped component.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasHelper;

public interface HasHelperBuilder<T extends HasHelperBuilder, S extends HasHelper> extends BaseComponentBuilder<T, S>{

    default T setHelperText(String helperText) {
        this.getComponent().setHelperText(helperText);
        return (T) this;
    }

    default T setHelperComponent(Component component) {
        this.getComponent().setHelperComponent(component);
        return (T) this;
    }
}
