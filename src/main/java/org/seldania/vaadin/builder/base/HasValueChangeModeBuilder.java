/*
 * Adds a chainable setter choosing when the wrapped field reports value changes to the server.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.data.value.HasValueChangeMode;
import com.vaadin.flow.data.value.ValueChangeMode;

public interface HasValueChangeModeBuilder<T extends HasValueChangeModeBuilder, S extends HasValueChangeMode> extends BaseComponentBuilder<T, S> {

    default T setValueChangeMode(ValueChangeMode valueChangeMode) {
        this.getComponent().setValueChangeMode(valueChangeMode);
        return (T) this;
    }
}
