/*
 * Starts a Spring context outside a servlet container and drives the library's builders and a
 * file-transfer field through a simulated upload of the file named in args[0]. The configuration
 * supplies a message source, a datasource that serves only the two entries of LANGUAGES, and a
 * language lookup by position. createContext registers a thread-backed "session" scope, registers
 * this class, scans the org.seldania packages and refreshes. main sets the current UI first,
 * builds components, feeds the file into the field, and prints the value and captions before and
 * after switching the engine from language 0 to 1.
 */
package org.seldania.vaadin.example;

import com.vaadin.server.VaadinRequest;
import com.vaadin.ui.UI;
import com.vaadin.ui.Upload;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.util.List;
import java.util.Optional;

import org.seldania.model.entity.BinaryObject;
import org.seldania.model.entity.Language;
import org.seldania.model.entity.LocalizedString;
import org.seldania.model.exception.RepositoryForClassNotDefinedException;
import org.seldania.services.DatasourceServices;
import org.seldania.services.LanguageServices;
import org.seldania.vaadin.SeldaniaComponentBuilderFactory;
import org.seldania.vaadin.ui.FileTransferField;
import org.seldania.vaadin.ui.engine.MultiLanguageEngine;
import org.seldania.vaadin.ui.engine.MultiLanguageTextDef;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.context.support.SimpleThreadScope;

/**
 * The application's part: its messages, its languages and a session scope, then the library's
 * builders at work on the file named in args[0].
 */
@Configuration
public class Example {

	/**
	 * Order matters: languageServices resolves id 0 to en-GB and id 1 to es-ES by position in this
	 * list.
	 */
	public static final List<Language> LANGUAGES = List.of(new Language("en", "GB"), new Language("es", "ES"));

	@Bean
	public MessageSource messageSource() {
		ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();
		messageSource.setBasename("messages");
		messageSource.setDefaultEncoding("UTF-8");
		// Bundles are looked up under the classpath basename "messages"; with system-locale
		// fallback off, a locale without its own bundle falls back to the base bundle rather than
		// the JVM's default locale.
		messageSource.setFallbackToSystemLocale(false);
		return messageSource;
	}

	@Bean
	public DatasourceServices datasourceServices() {
		return new DatasourceServices() {
			@SuppressWarnings("unchecked")
			@Override
			public <T> List<T> getAll(Class<T> entityClass) throws RepositoryForClassNotDefinedException {
				// Language is the only class this datasource knows; every other class gets the
				// checked exception, as an unsupported repository would.
				if (entityClass != Language.class) {
					throw new RepositoryForClassNotDefinedException(entityClass);
				}
				// The unchecked cast holds because the branch above lets only Language through.
				return (List<T>) LANGUAGES;
			}
		};
	}

	@Bean
	public LanguageServices languageServices() {
		// The id is narrowed to int and used as a list index, so any id other than 0 or 1 raises
		// IndexOutOfBoundsException.
		return id -> LANGUAGES.get((int) id);
	}

	/**
	 * A SimpleThreadScope stands in for the servlet session.
	 */
	public static AnnotationConfigApplicationContext createContext() {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		// Registered before refresh so beans scoped "session", such as SessionContext, can be
		// resolved; SimpleThreadScope keeps one instance per thread, so everything main does on
		// its one thread shares one session.
		context.getBeanFactory().registerScope("session", new SimpleThreadScope());
		context.register(Example.class);
		// Picks up the library's annotated classes, among them the prototype-scoped builders and
		// LocalizedMessageService.
		context.scan("org.seldania");
		context.refresh();
		return context;
	}

	/**
	 * Held here because UI.setCurrent keeps only a weak reference.
	 */
	public static final UI UI_INSTANCE = new UI() {
		private static final long serialVersionUID = 1L;

		// Left empty because no request ever reaches this UI; it only acts as the current UI for
		// the components built in main.
		@Override
		protected void init(VaadinRequest request) {
		}
	};

	public static void main(String[] args) throws Exception {
		// Set before the context and any component exist, so a current UI is already in place for
		// every component created below.
		UI.setCurrent(UI_INSTANCE);
		// try-with-resources closes the context, destroying its singletons, whether main ends
		// normally or throws.
		try (AnnotationConfigApplicationContext context = createContext()) {
			SeldaniaComponentBuilderFactory factory = context.getBean(SeldaniaComponentBuilderFactory.class);
			MultiLanguageEngine engine = context.getBean(MultiLanguageEngine.class);
			engine.setLanguage(0);

			// The second argument of setLabelId is the text used when the key has no message.
			System.out.println("Button: " + factory.createButtonBuilder().setLabelId("example.save", "Save").build().getText());
			System.out.println("Text field: " + factory.createTextFieldBuilder().setLabel("Name").setWidthFull().build().getLabel());

			LocalizedString caption = new LocalizedString();
			caption.put("en", "Contract");
			caption.put("es", "Contrato");
			// The caption carries a text for each of the two language codes, so it can be printed
			// in both languages further down.
			FileTransferField field = factory.createFileTransferFieldBuilder().setLabel(MultiLanguageTextDef.builder().text(caption).bold().build()).build();
			field.setZoneDateTime(ZoneId.systemDefault().getId());

			// Fed as the Vaadin 8 Upload feeds its receiver and listeners.
			Path path = Path.of(args[0]);
			// The whole file is read into memory; its length in bytes is the content length handed
			// to both upload events.
			byte[] bytes = Files.readAllBytes(path);
			String name = path.getFileName().toString();
			// probeContentType returns null when it cannot tell the type, so the generic binary
			// type is used instead.
			String mimeType = Optional.ofNullable(Files.probeContentType(path)).orElse("application/octet-stream");
			// Serves only as the source of the events below.
			Upload upload = new Upload();
			field.uploadStarted(new Upload.StartedEvent(upload, name, mimeType, bytes.length));
			// The stream is closed by try-with-resources before uploadSucceeded fires, so every
			// byte has been written when the success event arrives.
			try (OutputStream out = field.receiveUpload(name, mimeType)) {
				out.write(bytes);
			}
			field.uploadSucceeded(new Upload.SucceededEvent(upload, name, mimeType, bytes.length));

			BinaryObject value = field.getValue();
			System.out.println("Value: " + value.getFileName() + ", " + value.getFileLength() + " bytes, " + value.getMimeType() + ", " + value.getTimeStamp());
			System.out.println("Caption: " + field.getCaption());
			// Switching to language 1 is followed by a fresh caption read and a newly built
			// button, so both outputs show the second language.
			engine.setLanguage(1);
			System.out.println("Caption (es): " + field.getCaption());
			System.out.println("Button (es): " + factory.createButtonBuilder().setLabelId("example.save", "Save").build().getText());
		}
	}
}
