/*
 * Adds a chainable autocorrect toggle that forwards the flag to the wrapped component and returns
 * the builder as T.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.textfield.HasAutocorrect;

public interface HasAutocorrectBuilder<T extends HasAutocorrectBuilder, S extends HasAutocorrect> extends BaseComponentBuilder<T, S> {

    default T setAutocorrect(boolean autocorrect) {
        this.getComponent().setAutocorrect(autocorrect);
        return (T) this;
    }
}
