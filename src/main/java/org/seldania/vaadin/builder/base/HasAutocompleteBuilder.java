/*
 * Adds a chainable autocomplete setter that passes the value unchanged to the wrapped component
 * and returns the builder as T.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.textfield.Autocomplete;
import com.vaadin.flow.component.textfield.HasAutocomplete;

public interface HasAutocompleteBuilder<T extends HasAutocompleteBuilder, S extends HasAutocomplete> extends BaseComponentBuilder<T, S> {

    default T setAutocomplete(Autocomplete autocomplete) {
        this.getComponent().setAutocomplete(autocomplete);
        return (T) this;
    }
}
