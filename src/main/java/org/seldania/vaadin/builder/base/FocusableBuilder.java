/*
 * Mixin giving any builder of a Focusable component a fluent setTabIndex; the unchecked cast
 * returns this builder as its own type T.
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.Focusable;

public interface FocusableBuilder<T extends FocusableBuilder, S extends Focusable<C>, C extends Component> extends BaseComponentBuilder<T, S> {

    default T setTabIndex(int tabIndex) {
        this.getComponent().setTabIndex(tabIndex);
        return (T) this;
    }
}
