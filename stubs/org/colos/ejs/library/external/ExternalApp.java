package org.colos.ejs.library.external;

/** Stand-in for the EJS runtime's link to an external application; this model links none. */
public class ExternalApp {

	/** Sets the initial conditions of the linked application: there is none to set */
	public void resetIC() {
	}
}
