package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the EJS runtime's view: its elements by name, and the refresh the simulation calls. */
public interface View {

	public ControlElement getElement(String name);

	/** Brings the elements back to the model's values */
	public void update();
}
