/*
 * Chainable sizing setters that forward to the wrapped component's HasSize methods. Width and
 * height each have exact, minimum and maximum forms, all in two overloads: a ready CSS size
 * string, or a number plus a Unit that Vaadin joins into one CSS size. Each call returns the
 * builder, so several limits can be set in one chain, for example
 * setWidth("300px").setMaxWidth(80, Unit.PERCENTAGE).
 */
package org.seldania.vaadin.builder.base;

import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.Unit;

public interface HasSizeBuilder<T extends HasSizeBuilder, S extends HasSize> extends BaseComponentBuilder<T, S> {

    //Width
    default T setWidth(String width) {
        this.getComponent().setWidth(width);
        return (T) this;
    }
    default T setWidth(float width, Unit unit) {
        this.getComponent().setWidth(width, unit);
        return (T) this;
    }


    default T setMinWidth(String minWidth) {
        this.getComponent().setMinWidth(minWidth);
        return (T) this;
    }
    default T setMinWidth(float minWidth, Unit unit) {
        this.getComponent().setMinWidth(minWidth, unit);
        return (T) this;
    }

    default T setMaxWidth(String maxWidth) {
        this.getComponent().setMaxWidth(maxWidth);
        return (T) this;
    }
    default T setMaxWidth(float maxWidth, Unit unit) {
        this.getComponent().setMaxWidth(maxWidth, unit);
        return (T) this;
    }

    //Height
    default T setHeight(String height) {
        this.getComponent().setHeight(height);
        return (T) this;
    }
    default T setHeight(float height, Unit unit) {
        this.getComponent().setHeight(height, unit);
        return (T) this;
    }

    default T setMinHeight(String minHeight) {
        this.getComponent().setMinHeight(minHeight);
        return (T) this;
    }
    default T setMinHeight(float minHeight, Unit unit) {
        this.getComponent().setMinHeight(minHeight, unit);
        return (T) this;
    }

    default T setMaxHeight(String maxHeight) {
        this.getComponent().setMaxHeight(maxHeight);
        return (T) this;
    }
    default T setMaxHeight(float maxHeight, Unit unit) {
        this.getComponent().setMaxHeight(maxHeight, unit);
        return (T) this;
    }

    //Full size
    default T setSizeFull() {
        this.getComponent().setSizeFull();
        return (T) this;
    }
    default T setWidthFull() {
        this.getComponent().setWidthFull();
        return (T) this;
    }
    default T setHeightFull() {
        this.getComponent().setHeightFull();
        return (T) this;
    }

    /**
     * Clears both width and height, so the component falls back to its natural size.
     */
    default T setSizeUndefined() {
        this.getComponent().setSizeUndefined();
        return (T) this;
    }

}
