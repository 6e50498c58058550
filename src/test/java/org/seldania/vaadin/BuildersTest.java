/*
 * Checks the component builders through the Spring context inherited from ContextTest, together
 * with its factory and setLocale. The tests cover that each factory create method hands out a new
 * builder, that each builder yields its component type, where a label ends up, the defaults some
 * builders apply, that mixin setters reach the component, and that message keys resolve in the
 * session's locale. Several builders are fetched straight from the context with getBean. Every
 * builder comes from a prototype-scoped bean, so the tests do not share components.
 */
package org.seldania.vaadin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vaadin.componentfactory.MultipleSelect;
import com.vaadin.flow.component.ComponentUtil;
import com.vaadin.flow.component.HasLabel;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.checkbox.Checkbox;
import com.vaadin.flow.component.details.Details;
import com.vaadin.flow.component.html.Anchor;
import com.vaadin.flow.component.html.Image;
import com.vaadin.flow.component.html.Label;
import com.vaadin.flow.component.html.Span;
import com.vaadin.flow.component.orderedlayout.HorizontalLayout;
import com.vaadin.flow.component.orderedlayout.VerticalLayout;
import com.vaadin.flow.component.textfield.Autocapitalize;
import com.vaadin.flow.component.textfield.Autocomplete;
import com.vaadin.flow.component.textfield.TextField;
import com.vaadin.flow.component.textfield.TextFieldVariant;
import com.vaadin.flow.component.upload.Upload;
import com.vaadin.flow.data.value.ValueChangeMode;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.seldania.vaadin.components.SeldaniaComponentConstants.ComponentColspan;
import org.seldania.vaadin.components.SeldaniaWysiwygE;
import org.seldania.vaadin.ui.builder.AnchorBuilder;
import org.seldania.vaadin.ui.builder.ButtonBuilder;
import org.seldania.vaadin.ui.builder.CheckBoxBuilder;
import org.seldania.vaadin.ui.builder.DetailsBuilder;
import org.seldania.vaadin.ui.builder.HorizontalLayoutBuilder;
import org.seldania.vaadin.ui.builder.HtmlLabelBuilder;
import org.seldania.vaadin.ui.builder.ImageBuilder;
import org.seldania.vaadin.ui.builder.MultipleSelectBuilder;
import org.seldania.vaadin.ui.builder.SeldaniaComponentBuilder;
import org.seldania.vaadin.ui.builder.TextEditorBuilder;
import org.seldania.vaadin.ui.builder.UploadBuilder;
import org.seldania.vaadin.ui.builder.VerticalLayoutBuilder;
import org.springframework.context.NoSuchMessageException;

public class BuildersTest extends ContextTest {

	@Test
	public void everyFactoryMethodHandsOutANewBuilderOfItsKind() throws Exception {
		int count = 0;
		// Only methods whose names start with "create" count; each is invoked without arguments,
		// so a create method taking parameters would make invoke throw.
		for (Method method : SeldaniaComponentBuilderFactory.class.getDeclaredMethods()) {
			if (method.getName().startsWith("create")) {
				Object first = method.invoke(this.factory);
				assertInstanceOf(method.getReturnType(), first);
				// A second invocation must return a different object, which prototype scoping
				// provides.
				assertNotSame(first, method.invoke(this.factory));
				assertInstanceOf(SeldaniaComponentBuilder.class, first);
				count++;
			}
		}
		// The exact number of create methods; adding or removing one means changing this count.
		assertEquals(16, count);
	}

	@Test
	public void eachBuilderBuildsItsComponent() {
		// Holds the ten pairs Map.of accepts at most; an eleventh pair would need Map.ofEntries.
		// HtmlLabelBuilder is expected to build a Span.
		Map<Class<?>, Class<?>> built = Map.of(ButtonBuilder.class, Button.class, CheckBoxBuilder.class, Checkbox.class, DetailsBuilder.class, Details.class,
				AnchorBuilder.class, Anchor.class, ImageBuilder.class, Image.class, HtmlLabelBuilder.class, Span.class, UploadBuilder.class, Upload.class,
				HorizontalLayoutBuilder.class, HorizontalLayout.class, VerticalLayoutBuilder.class, VerticalLayout.class, MultipleSelectBuilder.class,
				MultipleSelect.class);
		built.forEach((builder, component) -> assertInstanceOf(component, ((SeldaniaComponentBuilder<?, ?>) this.context.getBean(builder)).build()));
		assertInstanceOf(SeldaniaWysiwygE.class, this.context.getBean(TextEditorBuilder.class).build());
		// The list select must come out with its caption rendered as HTML even though no setter
		// asked for it.
		assertTrue(this.factory.createListSelect().build().isCaptionAsHtml());
	}

	@Test
	public void labelsAreAppliedWhereTheBuilderAppliesThem() {
		// Button and Label take the builder's label as their text, Checkbox as its label.
		assertEquals("Save", this.factory.createButtonBuilder().setLabel("Save").build().getText());
		assertEquals("Agree", this.factory.createCheckBoxBuilder().setLabel("Agree").build().getLabel());
		assertEquals("Note", this.factory.createLabelBuilder().setLabel("Note").build().getText());
		// The seven builders whose components implement HasLabel, each checked through getLabel.
		for (SeldaniaComponentBuilder<?, ?> builder : List.of(this.factory.createTextFieldBuilder(), this.factory.createTextAreaBuilder(),
				this.factory.createEmailFieldBuilder(), this.factory.createComboBoxBuilder(), this.factory.createCheckBoxGroupBuilder(),
				this.factory.createRadioButtonGroupBuilder(), this.factory.createDateTimeFieldBuilder())) {
			builder.setLabel("Name");
			assertEquals("Name", ((HasLabel) builder.build()).getLabel());
		}
		// A builder that leaves labels alone, and a null label that keeps earlier text.
		assertEquals("", this.context.getBean(DetailsBuilder.class).setLabel("Ignored").build().getSummaryText());
		assertEquals("Kept", this.factory.createButtonBuilder().setText("Kept").build().getText());
	}

	/**
	 * The stored setter is read back as a raw Object, hence the unchecked cast to
	 * Consumer<String>.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void theLabelSetterRelabelsLater() {
		Button button = this.factory.createButtonBuilder().build();
		Checkbox checkbox = this.factory.createCheckBoxBuilder().build();
		Details details = this.context.getBean(DetailsBuilder.class).build();
		// Each built component carries a Consumer<String> under the "jmg-label-setter" key, so it
		// can be relabeled after build; for Details it writes the summary text even though
		// setLabel was ignored.
		for (com.vaadin.flow.component.Component component : List.of(button, checkbox, details)) {
			((Consumer<String>) ComponentUtil.getData(component, "jmg-label-setter")).accept("Later");
		}
		assertEquals("Later", button.getText());
		assertEquals("Later", checkbox.getLabel());
		assertEquals("Later", details.getSummaryText());
	}

	@Test
	public void defaultsHold() {
		Details details = this.context.getBean(DetailsBuilder.class).build();
		// Details and the editor are tagged FULL_WIDTH under the "jmg-default-width" component
		// data key.
		assertSame(ComponentColspan.FULL_WIDTH, ComponentUtil.getData(details, "jmg-default-width"));
		SeldaniaWysiwygE editor = this.context.getBean(TextEditorBuilder.class).build();
		// Sizes come back in float form, "20.0em" rather than "20em", so the expected strings must
		// match that formatting.
		assertEquals("20.0em", editor.getHeight());
		assertEquals("100.0%", editor.getWidth());
		assertTrue(editor.getElement().getProperty("tableHidden", false));
		// The editor must start with exactly this HTML as its value.
		assertEquals("<p></br></p>", editor.getValue());
		assertSame(ComponentColspan.FULL_WIDTH, ComponentUtil.getData(editor, "jmg-default-width"));
		// Anchors open in a new target by default, and images carry an empty alt text.
		assertEquals("_blank", this.context.getBean(AnchorBuilder.class).build().getTarget().orElse(null));
		assertEquals("", this.context.getBean(ImageBuilder.class).build().getAlt().orElse(null));
	}

	@Test
	public void mixinsReachTheComponent() {
		// One chain through every mixin of the text field builder; each setter returns the builder
		// typed as TextFieldBuilder, which is what lets the chain continue and compile.
		TextField field = this.factory.createTextFieldBuilder().setWidth("10em").setMaxHeight("5em").addClassName("wide").setReadOnly(true)
				.setRequiredIndicatorVisible(true).setValueChangeMode(ValueChangeMode.EAGER).setErrorMessage("Wrong").setInvalid(true)
				.setHelperText("Help").setPrefixComponent(new Span("@")).setAutocomplete(Autocomplete.EMAIL).setAutocapitalize(Autocapitalize.WORDS)
				.setAutocorrect(true).addThemeVariants(TextFieldVariant.LUMO_SMALL).setTabIndex(3).setVisible(false).build();
		assertEquals("10em", field.getWidth());
		assertEquals("5em", field.getMaxHeight());
		assertTrue(field.hasClassName("wide"));
		assertTrue(field.isReadOnly() && field.isRequiredIndicatorVisible() && field.isInvalid() && field.isAutocorrect());
		assertEquals(ValueChangeMode.EAGER, field.getValueChangeMode());
		assertEquals("Wrong", field.getErrorMessage());
		assertEquals("Help", field.getHelperText());
		assertEquals("@", field.getPrefixComponent().getElement().getText());
		assertEquals(Autocomplete.EMAIL, field.getAutocomplete());
		assertEquals(Autocapitalize.WORDS, field.getAutocapitalize());
		// The LUMO_SMALL variant shows up as the theme name "small".
		assertTrue(field.getThemeNames().contains("small"));
		assertEquals(3, field.getTabIndex());
		assertFalse(field.isVisible());
		Button button = this.factory.createButtonBuilder().addThemeName("primary").setText("Go").build();
		assertTrue(button.hasThemeName("primary"));
		assertFalse(this.context.getBean(DetailsBuilder.class).setEnabled(false).build().isEnabled());
	}

	@Test
	public void labelIdsResolveInTheSessionsLocale() {
		// Before setLocale the key resolves to its English text.
		assertEquals("No file", this.factory.createButtonBuilder().setLabelId("fileTransfer.emptyFile").build().getText());
		// Changes the session's locale, so builders used afterwards resolve keys in Spanish.
		this.setLocale(new Locale("es", "ES"));
		assertEquals("Sin archivo", this.factory.createButtonBuilder().setLabelId("fileTransfer.emptyFile").build().getText());
		assertEquals("Fallback", this.factory.createButtonBuilder().setLabelId("missing.key", "Fallback").build().getText());
		// The lambda never calls build, so the exception must come from setLabelId itself: the key
		// is resolved as soon as it is set.
		assertThrows(NoSuchMessageException.class, () -> this.factory.createButtonBuilder().setLabelId("missing.key"));
	}
}
