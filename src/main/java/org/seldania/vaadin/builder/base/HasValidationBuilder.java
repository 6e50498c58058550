/*
 * Chainable setters for a field's error message and invalid state, both forwarded unchanged to the
 * wrapped component.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.HasValidation;

public interface HasValidationBuilder<T extends HasValidationBuilder, S extends HasValidation> extends BaseComponentBuilder<T, S> {

    default T setErrorMessage(String errorMessage) {
        this.getComponent().setErrorMessage(errorMessage);
        return (T) this;
    }

    default T setInvalid(boolean invalid) {
        this.getComponent().setInvalid(invalid);
        return (T) this;
    }

}
