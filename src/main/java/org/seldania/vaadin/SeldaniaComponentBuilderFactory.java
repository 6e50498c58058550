/*
 * Hands out UI component builders by looking each one up by class in the Spring application
 * context, so the builders come with whatever the container injects into them. Each method is a
 * single getBean(Class) call. Whether a call yields a fresh builder or a shared one depends on how
 * that builder bean is scoped.
 */
package org.seldania.vaadin;

import org.seldania.vaadin.ui.builder.BinaryResourceTransferFieldBuilder;
import org.seldania.vaadin.ui.builder.ButtonBuilder;
import org.seldania.vaadin.ui.builder.CheckBoxBuilder;
import org.seldania.vaadin.ui.builder.CheckBoxGroupBuilder;
import org.seldania.vaadin.ui.builder.ComboBoxBuilder;
import org.seldania.vaadin.ui.builder.DateTimeFieldBuilder;
import org.seldania.vaadin.ui.builder.EmailFieldBuilder;
import org.seldania.vaadin.ui.builder.FileTransferFieldBuilder;
import org.seldania.vaadin.ui.builder.GridBuilder;
import org.seldania.vaadin.ui.builder.SeldaniaLocalizedTextAreaBuilder;
import org.seldania.vaadin.ui.builder.SeldaniaLocalizedTextFieldBuilder;
import org.seldania.vaadin.ui.builder.LabelBuilder;
import org.seldania.vaadin.ui.builder.ListSelectBuilder;
import org.seldania.vaadin.ui.builder.RadioButtonGroupBuilder;
import org.seldania.vaadin.ui.builder.TextAreaBuilder;
import org.seldania.vaadin.ui.builder.TextFieldBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class SeldaniaComponentBuilderFactory {

	/**
	 * Filled by Spring field injection, so it is null if this class is created with new instead of
	 * taken from the context.
	 */
	@Autowired
	protected ApplicationContext applicationContext;

	public TextFieldBuilder createTextFieldBuilder() {
		// getBean(Class) throws a BeansException when no bean of the type is registered
		// (NoSuchBeanDefinitionException) or when several are (NoUniqueBeanDefinitionException).
		return this.applicationContext.getBean(TextFieldBuilder.class);
	}

	public TextAreaBuilder createTextAreaBuilder() {
		return this.applicationContext.getBean(TextAreaBuilder.class);
	}

	public EmailFieldBuilder createEmailFieldBuilder() {
		return this.applicationContext.getBean(EmailFieldBuilder.class);
	}

	public SeldaniaLocalizedTextFieldBuilder createLocalizedTextFieldBuilder() {
		return this.applicationContext.getBean(SeldaniaLocalizedTextFieldBuilder.class);
	}

	public SeldaniaLocalizedTextAreaBuilder createLocalizedTextAreaBuilder() {
		return this.applicationContext.getBean(SeldaniaLocalizedTextAreaBuilder.class);
	}

	/**
	 * The lookup is by the raw class, so the type argument T is only inferred at the call site and
	 * never checked. The same holds for the other generic builder methods.
	 */
	public <T> CheckBoxGroupBuilder<T> createCheckBoxGroupBuilder() {
		return this.applicationContext.getBean(CheckBoxGroupBuilder.class);
	}

	public CheckBoxBuilder createCheckBoxBuilder() {
		return this.applicationContext.getBean(CheckBoxBuilder.class);
	}

	public <T> ComboBoxBuilder<T> createComboBoxBuilder() {
		return this.applicationContext.getBean(ComboBoxBuilder.class);
	}

	public LabelBuilder createLabelBuilder() {
		return this.applicationContext.getBean(LabelBuilder.class);
	}

	public ButtonBuilder createButtonBuilder() {
		return this.applicationContext.getBean(ButtonBuilder.class);
	}

	public FileTransferFieldBuilder createFileTransferFieldBuilder() {
		return this.applicationContext.getBean(FileTransferFieldBuilder.class);
	}

	public BinaryResourceTransferFieldBuilder createBinaryResourceTransferFieldBuilder() {
		return this.applicationContext.getBean(BinaryResourceTransferFieldBuilder.class);
	}

	public DateTimeFieldBuilder createDateTimeFieldBuilder() {
		return this.applicationContext.getBean(DateTimeFieldBuilder.class);
	}

	public <T> RadioButtonGroupBuilder<T> createRadioButtonGroupBuilder() {
		return this.applicationContext.getBean(RadioButtonGroupBuilder.class);
	}

	/**
	 * Like createGrid, this returns a builder bean rather than a built component.
	 */
	public <T> ListSelectBuilder<T> createListSelect() {
		return this.applicationContext.getBean(ListSelectBuilder.class);
	}

	public <T> GridBuilder<T> createGrid() {
		return this.applicationContext.getBean(GridBuilder.class);
	}

}
