/*
 * Chainable CSS class setters forwarded to the wrapped component, covering both adding to and
 * replacing its class list.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.HasStyle;

public interface HasStyleBuilder<T extends HasStyleBuilder, S extends HasStyle> extends BaseComponentBuilder<T, S> {

    /**
     * Adds one class and keeps any classes already present.
     */
    default T addClassName(String className) {
        this.getComponent().addClassName(className);
        return (T) this;
    }

    /**
     * Replaces the whole class list with the given value.
     */
    default T setClassName(String className) {
        this.getComponent().setClassName(className);
        return (T) this;
    }

    /**
     * Adds className when set is true and removes it when false, leaving other classes untouched.
     */
    default T setClassName(String className, boolean set) {
        this.getComponent().setClassName(className, set);
        return (T) this;
    }

    default T addClassNames(String... classNames) {
        this.getComponent().addClassNames(classNames);
        return (T) this;
    }
}
