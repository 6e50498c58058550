/*
 * Adds a chainable autocapitalize setter: the value goes straight to the wrapped component and the
 * builder is returned as T for the next call.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.textfield.Autocapitalize;
import com.vaadin.flow.component.textfield.HasAutocapitalize;

public interface HasAutocapitalizeBuilder<T extends HasAutocapitalizeBuilder, S extends HasAutocapitalize> extends BaseComponentBuilder<T, S>{

    default T setAutocapitalize(Autocapitalize autocapitalize) {
        this.getComponent().setAutocapitalize(autocapitalize);
        return (T) this;
    }
}
