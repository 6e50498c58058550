/*
 * Chainable setters for the read-only state and the required indicator of a value field. Only the
 * indicator is affected; whether a value is actually required is not.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.HasValue;

public interface HasValueBuilder<T extends HasValueBuilder, S extends HasValue<?,?>> extends BaseComponentBuilder<T,S> {

    default T setReadOnly(boolean readOnly) {
            this.getComponent().setReadOnly(readOnly);
            return (T) this;
    }

    default T setRequiredIndicatorVisible(boolean requiredIndicatorVisible) {
            this.getComponent().setRequiredIndicatorVisible(requiredIndicatorVisible);
            return (T) this;
    }
}
