/*
 * Renders each item as a Vaadin Html component by wrapping the string from the value provider in a
 * span. A null value becomes an empty span. If Html rejects the markup with
 * IllegalArgumentException, the error is logged and shown to the user as a closable error
 * notification, and the item gets a null component.
 */
package org.seldania.vaadin.renderers;

import com.vaadin.flow.component.Html;
import com.vaadin.flow.component.Text;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.button.ButtonVariant;
import com.vaadin.flow.component.html.Div;
import com.vaadin.flow.component.icon.Icon;
import com.vaadin.flow.component.notification.Notification;
import com.vaadin.flow.component.notification.NotificationVariant;
import com.vaadin.flow.component.orderedlayout.FlexComponent;
import com.vaadin.flow.component.orderedlayout.HorizontalLayout;
import com.vaadin.flow.data.renderer.ComponentRenderer;
import com.vaadin.flow.function.ValueProvider;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HtmlRenderer<T> extends ComponentRenderer<Html, T> {

    private static final long serialVersionUID = 1L;

	/**
	 * Static because the rendering lambda is passed to super() and cannot use instance members;
	 * generateNotificationError is static for the same reason.
	 */
	private static final Logger logger = LoggerFactory.getLogger(HtmlRenderer.class);

    public HtmlRenderer(ValueProvider<T, String> valueProvider) {
        super(item-> {

            Html html = null;
            try {
                // One span gives the markup the single root element Html expects, so text with
                // sibling tags such as "a<b>b</b>" still parses.
                html = new Html("<span>" + Objects.toString(valueProvider.apply(item), "") + "</span>");
            } catch (IllegalArgumentException iae) {
                // The provider is called a second time here to put the raw value in the log.
                logger.error("There was an error when trying to render HTML for {}. \n\n {}", valueProvider.apply(item), iae.getMessage());
                generateNotificationError(iae);
            }
            // Stays null when the markup was rejected, so null is returned for that item.
            return html;
        });

    }

    /**
     * Builds an error-themed notification holding the exception message and an icon-only close
     * button, then opens it at once.
     */
    private static void generateNotificationError(IllegalArgumentException iae){

        Notification notification = new Notification();
        notification.addThemeVariants(NotificationVariant.LUMO_ERROR);

        Div text = new Div(new Text(iae.getMessage()));

        Button closeButton = new Button(new Icon("lumo", "cross"));
        closeButton.addThemeVariants(ButtonVariant.LUMO_TERTIARY_INLINE);
        // The button shows only an icon, so the label gives screen readers a name for it.
        closeButton.getElement().setAttribute("aria-label", "Close");
		// The listener closes the same notification instance captured by this lambda.
		closeButton.addClickListener(event -> {
			notification.close();
		});

        HorizontalLayout layout = new HorizontalLayout(text, closeButton);
        // Centers the message and the button vertically within the row.
        layout.setAlignItems(FlexComponent.Alignment.CENTER);

        notification.add(layout);
        notification.open();
    }
}
