package org.colos.ejs.library.control;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the EJS runtime's EjsControl: the base of a view, keeping its elements by name. */
public class EjsControl {

	private static int defaultScreen = 0;
	private final Map<String, ControlElement> elements = new HashMap<String, ControlElement>();

	/** The screen that the main window opens on */
	public static void setDefaultScreen(int screen) {
		defaultScreen = screen;
	}

	public static int getDefaultScreen() {
		return defaultScreen;
	}

	protected void addElement(String name, ControlElement element) {
		elements.put(name, element);
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}
}
