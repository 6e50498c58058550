/*
 * Adds a chainable enabled toggle, forwarding the flag to the wrapped component and returning the
 * builder.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.HasEnabled;

public interface HasEnabledBuilder<T extends HasEnabledBuilder, S extends HasEnabled> extends BaseComponentBuilder<T, S> {

    default T setEnabled(boolean enabled) {
        this.getComponent().setEnabled(enabled);
        return (T) this;
    }
}
