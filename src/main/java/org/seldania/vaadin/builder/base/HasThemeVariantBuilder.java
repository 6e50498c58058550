/*
 * Adds or removes typed theme variants: each enum constant is mapped to its variant name through
 * ThemeVariant::getVariantName, and that list is applied to the wrapped component's theme-name
 * set.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.shared.HasThemeVariant;
import com.vaadin.flow.component.shared.ThemeVariant;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public interface HasThemeVariantBuilder<T extends HasThemeVariantBuilder, S extends HasThemeVariant, TVariantEnum extends ThemeVariant> extends BaseComponentBuilder<T, S> {

    /**
     * Because the theme names form a set, adding a variant already present changes nothing; an
     * empty call adds nothing.
     */
    default T addThemeVariants(TVariantEnum... variants) {
        this.getComponent().getThemeNames().addAll(Stream.of(variants).map(ThemeVariant::getVariantName).collect(Collectors.toList()));
        return (T) this;
    }

    /**
     * Removing a variant that is not present has no effect.
     */
    default T removeThemeVariants(TVariantEnum... variants) {
        this.getComponent().getThemeNames().removeAll(Stream.of(variants).map(ThemeVariant::getVariantName).collect(Collectors.toList()));
        return (T) this;
    }
}
