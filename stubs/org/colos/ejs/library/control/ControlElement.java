package org.colos.ejs.library.control;

import java.awt.Component;
import java.util.function.BiConsumer;

/** Stand-in for the EJS runtime's view element: a component whose properties are set by name. */
public class ControlElement {

	private final Component visual;
	private final BiConsumer<String, String> properties;

	public ControlElement(Component visual, BiConsumer<String, String> properties) {
		this.visual = visual;
		this.properties = properties;
	}

	public Component getVisual() {
		return visual;
	}

	public ControlElement setProperty(String name, String value) {
		properties.accept(name, value);
		return this;
	}
}
