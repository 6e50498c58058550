/*
 * Chainable theme-name setters forwarded to the wrapped component, mirroring the class-name
 * builder.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.HasTheme;

public interface HasThemeBuilder<T extends HasThemeBuilder, S extends HasTheme> extends BaseComponentBuilder<T, S> {

    default T addThemeName(String themeName) {
        this.getComponent().addThemeName(themeName);
        return (T) this;
    }

    /**
     * Replaces every theme name with the given value.
     */
    default T setThemeName(String themeName) {
        this.getComponent().setThemeName(themeName);
        return (T) this;
    }

    /**
     * Adds themeName when set is true and removes it when false; other theme names stay.
     */
    default T setThemeName(String themeName, boolean set) {
        this.getComponent().setThemeName(themeName, set);
        return (T) this;
    }

    default T addThemeNames(String... themeNames) {
        this.getComponent().addThemeNames(themeNames);
        return (T) this;
    }
}
